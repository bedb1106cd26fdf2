/*
 * Switches a debug overlay service on or off from the clipboard, and passes request records to a
 * display component while debugging is on. init reads the primary clip. When its trimmed plain
 * text equals the Base64 form of the package name, init asks for overlay permission, stores debug
 * on and show off in DebugSPreferences, and starts DebugService. A plain-text clip that does not
 * match it stops the service and stores debug off. The static intent field is the state these
 * methods share: non-null means init started the service, and stopService clears it. show builds
 * and hands on a record only while the stored debug flag is true.
 */
package com.common.yundebug;

import android.app.ActivityManager;
import android.app.ActivityManager.RunningServiceInfo;
import android.content.ClipData;
import android.content.ClipDescription;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Base64;
import android.widget.Toast;

import java.util.ArrayList;

/**
 * url请求信息打印
 */
public class DebugCommand {

    /**
     * Kept across calls so that repeated init calls start the service at most once, and so
     * stopService stops the same component; null means init has not started it.
     */
    private static Intent intent;

    public static void stopService(Context context) {
        try {
            if (intent != null) {
                context.stopService(intent);
                // Cleared only after stopService returns without throwing, so a failed stop leaves
                // the intent set and a later call tries again.
                intent = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 剪贴板内容为包名的Base64编码时开启调试服务，否则关闭
     */
    public static void init(Context context) {
        try {
            ClipboardManager myClipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
            // With no clip at all the current state is kept, whereas a clip that does not match
            // turns debugging off.
            if (!myClipboard.hasPrimaryClip()) {
                return;
            }
            ClipDescription clipDescription = myClipboard.getPrimaryClipDescription();
            if (clipDescription.hasMimeType(ClipDescription.MIMETYPE_TEXT_PLAIN)) {
                ClipData clip = myClipboard.getPrimaryClip();
                // Only the first item is compared; any further items are ignored.
                ClipData.Item item = clip.getItemAt(0);
                if(item.getText()!=null) {
                    String address = item.getText().toString().trim();
                    // Base64.DEFAULT ends its output with a line break, so both sides are trimmed;
                    // the clip must hold exactly the encoded package name.
                    if(Base64.encodeToString(context.getPackageName().getBytes(), Base64.DEFAULT).trim().equals(address)) {
                        // Already started by an earlier call, so the permission request and start
                        // are not repeated.
                        if(intent!=null) {
                            return;
                        }
                        // The permission is only requested, not waited for; the service is started
                        // straight after, whether or not the user grants it.
                        askForPermission(context);
                        DebugSPreferences.getInstance(context).setDebug(true);
                        DebugSPreferences.getInstance(context).setIsShow(false);
                        intent = new Intent(context, DebugService.class);
                        context.startService(intent);
                    } else {
                        // Nothing was started through init, so the stored flag is left as it is.
                        if(intent==null) {
                            return;
                        }
                        stopService(context);
                        DebugSPreferences.getInstance(context).setDebug(false);
                    }
                } else {
                    if(intent==null) {
                        return;
                    }
                    stopService(context);
                    DebugSPreferences.getInstance(context).setDebug(false);
                }
            } else {
                if(intent==null) {
                    return;
                }
                stopService(context);
                DebugSPreferences.getInstance(context).setDebug(false);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void askForPermission(Context context) {
        try {
            boolean permission = Settings.canDrawOverlays(context);
            // Without overlay permission, shows a toast and opens the system settings screen where
            // the user can grant it for this package.
            if (!permission) {
                Toast.makeText(context,"当前无悬浮窗权限，请手动授权！", Toast.LENGTH_SHORT).show();
                Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                        Uri.parse("package:" + context.getPackageName()));
                context.startActivity(intent);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static boolean isServiceRunning(Context context, final String className) {
        if (TextUtils.isEmpty(className)) {
            return false;
        }
        ActivityManager am = (ActivityManager) context
                .getSystemService(Context.ACTIVITY_SERVICE);
        // Only the first 30 running services are checked, so a service not in that list gives
        // false.
        ArrayList<RunningServiceInfo> info = (ArrayList<RunningServiceInfo>) am
                .getRunningServices(30);
        for (int i = 0; i < info.size(); i++) {
            RunningServiceInfo runningServiceInfo = (RunningServiceInfo) info.get(i);
            ComponentName serviceName = runningServiceInfo.service;
            // The full class name is compared, so className must include the package.
            String string = serviceName.getClassName().toString();
            if (string.equals(className)) {
                return true;
            }
        }
        return false;
    }

    public static void show(Context context, String url,String params,String data) {
        // Returns before building anything unless the stored debug flag is on.
        if (!DebugSPreferences.getInstance(context).getDebug()) {
            return;
        }
        try {
            // Only url is quoted; params and data are inserted as they are and must already be
            // JSON text, e.g. url a, params {"x":1}, data [] give
            // {"url":"a","params":{"x":1},"result":[]}.
            String result="{\"url\":\""+url+"\",\"params\":"+params+",\"result\":"+data+"}";
            DebugDataControl debugDataControl = new DebugDataControl(context);
            debugDataControl.show(result);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
