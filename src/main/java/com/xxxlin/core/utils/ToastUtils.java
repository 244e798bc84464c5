/*
 * Shows toasts through the application context; the int forms take string resource ids and always
 * use a short duration.
 */
package com.xxxlin.core.utils;

import android.widget.Toast;

import com.jalnezo.comm.widget.global.utils.UsageStatsUtils;

public class ToastUtils {

    public static void show(int res) {
        show(UsageStatsUtils.getContext().getString(res), Toast.LENGTH_SHORT);
    }

    public static void showRes(int res) {
        show(res);
    }

    public static void show(String text, int duration) {
        // This must run on a thread with a Looper, normally the main thread, or Toast.makeText
        // throws.
        Toast.makeText(UsageStatsUtils.getContext(), text, duration).show();
    }

    public static void showText(String text, int duration) {
        show(text, duration);
    }
}
