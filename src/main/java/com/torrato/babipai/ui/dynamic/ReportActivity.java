/*
 * Lets the user report a dynamic, comment or reply by picking reasons from a grid.
 * showReportActivity starts it with the target id and a type. initView fills the grid from the
 * report reasons held in the cached system info. On submit, the checked reasons are joined and
 * sent with make_report, and the screen closes on success.
 */
package com.torrato.babipai.ui.dynamic;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckedTextView;
import android.widget.GridView;

import butterknife.BindView;

import com.torrato.babipai.R;
import com.torrato.babipai.base.BaseActivity;
import com.torrato.babipai.model.base.BaseModel;
import com.torrato.babipai.model.base.ResultsModel;
import com.torrato.babipai.model.method.DynamicModel;
import com.torrato.babipai.utils.system.DatasStore;
import com.torrato.babipai.utils.system.ToastUtils;
import com.torrato.foundation.adapter.CommonListAdapter;
import com.torrato.foundation.adapter.viewholder.ListviewViewHolder;
import com.torrato.foundation.utils.ArrayUtils;
import com.torrato.foundation.utils.navigationbar.NavigationBar;

public class ReportActivity extends BaseActivity<DynamicModel> {

    @BindView(R.id.bt_submit)
    Button mBtSubmit;
    @BindView(R.id.reason_list)
    GridView mReasonList;

    private CommonListAdapter commonListAdapter;
    private String id;
    private int type;

    public ReportActivity() {
    }

    /**
     * The id and type are forwarded unchanged to make_report. The reply screen passes type 2 for
     * comments and replies.
     */
    public static void showReportActivity(Context context, String id, int type) {
        Intent intent = new Intent(context, ReportActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    @Override
    protected DynamicModel createModel() {
        return new DynamicModel();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_report_layout;
    }

    @Override
    protected void setTitleBar() {
        NavigationBar.getInstance(this)
                .setTitle("举报")
                .builder();
    }

    @Override
    protected void initView() {
        // The reasons come from the cached system info. When that list is null no adapter is set,
        // the grid stays empty and submitting only shows the empty-content toast.
        String[] report_reasons = DatasStore.getSystemModel().report_reason;
        if (report_reasons != null) {
            commonListAdapter = new CommonListAdapter(ReportActivity.this, R.layout.item_reason_layout, ArrayUtils.getList(report_reasons)) {
                @Override
                public void convert(final ListviewViewHolder viewHolder, final Object item, final int position) {
                    CheckedTextView txt_item_name = (CheckedTextView) viewHolder.findViewById(R.id.txt_item_name);
                    txt_item_name.setText((String) item);
                }
            };
            mReasonList.setAdapter(commonListAdapter);
        }
    }

    /**
     * Joins the labels of checked rows, each followed by a comma, in grid order. For example, with
     * reasons A, B and C and rows 0 and 2 checked, the result is "A,C," with the trailing comma
     * kept. With no adapter or nothing checked it returns "".
     */
    private String getContent() {
        String[] report_reasons = DatasStore.getSystemModel().report_reason;
        StringBuilder content = new StringBuilder();
        if (commonListAdapter != null)
            for (int i = 0; i < commonListAdapter.getCount(); i++) {
                if (mReasonList.isItemChecked(i)) {
                    String item = (String) commonListAdapter.getItem(i);
                    content.append(item).append(",");
                }
            }
        return content.toString();
    }

    @Override
    protected void initData() {
        id = getIntent().getStringExtra("id");
        // A launch without a type extra reports with type 2.
        type = getIntent().getIntExtra("type", 2);
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.bt_submit:
                // Nothing checked gives an empty string, so submission stops here with a toast.
                if (TextUtils.isEmpty(getContent())) {
                    ToastUtils.show("请输入内容");
                    return;
                }
                make_report();
                break;
        }
    }

    private void make_report() {
        // The reason list is rebuilt from the grid's checked state at send time.
        mModel.make_report(id, type, getContent(), new BaseModel.BaseModelIB() {
            @Override
            public void successful(Object data) {
                ToastUtils.show("提交成功");
                finish();
            }

            @Override
            public void failed(ResultsModel errorModel) {
                ToastUtils.show(errorModel.getErrorMsg());
            }
        });
    }
}
