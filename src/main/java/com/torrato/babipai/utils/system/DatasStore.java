/*
 * Static access to the app's persisted data in one private SharedPreferences file: the logged-in
 * member and system settings stored as JSON, plus a few flags and a device token. The member is
 * also held in a static field, so after the first read it comes from memory and each write updates
 * memory before disk. removeCurMember clears both, and isLogin is built on getCurMember.
 */
package com.torrato.babipai.utils.system;

import android.content.SharedPreferences;
import android.text.TextUtils;

import com.torrato.babipai.AppContext;
import com.torrato.babipai.model.bean.DpMemberModel;
import com.torrato.babipai.model.bean.DpSystemModel;
import com.torrato.babipai.utils.adapter.ThtGosn;

public class DatasStore {
    private static final String KEY_MEMBER = "cur_member";
    private static final String KEY_SYSTEM = "system_model";
    private static final String KEY_FIRST_LAUNCH = "first_launch";
    private static final String KEY_SHOW_HINT = "show_hint";
    private static final String KEY_DEVICE_TOKEN = "device_token";

    /**
     * In-memory copy of the member; it is null until the first successful load or set.
     */
    private static DpMemberModel curMember;

    private static SharedPreferences sp() {
        // Mode 0 is Context.MODE_PRIVATE, and each call looks up the same "datas_store" file.
        return AppContext.getInstance().getSharedPreferences("datas_store", 0);
    }

    public static DpMemberModel getCurMember() {
        // Loads lazily. If parsing gives null, for example when nothing is stored, the field stays
        // null and the next call reads preferences again.
        if (curMember == null) {
            curMember = ThtGosn.genGson().fromJson(sp().getString(KEY_MEMBER, null), DpMemberModel.class);
        }
        return curMember;
    }

    public static void setCurMember(DpMemberModel member) {
        // The field is set first, so readers see the new member at once even though apply() writes
        // to disk asynchronously.
        curMember = member;
        sp().edit().putString(KEY_MEMBER, ThtGosn.genGson().toJson(member)).apply();
    }

    public static void removeCurMember() {
        curMember = null;
        sp().edit().remove(KEY_MEMBER).apply();
    }

    public static boolean isLogin() {
        DpMemberModel member = getCurMember();
        // Logged in means a member exists and its key is non-empty; a stored member with an empty
        // key counts as logged out.
        return member != null && !TextUtils.isEmpty(member.key);
    }

    public static DpSystemModel getSystemModel() {
        DpSystemModel model = ThtGosn.genGson().fromJson(sp().getString(KEY_SYSTEM, null), DpSystemModel.class);
        // Never returns null: when nothing is stored or parsing gives null, a new default
        // DpSystemModel is returned, and it is not saved.
        return model == null ? new DpSystemModel() : model;
    }

    public static void setSystemModel(DpSystemModel model) {
        sp().edit().putString(KEY_SYSTEM, ThtGosn.genGson().toJson(model)).apply();
    }

    public static boolean getFirstLaunch() {
        // Defaults to true, so a fresh install reports a first launch until setFirstLaunch(false)
        // is called.
        return sp().getBoolean(KEY_FIRST_LAUNCH, true);
    }

    public static void setFirstLaunch(boolean firstLaunch) {
        sp().edit().putBoolean(KEY_FIRST_LAUNCH, firstLaunch).apply();
    }

    public static boolean getShowHint() {
        return sp().getBoolean(KEY_SHOW_HINT, true);
    }

    public static void setShowHint(boolean showHint) {
        sp().edit().putBoolean(KEY_SHOW_HINT, showHint).apply();
    }

    public static String getDeviceToken() {
        // Defaults to the empty string, never null.
        return sp().getString(KEY_DEVICE_TOKEN, "");
    }

    public static void setDeviceToken(String deviceToken) {
        sp().edit().putString(KEY_DEVICE_TOKEN, deviceToken).apply();
    }
}
