package com.torrato.babipai.help;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;

import java.io.Serializable;

/**
 * Starts screens. A String goes in the "keyword" extra; a number, an enum or a bean goes in the
 * "data" extra.
 */
public class IntentHelper {

    /** A Fragment class is opened in FragmentHostActivity. */
    private static Intent intent(Context context, Class<?> cls) {
        if (Fragment.class.isAssignableFrom(cls)) {
            return new Intent(context, FragmentHostActivity.class).putExtra(FragmentHostActivity.FRAGMENT, cls.getName());
        }
        return new Intent(context, cls);
    }

    public static void startActivity(Context context, Class<?> cls) {
        context.startActivity(intent(context, cls));
    }

    public static void startActivity(Context context, Class<?> cls, String keyword) {
        Intent intent = intent(context, cls);
        intent.putExtra("keyword", keyword);
        context.startActivity(intent);
    }

    public static void startActivity(Context context, Class<?> cls, int data) {
        Intent intent = intent(context, cls);
        intent.putExtra("data", data);
        context.startActivity(intent);
    }

    public static void startActivity(Context context, Class<?> cls, Serializable data) {
        Intent intent = intent(context, cls);
        intent.putExtra("data", data);
        context.startActivity(intent);
    }
}
