/*
 * Runs doInBackground on a shared cached thread pool and posts its result through a main-looper
 * handler to onSuccess. An exception from doInBackground is only logged, and onSuccess is not
 * called in that case.
 */
package com.torrato.foundation.task;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * doInBackground 在后台线程执行,结果在主线程交给 onSuccess
 */
public abstract class SimpleAsyncTask<T> {

    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();

    protected abstract T doInBackground();

    protected void onSuccess(T t) {
    }

    public void execute() {
        Handler handler = new Handler(Looper.getMainLooper());
        EXECUTOR.execute(() -> {
            try {
                T result = doInBackground();
                handler.post(() -> onSuccess(result));
            } catch (Exception e) {
                Log.e("SimpleAsyncTask", "doInBackground", e);
            }
        });
    }
}
