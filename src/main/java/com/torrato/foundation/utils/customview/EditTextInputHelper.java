/*
 * Keeps a button enabled only while every registered EditText holds text. addViews attaches this
 * watcher to each field and evaluates the fields at once. Each later edit re-runs the check over
 * all fields in afterTextChanged. removeViews detaches the watcher from every field and empties
 * the list.
 */
package com.torrato.foundation.utils.customview;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 监听若干输入框,全部有内容时按钮才可用
 */
public class EditTextInputHelper implements TextWatcher {

    private final View mView;
    private final boolean isAlpha;
    private final List<EditText> mViewSet = new ArrayList<>();

    /**
     * @param view  跟随输入状态的按钮
     * @param alpha 为 true 时不可用的按钮半透明
     */
    public EditTextInputHelper(View view, boolean alpha) {
        mView = view;
        isAlpha = alpha;
    }

    public void addViews(EditText... views) {
        mViewSet.addAll(Arrays.asList(views));
        for (EditText view : views) {
            view.addTextChangedListener(this);
        }
        // The argument is unused, so null is passed just to set the button's starting state.
        afterTextChanged(null);
    }

    public void removeViews() {
        for (EditText view : mViewSet) {
            view.removeTextChangedListener(this);
        }
        mViewSet.clear();
    }

    private void setEnabled(boolean enabled) {
        mView.setEnabled(enabled);
        if (isAlpha) {
            // A disabled button is drawn at half opacity, and an enabled one fully opaque.
            mView.setAlpha(enabled ? 1f : 0.5f);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // The first empty field disables the button. With no fields registered, the loop finds
        // nothing and the button is enabled.
        for (EditText view : mViewSet) {
            if (view.getText().toString().isEmpty()) {
                setEnabled(false);
                return;
            }
        }
        setEnabled(true);
    }
}
