// Stands in for Matisse (com.zhihu.matisse), the gallery picker, not served by any registry: the pick is
// handed to the system's document picker (see SelectionCreator), and the picked items are read back from
// its result as file paths (content is copied into the app's cache).
package com.zhihu.matisse;

import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.Fragment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Real Matisse reads picked paths that its own picker screen puts in the result. Here, any picked
 * item that is not a file Uri is copied into the cache folder matisse, and the returned path
 * points to that copy. The list is cut to the limit stored statically by the most recent
 * forResult.
 */
public final class Matisse {

    private static Context appContext;
    static int maxSelectable = 1;

    private final Activity activity;
    private final Fragment fragment;

    private Matisse(Activity activity, Fragment fragment) {
        this.activity = activity;
        this.fragment = fragment;
        appContext = (activity != null ? activity : fragment.getActivity()).getApplicationContext();
    }

    public static Matisse from(Activity activity) {
        return new Matisse(activity, null);
    }

    public static Matisse from(Fragment fragment) {
        return new Matisse(null, fragment);
    }

    public SelectionCreator choose(java.util.Set<MimeType> mimeTypes) {
        return choose(mimeTypes, true);
    }

    public SelectionCreator choose(java.util.Set<MimeType> mimeTypes, boolean mediaTypeExclusive) {
        return new SelectionCreator(this, mimeTypes);
    }

    void startForResult(Intent intent, int requestCode) {
        if (fragment != null) {
            fragment.startActivityForResult(intent, requestCode);
        } else {
            activity.startActivityForResult(intent, requestCode);
        }
    }

    /** The picked items as file paths, at most maxSelectable of them. */
    public static List<String> obtainPathResult(Intent data) {
        List<String> paths = new ArrayList<>();
        for (Uri uri : obtainResult(data)) {
            String path = toPath(uri);
            if (path != null && paths.size() < maxSelectable) paths.add(path);
        }
        return paths;
    }

    /**
     * This is private here, while real Matisse offers obtainResult publicly.
     */
    private static List<Uri> obtainResult(Intent data) {
        List<Uri> uris = new ArrayList<>();
        if (data == null) return uris;
        ClipData clip = data.getClipData();
        if (clip != null) {
            for (int i = 0; i < clip.getItemCount(); i++) uris.add(clip.getItemAt(i).getUri());
        } else if (data.getData() != null) {
            uris.add(data.getData());
        }
        return uris;
    }

    private static String toPath(Uri uri) {
        if (uri == null) return null;
        if ("file".equals(uri.getScheme()) || uri.getScheme() == null) return uri.getPath();
        File dir = new File(appContext.getCacheDir(), "matisse");
        dir.mkdirs();
        File file = new File(dir, System.currentTimeMillis() + "_" + uri.getLastPathSegment().replaceAll("[^\\w.-]", "_"));
        try (InputStream in = appContext.getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) out.write(buffer, 0, n);
            return file.getAbsolutePath();
        } catch (Exception e) {
            return null;
        }
    }
}
