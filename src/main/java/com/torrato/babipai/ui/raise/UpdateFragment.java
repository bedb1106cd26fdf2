/*
 * Fragment that only inflates update_content_layout; its view and data hooks do nothing, and it
 * supplies a plain BaseModel.
 */
package com.torrato.babipai.ui.raise;

import com.torrato.babipai.R;
import com.torrato.babipai.base.BaseFragment;
import com.torrato.babipai.model.base.BaseModel;

public class UpdateFragment extends BaseFragment {
    @Override
    public int getLayoutId() {
        return R.layout.update_content_layout;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected BaseModel createModel() {
        return new BaseModel();
    }
}
