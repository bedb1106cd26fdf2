/*
 * One shared instance maps each asset path to its Typeface. Each font file is read once, and later
 * TextViews using the same path get the cached object.
 */
package com.torrato.babipai.help;

import android.graphics.Typeface;
import android.widget.TextView;

import java.util.HashMap;
import java.util.Map;

/**
 * 从 assets 里读字体，读过的缓存起来
 */
public class TypefaceHelper {
    private static final TypefaceHelper INSTANCE = new TypefaceHelper();
    private final Map<String, Typeface> typefaces = new HashMap<>();

    public static TypefaceHelper getInstance() {
        return INSTANCE;
    }

    public void setTypeface(TextView textView, String assetPath) {
        Typeface typeface = typefaces.get(assetPath);
        // On a miss, the font is loaded through the first caller's context; if the asset does not
        // exist, createFromAsset throws and nothing is cached.
        if (typeface == null) {
            typeface = Typeface.createFromAsset(textView.getContext().getAssets(), assetPath);
            typefaces.put(assetPath, typeface);
        }
        textView.setTypeface(typeface);
    }
}
