/*
 * Soft-keyboard helpers. One is a hit test telling whether a touch lies outside an EditText. The
 * others hide or toggle the keyboard through InputMethodManager.
 */
package com.torrato.foundation.utils.system;

import android.app.Activity;
import android.content.Context;
import android.os.IBinder;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

/**
 * 软键盘的显示与隐藏
 */
public class KeyBoardUtils {

    /**
     * 焦点在输入框上且按下点落在它外面时,应收起键盘
     */
    public static boolean isShouldHideSoftKeyBoard(View v, MotionEvent event) {
        // Views that are not EditTexts never ask for the keyboard to hide.
        if (!(v instanceof EditText)) {
            return false;
        }
        int[] location = {0, 0};
        v.getLocationInWindow(location);
        int left = location[0], top = location[1];
        // The bounds are strict, so edges count as outside. For example, with left 100 and width
        // 200, a touch at x 300 is outside.
        return !(event.getX() > left && event.getX() < left + v.getWidth()
                && event.getY() > top && event.getY() < top + v.getHeight());
    }

    public static void hideSoftKeyBoard(Context context, IBinder token) {
        // A null token does nothing.
        if (token != null) {
            InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(token, InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    public static void closeKeyBoard(Activity activity) {
        View view = activity.getCurrentFocus();
        // When nothing has focus, the decor view's token is used instead.
        hideSoftKeyBoard(activity, view != null ? view.getWindowToken() : activity.getWindow().getDecorView().getWindowToken());
    }

    public static void toggleSoftInput(View view) {
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // Toggling shows the keyboard if hidden and hides it if shown.
        imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
    }
}
