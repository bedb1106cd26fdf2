/*
 * Shows short custom toasts on an Activity. Every method inflates a fresh custom_toast_layout,
 * sets its text and shows it through XToast for 1000 ms with the platform toast animation; the
 * methods differ only in the text and whether the icon is replaced.
 */
package com.torrato.babipai.help;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.hjq.xtoast.XToast;
import com.torrato.babipai.R;

public class CustomToastHelper {

    /**
     * Shows the caller's message beside the layout's default icon; the ImageView is looked up but
     * left as inflated.
     */
    public static void showAttentionToast(Activity context, String message) {
        View root = LayoutInflater.from(context).inflate(R.layout.custom_toast_layout, null);
        ImageView ivToast = (ImageView) root.findViewById(R.id.iv_toast);
        TextView txtToast = (TextView) root.findViewById(R.id.txt_toast);
        txtToast.setText(message);
        XToast xToast = new XToast(context)
                .setView(root)
                .setDuration(1000)
                .setAnimStyle(android.R.style.Animation_Toast);
        xToast.show();
    }


    /**
     * Fixed-text variant of showAttentionToast showing "出价成功" with the default icon.
     */
    public static void showBidToast(Activity context) {
        View root = LayoutInflater.from(context).inflate(R.layout.custom_toast_layout, null);
        ImageView ivToast = (ImageView) root.findViewById(R.id.iv_toast);
        TextView txtToast = (TextView) root.findViewById(R.id.txt_toast);
        txtToast.setText("出价成功");
        XToast xToast = new XToast(context)
                .setView(root)
                .setDuration(1000)
                .setAnimStyle(android.R.style.Animation_Toast);
        xToast.show();
    }


    /**
     * Swaps the icon to icon_action_time before showing the fixed text, so this toast looks
     * different from the default ones.
     */
    public static void showTimeEndToast(Activity context) {
        View root = LayoutInflater.from(context).inflate(R.layout.custom_toast_layout, null);
        ImageView ivToast = (ImageView) root.findViewById(R.id.iv_toast);
        ivToast.setImageResource(R.mipmap.icon_action_time);
        TextView txtToast = (TextView) root.findViewById(R.id.txt_toast);
        txtToast.setText("距离结束仅剩60秒");
        XToast xToast = new XToast(context)
                .setView(root)
                .setDuration(1000)
                .setAnimStyle(android.R.style.Animation_Toast);
        xToast.show();
    }


    /**
     * Uses icon_toast_fail with the fixed text "感谢参与".
     */
    public static void showFailToast(Activity context) {
        View root = LayoutInflater.from(context).inflate(R.layout.custom_toast_layout, null);
        ImageView ivToast = (ImageView) root.findViewById(R.id.iv_toast);
        ivToast.setImageResource(R.mipmap.icon_toast_fail);
        TextView txtToast = (TextView) root.findViewById(R.id.txt_toast);
        txtToast.setText("感谢参与");
        XToast xToast = new XToast(context)
                .setView(root)
                .setDuration(1000)
                .setAnimStyle(android.R.style.Animation_Toast);
        xToast.show();
    }
}
