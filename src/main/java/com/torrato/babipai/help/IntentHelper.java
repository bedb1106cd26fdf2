package com.torrato.babipai.help;

import android.content.Context;
import android.content.Intent;

import java.io.Serializable;

/**
 * Starts screens. A String goes in the "keyword" extra; a number, an enum or a bean goes in the
 * "data" extra.
 */
public class IntentHelper {

    public static void startActivity(Context context, Class<?> cls) {
        context.startActivity(new Intent(context, cls));
    }

    public static void startActivity(Context context, Class<?> cls, String keyword) {
        Intent intent = new Intent(context, cls);
        intent.putExtra("keyword", keyword);
        context.startActivity(intent);
    }

    public static void startActivity(Context context, Class<?> cls, int data) {
        Intent intent = new Intent(context, cls);
        intent.putExtra("data", data);
        context.startActivity(intent);
    }

    public static void startActivity(Context context, Class<?> cls, Serializable data) {
        Intent intent = new Intent(context, cls);
        intent.putExtra("data", data);
        context.startActivity(intent);
    }
}
