/*
 * Provides a context for the whole process from BaseApp.instance, plus a counter for unique
 * request codes.
 */
package com.jalnezo.comm.widget.global.utils;

import android.content.Context;

import com.jalnezo.comm.widget.global.app.BaseApp;

import java.util.concurrent.atomic.AtomicInteger;

public class UsageStatsUtils {

    private static final AtomicInteger requestCode = new AtomicInteger();

    public static Context getContext() {
        return BaseApp.instance;
    }

    public static int nextRequestCode() {
        // The first call returns 1, and each call from any thread returns a value one higher than
        // the last.
        return requestCode.incrementAndGet();
    }
}
