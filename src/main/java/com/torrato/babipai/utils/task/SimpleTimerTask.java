/*
 * Base for a task that SimpleTimerTaskHandler runs once, or repeats when loopInterval is positive.
 * Subclasses provide run().
 */
package com.torrato.babipai.utils.task;

/**
 * 定时任务: loopInterval 大于 0 时每隔 loopInterval 毫秒重复执行
 */
public abstract class SimpleTimerTask implements Runnable {
    /**
     * Milliseconds between repeats; the default 0 (or any negative value) means it runs only once.
     */
    private long loopInterval;

    public SimpleTimerTask() {
    }

    public SimpleTimerTask(long loopInterval) {
        this.loopInterval = loopInterval;
    }

    public long getLoopInterval() {
        return loopInterval;
    }

    public void setLoopInterval(long loopInterval) {
        this.loopInterval = loopInterval;
    }
}
