/*
 * Centered popup with two modes chosen by whether a DpWeekModel was given. With one, it shows the
 * item's time and a 查看详情 button that reports the tap; without one, it hides the time and shows a
 * 知道了 button that only closes.
 */
package com.torrato.babipai.custom;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.lxj.xpopup.core.CenterPopupView;
import com.torrato.babipai.R;
import com.torrato.babipai.model.bean.DpWeekModel;
import com.torrato.foundation.callback.ICallback1;

/**
 * 每周推荐/温馨提示弹窗：推荐条目点"查看详情"交给回调，提示只需"知道了"
 */
public class RecommendPop extends CenterPopupView {

    private String title;
    private String content;
    private DpWeekModel dpWeekModel;
    private ICallback1<View> callback;

    public RecommendPop(Context context, String title, String content) {
        super(context);
        this.title = title;
        this.content = content;
    }

    public RecommendPop(Context context, DpWeekModel dpWeekModel) {
        // Reads title and content from the model, so the model must be non-null.
        this(context, dpWeekModel.title, dpWeekModel.content);
        this.dpWeekModel = dpWeekModel;
    }

    public void setICallback(ICallback1<View> callback) {
        this.callback = callback;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        ((TextView) findViewById(R.id.txt_title)).setText(title);
        ((TextView) findViewById(R.id.txt_content)).setText(content);
        TextView time = (TextView) findViewById(R.id.txt_time);
        TextView ok = (TextView) findViewById(R.id.txt_ok);
        if (dpWeekModel != null) {
            time.setText(dpWeekModel.time);
            ok.setText("查看详情");
        } else {
            time.setVisibility(View.GONE);
            ok.setText("知道了");
        }
        // The popup closes before the callback runs, and the callback fires only in the model
        // mode, receiving the tapped view.
        ok.setOnClickListener(v -> {
            dismiss();
            if (dpWeekModel != null && callback != null) {
                callback.callback(v);
            }
        });
        // The close icon never calls the callback.
        findViewById(R.id.iv_close_pop).setOnClickListener(v -> dismiss());
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.pop_recommend;
    }
}
