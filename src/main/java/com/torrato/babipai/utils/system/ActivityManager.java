/*
 * Keeps an ordered list of live activities, with the most recent on top, so code outside any
 * activity can reach the current one. Activities register through attach and leave through detach,
 * and the last element is treated as the current screen. loginOut uses that top activity to open
 * the login screen in a cleared task, then finishes everything else.
 */
package com.torrato.babipai.utils.system;

import android.app.Activity;
import android.content.Intent;

import com.torrato.babipai.ui.LoginActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 界面栈
 */
public class ActivityManager {
    /**
     * Eagerly created singleton, so the list is shared by the whole process.
     */
    private static final ActivityManager instance = new ActivityManager();
    private final List<Activity> activities = new ArrayList<>();

    public static ActivityManager getInstance() {
        return instance;
    }

    public void attach(Activity activity) {
        // Removing first moves an already tracked activity to the top instead of listing it twice.
        activities.remove(activity);
        activities.add(activity);
    }

    public void detach(Activity activity) {
        activities.remove(activity);
    }

    public Activity currentActivity() {
        // Returns null when nothing is attached; callers must check.
        return activities.isEmpty() ? null : activities.get(activities.size() - 1);
    }

    public void finish(Class<? extends Activity> cls) {
        // Walks a copy so that a detach during the loop cannot change the list being iterated.
        for (Activity activity : new ArrayList<>(activities)) {
            // Exact class match: subclasses of cls are not finished.
            if (activity.getClass() == cls) {
                activity.finish();
            }
        }
    }

    /**
     * 登录失效: 清除会员, 回到登录页
     */
    public void loginOut() {
        // The stored member is cleared before navigation, so isLogin is already false when the
        // login screen starts.
        DatasStore.removeCurMember();
        Activity current = currentActivity();
        if (current != null) {
            Intent intent = new Intent(current, LoginActivity.class);
            // NEW_TASK together with CLEAR_TASK starts the login screen in a fresh task with the
            // previous task's activities removed.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            current.startActivity(intent);
        }
        // Finishes the remaining tracked activities but skips any LoginActivity, so a login screen
        // already in the list survives.
        for (Activity activity : new ArrayList<>(activities)) {
            if (!(activity instanceof LoginActivity)) {
                activity.finish();
            }
        }
    }
}
