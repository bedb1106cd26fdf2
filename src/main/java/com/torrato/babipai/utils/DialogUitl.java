/*
 * Builds a small modal loading box: a spinner above a line of white text on a dark rounded card,
 * which neither the Back key nor an outside tap can dismiss.
 */
package com.torrato.babipai.utils;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

public class DialogUitl {

    /**
     * 转圈加上文字的加载框，点外面不消失
     */
    public static Dialog loadingDialog(Context context, String text) {
        // Sizes are given in dp and scaled by screen density: at density 3 the 20 dp padding
        // becomes 60 px and the corner radius 24 px.
        float density = context.getResources().getDisplayMetrics().density;
        int padding = (int) (20 * density);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        layout.setPadding(padding, padding, padding, padding);
        GradientDrawable bg = new GradientDrawable();
        // The card colour is black at about 80 percent opacity.
        bg.setColor(Color.parseColor("#CC000000"));
        bg.setCornerRadius(8 * density);
        layout.setBackground(bg);
        layout.addView(new ProgressBar(context));
        TextView textView = new TextView(context);
        textView.setTextColor(Color.WHITE);
        // Half the outer padding separates the text from the spinner.
        textView.setPadding(0, padding / 2, 0, 0);
        textView.setText(text);
        layout.addView(textView);

        Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(layout);
        // Both flags are cleared, so only code can close this dialog; callers must show it and
        // later dismiss it themselves.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        if (dialog.getWindow() != null) {
            // A transparent window background leaves only the rounded card visible, without the
            // default dialog frame.
            dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        }
        return dialog;
    }
}
