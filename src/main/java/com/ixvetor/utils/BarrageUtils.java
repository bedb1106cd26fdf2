/*
 * Sets a barrage's text and, when it has a colon, stores the colon-separated parts in the
 * barrage's lines.
 */
package com.ixvetor.utils;

import android.text.TextUtils;

import com.ixvetor.model.BaseBarrage;

public class BarrageUtils {

    public static void fillText(BaseBarrage barrage, String text) {
        barrage.setText(text);
        if(!TextUtils.isEmpty(text) && text.contains(":")){
            // Limit -1 keeps trailing empty parts, so "a:" gives "a" and "".
            String[] lines = String.valueOf(barrage.getText()).split(":", -1);
            if (lines.length > 1) {
                barrage.lines = lines;
            }
        }
    }
}
