/*
 * Fragment with no setup or data loading of its own: it only supplies the image_text_layout
 * resource and a plain BaseModel to its base class.
 */
package com.torrato.babipai.ui.raise;

import com.torrato.babipai.R;
import com.torrato.babipai.base.BaseFragment;
import com.torrato.babipai.model.base.BaseModel;

public class ImageTextFragment extends BaseFragment {
    @Override
    protected BaseModel createModel() {
        return new BaseModel();
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.image_text_layout;
    }
}
