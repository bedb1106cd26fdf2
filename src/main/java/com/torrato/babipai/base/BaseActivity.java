/*
 * Base screen that lazily obtains a typed model from subclasses and reacts to connectivity
 * changes. The model is created on the first init or newInit call, before the parent's setup runs.
 * A network observer is built in onCreate, registered in onResume and removed in onPause. While
 * registered, a disconnect shows either the status layout's network error or a blocking dialog.
 * Helpers start other screens by class, optionally finishing this one.
 */
package com.torrato.babipai.base;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.widget.Toast;

import com.torrato.babipai.R;
import com.torrato.babipai.model.base.BaseModel;
import com.torrato.babipai.utils.net.NetChangeObserver;
import com.torrato.babipai.utils.net.NetStateReceiver;
import com.torrato.babipai.utils.net.NetUtils;

public abstract class BaseActivity<T extends BaseModel> extends UiActivity {

    /**
     * Filled by init or newInit and set back to null in onDestroy, so reads after destruction see
     * null.
     */
    public T mModel;
    protected Context mContext;
    protected Boolean isDestory = false;
    private AlertDialog mAlert = null;
    private AlertDialog.Builder mBuilder;
    protected NetChangeObserver mNetChangeObserver = null;

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        mContext = this;
        // The anonymous observer only forwards to overridable hooks, so subclasses change the
        // reaction without touching registration.
        mNetChangeObserver = new NetChangeObserver() {
            @Override
            public void onNetConnected(NetUtils.NetType type) {
                onNetworkConnected(type);
            }

            @Override
            public void onNetDisConnect() {
                onNetworkDisConnected();
            }
        };
    }

    @Override
    public void init() {
        // The null check makes init and newInit create the model once, whichever of them runs
        // first.
        if (mModel == null) {
            mModel = createModel();
            // A subclass returning null fails here with an exception, before the parent's init
            // runs with no model.
            if (mModel == null) {
                throw new NullPointerException("createModel 不为null");
            }
        }
        super.init();
    }

    abstract protected T createModel();

    @Override
    public void newInit() {
        if (mModel == null) {
            mModel = createModel();
            if (mModel == null) {
                throw new NullPointerException("createModel 不为null");
            }
        }
        super.newInit();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Paired with the removal in onPause, so network callbacks arrive only while the screen is
        // in the foreground.
        NetStateReceiver.registerObserver(mNetChangeObserver);
    }

    @Override
    protected void onPause() {
        super.onPause();
        NetStateReceiver.removeRegisterObserver(mNetChangeObserver);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mModel = null;
        isDestory = true;
        // Dismiss so the dialog is not left attached to a destroyed window.
        if (mAlert != null)
            mAlert.dismiss();
    }

    protected void onNetworkConnected(NetUtils.NetType type) {
        // Closes any disconnect dialog before switching to the parent's loading state.
        if (mAlert != null) mAlert.dismiss();
        showLoading();
    }

    protected void onNetworkDisConnected() {
        // With a status layout the error is shown inline; otherwise a modal dialog is built each
        // time.
        if (statusLayoutManager != null) {
            showNetWorkError();
        } else {
            mBuilder = new AlertDialog.Builder(this);
            // Not cancelable, so the user must press a button: the positive one opens the wireless
            // settings screen, the negative one only shows a toast.
            mAlert = mBuilder.setIcon(R.mipmap.ic_launcher)
                    .setCancelable(false)
                    .setTitle("网络提醒")
                    .setMessage("网络连接失败,请检查网络")
                    .setNegativeButton("取消", (di, i) -> Toast.makeText(mContext, "取消", Toast.LENGTH_SHORT).show())
                    .setPositiveButton("确定", (di, i) -> startActivity(new Intent(Settings.ACTION_WIRELESS_SETTINGS))).create();
            mAlert.show();
        }
    }

    @Override
    public void replaceFragment(int id, Fragment mFragment) {
        // A null fragment is ignored and no transaction is started.
        if (mFragment != null) {
            FragmentManager fragmentManager = getSupportFragmentManager();
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.replace(id, mFragment);
            // commitAllowingStateLoss still commits after the state has been saved, accepting that
            // this change may be lost if the state is restored.
            transaction.commitAllowingStateLoss();
        }
    }

    protected void readyGoThenKill(Class<?> clazz) {
        readyGoThenKill(clazz, null);
    }

    protected void readyGoThenKill(Class<?> clazz, Bundle bundle) {
        readyGo(clazz, bundle);
        // Finishing right after starting removes this screen from the back stack.
        finish();
    }

    public void readyGo(Class<?> clazz, Bundle bundle) {
        Intent intent = new Intent(this, clazz);
        // Extras are copied only when given; the one-argument readyGoThenKill passes null.
        if (null != bundle) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }
}
