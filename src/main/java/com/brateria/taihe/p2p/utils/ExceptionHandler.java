/*
 * Logs every uncaught exception with the thread's name and then passes it on to the default
 * handler that existed when the single instance was first made. One instance is kept for the whole
 * process and created lazily under a lock.
 */
package com.brateria.taihe.p2p.utils;

import android.util.Log;

/**
 * 全局捕获异常：记下崩溃，再交给原来的处理器
 */
public class ExceptionHandler implements Thread.UncaughtExceptionHandler {

    private static ExceptionHandler instance;
    private final Thread.UncaughtExceptionHandler previous;

    private ExceptionHandler(Thread.UncaughtExceptionHandler previous) {
        this.previous = previous;
    }

    public static synchronized ExceptionHandler getInstance() {
        if (instance == null) {
            instance = new ExceptionHandler(Thread.getDefaultUncaughtExceptionHandler());
        }
        return instance;
    }

    @Override
    public void uncaughtException(Thread thread, Throwable ex) {
        Log.e("ExceptionHandler", "uncaught exception in " + thread.getName(), ex);
        // The check against this keeps the call from looping back into this same handler.
        if (previous != null && previous != this) {
            previous.uncaughtException(thread, ex);
        }
    }
}
