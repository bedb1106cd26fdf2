/*
 * Schedules SimpleTimerTask instances on the main thread by integer id, keeping at most one
 * registered runnable per id. Scheduling an id cancels its previous runnable, a repeating task
 * re-posts itself while it is still the one registered, and removeTask cancels it and drops the
 * entry.
 */
package com.torrato.babipai.utils.task;

import android.os.Handler;
import android.os.Looper;
import android.util.SparseArray;

/**
 * 在主线程按编号执行定时任务, 同一编号的新任务替换旧任务
 */
public class SimpleTimerTaskHandler {
    private static SimpleTimerTaskHandler instance;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final SparseArray<Runnable> runnables = new SparseArray<>();

    public static synchronized SimpleTimerTaskHandler getInstance() {
        if (instance == null) {
            instance = new SimpleTimerTaskHandler();
        }
        return instance;
    }

    public void sendTaskDelayed(final int taskId, final SimpleTimerTask task, long delayMillis) {
        // Any pending or looping task with the same id is cancelled before the new one is
        // registered.
        removeTask(taskId);
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                // The interval is read after run(), so a task can change or clear its own interval
                // to alter or stop the loop.
                task.run();
                // It re-posts only while this runnable is still registered for the id; a
                // removeTask or replacement made during run() ends the loop.
                if (task.getLoopInterval() > 0 && runnables.get(taskId) == this) {
                    handler.postDelayed(this, task.getLoopInterval());
                } else if (runnables.get(taskId) == this) {
                    runnables.remove(taskId);
                }
            }
        };
        runnables.put(taskId, runnable);
        // The first run happens after delayMillis; repeats follow every getLoopInterval() ms after
        // each run finishes.
        handler.postDelayed(runnable, delayMillis);
    }

    public void removeTask(int taskId) {
        Runnable runnable = runnables.get(taskId);
        if (runnable != null) {
            handler.removeCallbacks(runnable);
            runnables.remove(taskId);
        }
    }
}
