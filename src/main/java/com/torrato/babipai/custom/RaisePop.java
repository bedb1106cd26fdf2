/*
 * Centered popup offering three status items; a tap closes it and sends that item's displayed text
 * to SelectRaiseType.
 */
package com.torrato.babipai.custom;

import android.content.Context;
import android.widget.TextView;

import com.lxj.xpopup.core.CenterPopupView;
import com.torrato.babipai.R;

/**
 * 众筹状态筛选弹窗，挂在筛选按钮下面，选中的状态名交给 SelectRaiseType
 */
public class RaisePop extends CenterPopupView {

    private SelectRaiseType selectRaiseType;

    public RaisePop(Context context, SelectRaiseType selectRaiseType) {
        super(context);
        this.selectRaiseType = selectRaiseType;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        int[] ids = {R.id.txt_raise_before, R.id.txt_raise_ing, R.id.txt_raise_success};
        for (int id : ids) {
            TextView item = (TextView) findViewById(id);
            // Each pass declares its own item, so every listener reads the text of the view it was
            // attached to.
            item.setOnClickListener(v -> {
                dismiss();
                if (selectRaiseType != null) {
                    selectRaiseType.getSelect(item.getText().toString());
                }
            });
        }
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.pop_raise_select;
    }

    /**
     * Receives the label text as shown, so callers compare it against display strings.
     */
    public interface SelectRaiseType {
        void getSelect(String name);
    }
}
