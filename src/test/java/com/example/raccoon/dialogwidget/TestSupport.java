package com.example.raccoon.dialogwidget;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.widget.TextView;

import com.example.raccoon.dialogwidget.app.AppCoreService;
import com.jalnezo.comm.widget.sdk.AppWidgetCenter;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAppWidgetManager;
import org.robolectric.util.ReflectionHelpers;

import java.util.Map;

/**
 * Places widgets on Robolectric's home screen and taps them.
 */
public final class TestSupport {

    public static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    public static ShadowAppWidgetManager homeScreen() {
        return shadowOf(AppWidgetManager.getInstance(app()));
    }

    /**
     * Places a widget under a fresh id; widgets of earlier tests are forgotten first.
     */
    public static int place(Class<? extends AppWidgetProvider> provider, int initialLayout) {
        // The app's code reads the wall clock, Robolectric's framework its own; both are to show one day.
        SystemClock.setCurrentTimeMillis(System.currentTimeMillis());
        ReflectionHelpers.<Map<?, ?>>getField(AppWidgetCenter.instance, "widgets").clear();
        return homeScreen().createWidget(provider, initialLayout);
    }

    public static View view(int widgetId) {
        return homeScreen().getViewFor(widgetId);
    }

    public static String text(View root, int viewId) {
        return ((TextView) root.findViewById(viewId)).getText().toString();
    }

    /**
     * Taps a view of a placed widget, then runs the service that the tap started.
     */
    public static void tap(int widgetId, int viewId) {
        view(widgetId).findViewById(viewId).performClick();
        Intent started = shadowOf(app()).getNextStartedService();
        Robolectric.buildService(AppCoreService.class, started).create().startCommand(0, 1);
        idle();
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
