/*
 * Builds an AlertDialog around a caller's view, and resizes the window of a dialog that is already
 * shown.
 */
package com.torrato.foundation.utils.alertdialog;

import android.app.Dialog;
import android.content.Context;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * 自定义内容的对话框
 */
public class DialogHelper {

    /**
     * 以 view 为内容建一个对话框,由调用方 show
     */
    public static AlertDialog getViewDialog(Context context, View view) {
        return new AlertDialog.Builder(context).setView(view).create();
    }

    /**
     * show 之后调用,把对话框宽度设为 width 像素
     */
    public static void setDialogWindowAttr(Dialog dialog, Context context, int width) {
        Window window = dialog.getWindow();
        if (window == null) {
            return;
        }
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = width;
        // The height follows the content, so only the width is fixed; setAttributes pushes the
        // change to the live window.
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
    }
}
