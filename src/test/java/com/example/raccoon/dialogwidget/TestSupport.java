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

import androidx.fragment.app.Fragment;

import com.example.raccoon.dialogwidget.app.AppCoreService;
import com.jalnezo.comm.widget.sdk.AppWidgetCenter;
import com.jalnezo.comm.widget.sdk.activity.SDKFunctionActivity;
import com.sun.net.httpserver.HttpServer;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAppWidgetManager;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.IOException;
import java.util.Map;
import java.util.function.BooleanSupplier;

import stub.StubServer;

/**
 * Places and taps widgets on Robolectric's home screen, and runs the server stand-in.
 */
public final class TestSupport {
    private static HttpServer server;

    public static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    private static ShadowAppWidgetManager homeScreen() {
        return shadowOf(AppWidgetManager.getInstance(app()));
    }

    public static int place(Class<? extends AppWidgetProvider> provider, int initialLayout) {
        // The app's code reads the wall clock, the framework Robolectric's: both are to show one day.
        SystemClock.setCurrentTimeMillis(System.currentTimeMillis());
        // Widgets of earlier tests are forgotten, as the ids start again.
        if (ReflectionHelpers.<Map<?, ?>>getField(homeScreen(), "widgetInfos").isEmpty()) {
            ReflectionHelpers.<Map<?, ?>>getField(AppWidgetCenter.instance, "widgets").clear();
        }
        return homeScreen().createWidget(provider, initialLayout);
    }

    public static View view(int widgetId) {
        return homeScreen().getViewFor(widgetId);
    }

    public static String text(View root, int viewId) {
        return ((TextView) root.findViewById(viewId)).getText().toString();
    }

    // Taps a widget's view, then runs the service that the tap started.
    public static void tap(int widgetId, int viewId) {
        view(widgetId).findViewById(viewId).performClick();
        Robolectric.buildService(AppCoreService.class, shadowOf(app()).getNextStartedService()).create().startCommand(0, 1);
        idle();
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    public static void await(BooleanSupplier condition) throws InterruptedException {
        for (long end = System.currentTimeMillis() + 5000; !condition.getAsBoolean(); Thread.sleep(10)) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out; last toast: " + toast());
            }
            idle();
        }
    }

    public static void startServer() throws IOException {
        if (server == null) {
            server = StubServer.start(0);
            System.setProperty("app.server.url", "http://localhost:" + server.getAddress().getPort() + "/");
        }
    }

    public static SDKFunctionActivity open(Intent intent) {
        return Robolectric.buildActivity(SDKFunctionActivity.class, intent.setClass(app(), SDKFunctionActivity.class)).setup().get();
    }

    public static Fragment shown(SDKFunctionActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.root);
    }
}
