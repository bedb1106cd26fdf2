/*
 * Base fragment that inflates its view, binds views, creates a typed model and optionally
 * subscribes to an event bus. onAttach stores the host, onCreateView calls the initStatusLayout
 * hook and builds the root view, and onActivityCreated registers events, creates the model, then
 * calls initView and initData in that order. onDestroyView clears the model and unbinds views, and
 * onDetach unsubscribes. The show* helpers switch the status layout only if a subclass created
 * one.
 */
package com.torrato.babipai.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.example.dependencies.BusProvider;
import com.torrato.babipai.R;
import com.torrato.babipai.model.base.BaseModel;
import com.torrato.foundation.status.StateLayoutManager;

/**
 * 描述:fragment 基类
 */
public abstract class BaseFragment<T extends BaseModel> extends Fragment {

    public T mModel;
    /**
     * Set in onAttach; a host context that is not an Activity makes the cast throw
     * ClassCastException.
     */
    protected Activity mContext;
    public boolean isDestroy;
    /**
     * Stays null unless a subclass creates it in initStatusLayout, in which case every show*
     * helper does nothing.
     */
    protected StateLayoutManager statusLayoutManager;
    /**
     * Guards the bus so repeated onActivityCreated calls register once and unRegisterEvent only
     * unregisters after a registration.
     */
    private boolean isRegisterEvent;
    private Unbinder mUnbind;
    private ViewGroup viewGroup;

    public ViewGroup getContentView() {
        return viewGroup;
    }

    abstract protected T createModel();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Runs before inflation so a subclass can build the status layout whose root is used when
        // getLayoutId is not positive.
        initStatusLayout();
        View rootView = null;
        // A positive layout id is inflated; zero or negative falls back to the status layout's
        // root view.
        if (getLayoutId() > 0) {
            rootView = inflater.inflate(getLayoutId(), container, false);
        } else {
            if (statusLayoutManager != null) {
                rootView = statusLayoutManager.getRootLayout();
            }
        }
        // Kept as the parent passed to inflateContentView.
        viewGroup = container;
        // The binder is stored so onDestroyView can release the bound views.
        mUnbind = ButterKnife.bind(this, rootView);
        return rootView;
    }

    public abstract int getLayoutId();

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        registerEvent();
        // Because onDestroyView clears the model, a fragment whose view is rebuilt gets a fresh
        // model here.
        if (mModel == null) {
            mModel = createModel();
            if (mModel == null) {
                throw new NullPointerException("createModel 不为null");
            }
        }
        // Views are set up before data is loaded, so initData can fill them.
        initView();
        initData();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = (Activity) context;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        isDestroy = true;
        mModel = null;
        if (mUnbind != null) {
            mUnbind.unbind();
        }
    }

    protected boolean needRegisterEvent() {
        return false;
    }

    private void registerEvent() {
        if (needRegisterEvent() && !isRegisterEvent) {
            BusProvider.getInstance().register(this);
            isRegisterEvent = true;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Unsubscribing here rather than in onDestroyView keeps one subscription across view
        // rebuilds while the fragment stays attached.
        unRegisterEvent();
    }

    private void unRegisterEvent() {
        if (isRegisterEvent) {
            BusProvider.getInstance().unregister(this);
            isRegisterEvent = false;
        }
    }

    protected View inflateContentView(int resId) {
        // attachToRoot is false: the container only supplies layout params and the caller adds the
        // view itself.
        return getLayoutInflater().inflate(resId, getContentView(), false);
    }

    protected void initStatusLayout() {
    }

    protected abstract void initView();

    protected abstract void initData();


    @Override
    public void startActivity(Intent intent) {
        super.startActivity(intent);
        // Every start from this fragment adds the right-to-left slide transition to the host
        // activity.
        enterActivityAnimation();
    }

    public void enterActivityAnimation() {
        getActivity().overridePendingTransition(R.anim.activity_slide_from_right, R.anim.activity_slide_to_left);
    }

    protected void showContent() {
        if (statusLayoutManager != null) {
            statusLayoutManager.showContent();
        }
    }

    protected void showEmptyData() {
        if (statusLayoutManager != null) {
            statusLayoutManager.showEmptyData();
        }
    }

    protected void showError() {
        if (statusLayoutManager != null) {
            statusLayoutManager.showError();
        }
    }

    protected void showNetWorkError() {
        if (statusLayoutManager != null) {
            statusLayoutManager.showNetWorkError();
        }
    }

    protected void showLoading() {
        if (statusLayoutManager != null) {
            statusLayoutManager.showLoading();
        }
    }
}
