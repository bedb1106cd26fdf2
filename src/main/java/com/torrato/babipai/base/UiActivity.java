/*
 * Provides a base activity that binds ButterKnife views, registers with the app's ActivityManager
 * and, when a subclass asks for it, with the event bus. It also shows and hides a loading
 * indicator. Registration happens in init() and onStart(), and each step is undone in onDestroy().
 * The loading indicator is created lazily on first use, and a show request is skipped once the
 * activity is destroyed or finishing.
 */
package com.torrato.babipai.base;

import android.os.Build;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.common.yundebug.DebugCommand;
import com.example.dependencies.BusProvider;
import com.torrato.babipai.utils.system.ActivityManager;
import com.torrato.foundation.base.AppBaseActivity;
import com.torrato.foundation.widget.LoadingHandler;

public abstract class UiActivity extends AppBaseActivity {
    private Unbinder mUnBind;

    /**
     * Tracks bus registration so repeated onStart() calls register only once and onDestroy()
     * unregisters only what was registered.
     */
    private boolean isRegisterEvent;

    @Override
    public ViewGroup getContentView() {
        // Returns the first child of the system content frame, which is the root of the layout set
        // as content.
        return (ViewGroup) ((ViewGroup) this.findViewById(android.R.id.content)).getChildAt(0);
    }

    @Override
    public void init() {
        ActivityManager.getInstance().attach(this);
        // The null check keeps the binding to one, whether init() or newInit() runs first; binding
        // happens before the base class's init continues.
        if (mUnBind == null) {
            mUnBind = ButterKnife.bind(this);
        }
        super.init();
    }

    @Override
    protected void onStart() {
        super.onStart();
        DebugCommand.init(this);
        // Registration runs on every start but only takes effect on the first one, and it lasts
        // until onDestroy().
        registerEvent();
    }

    private void registerEvent() {
        if (needRegisterEvent() && !isRegisterEvent) {
            BusProvider.getInstance().register(this);
            isRegisterEvent = true;
        }
    }

    private void unRegisterEvent() {
        if (isRegisterEvent) {
            BusProvider.getInstance().unregister(this);
            isRegisterEvent = false;
        }
    }

    @Override
    public void newInit() {
        if (mUnBind == null) {
            mUnBind = ButterKnife.bind(this);
        }
        super.newInit();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ActivityManager.getInstance().detach(this);
        unRegisterEvent();
        if (mUnBind != null)
            mUnBind.unbind();
        // Dismisses any loading indicator that is still showing before the activity goes away.
        hideLoading();
    }


    @Override
    protected View inflateContentView(int layoutId) {
        // The content root supplies layout parameters, but the view is not attached to it here.
        return getLayoutInflater().inflate(layoutId, getContentView(), false);
    }

    private LoadingHandler _loadingHandler;

    public void showDataLoading() {
        if (_loadingHandler == null)
            _loadingHandler = new LoadingHandler(this);
        // FragmentManager.isDestroyed() exists only from API 17; older versions check
        // isFinishing() instead, so nothing is shown over a dead activity.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            if (this.getFragmentManager().isDestroyed()) {
                return;
            }
        } else {
            if (this.isFinishing()) {
                return;
            }
        }
        _loadingHandler.showLoading();
    }


    public void showLoading(boolean isShow) {
        if (_loadingHandler == null)
            _loadingHandler = new LoadingHandler(this);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            if (this.getFragmentManager().isDestroyed()) {
                return;
            }
        } else {
            if (this.isFinishing()) {
                return;
            }
        }
        _loadingHandler.showLoading(isShow);
    }

    public void showLoading(String msg) {
        if (_loadingHandler == null)
            _loadingHandler = new LoadingHandler(this);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            if (this.getFragmentManager().isDestroyed()) {
                return;
            }
        } else {
            if (this.isFinishing()) {
                return;
            }
        }
        _loadingHandler.showLoading(msg, true);
    }

    public void updateLoading(String msg) {
        // Does nothing when no loading indicator has been created yet; hideLoading() follows the
        // same rule.
        if (_loadingHandler != null)
            _loadingHandler.updateLoading(msg);
    }

    public void hideLoading() {
        if (this._loadingHandler != null)
            this._loadingHandler.hideLoading();
    }

    @Override
    protected boolean isTransparentStatusBar() {
        return false;
    }

    @Override
    protected void initStatusLayout() {

    }

    /**
     * Subclasses return true to receive events from the bus between their first start and their
     * destruction.
     */
    protected boolean needRegisterEvent(){
        return false;
    }
}
