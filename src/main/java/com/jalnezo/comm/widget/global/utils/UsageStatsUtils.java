package com.jalnezo.comm.widget.global.utils;

import android.content.Context;

import com.jalnezo.comm.widget.global.app.BaseApp;

import java.util.concurrent.atomic.AtomicInteger;

public class UsageStatsUtils {

    private static final AtomicInteger requestCode = new AtomicInteger();

    /**
     * The application context; set as soon as BaseApp is created.
     */
    public static Context getContext() {
        return BaseApp.instance;
    }

    /**
     * A new value on every call, so that PendingIntents never share a request code.
     */
    public static int nextRequestCode() {
        return requestCode.incrementAndGet();
    }
}
