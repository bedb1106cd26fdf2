/*
 * A fragment page with empty setup, whose only behaviour is its factory, which records a page
 * index in the arguments.
 */
package com.torrato.babipai.ui.egg;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;

import com.torrato.babipai.R;
import com.torrato.babipai.base.BaseFragment;
import com.torrato.babipai.model.base.BaseModel;

public class EggsPageFragment extends BaseFragment{
    RecyclerView recyclerView;

    /**
     * Keeping the index in the arguments Bundle lets the framework restore it when it recreates
     * the fragment, which a constructor parameter would not.
     */
    public static EggsPageFragment getEggsPageFragment(int index){
        EggsPageFragment pageFragment = new EggsPageFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("index",index);
        pageFragment.setArguments(bundle);
        return pageFragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.eggs_page_layout;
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
