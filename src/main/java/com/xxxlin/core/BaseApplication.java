/*
 * Base application class that exposes a main-thread Handler, created when the class loads, for
 * posting work to the UI thread.
 */
package com.xxxlin.core;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;

public class BaseApplication extends Application {

    public static final Handler handler = new Handler(Looper.getMainLooper());
}
