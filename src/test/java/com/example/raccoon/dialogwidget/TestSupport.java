package com.example.raccoon.dialogwidget;

import static org.junit.Assert.assertTrue;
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

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAppWidgetManager;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.IOException;
import java.util.Map;
import java.util.function.BooleanSupplier;

import stub.StubServer;

// Places and taps widgets on Robolectric's home screen, and runs the server stand-in.
public final class TestSupport {
    private static boolean serverStarted;

    public static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    private static ShadowAppWidgetManager homeScreen() {
        return shadowOf(AppWidgetManager.getInstance(app()));
    }

    public static int place(Class<? extends AppWidgetProvider> provider, int initialLayout) {
        // The app reads the wall clock, the framework Robolectric's; widgets of earlier tests go.
        SystemClock.setCurrentTimeMillis(System.currentTimeMillis());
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
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            Thread.sleep(10);
            idle();
        }
        assertTrue(condition.getAsBoolean());
    }

    // One server a sandbox, as each sandbox has its own StubServer and Api classes.
    public static void startServer() throws IOException {
        if (!serverStarted) {
            System.setProperty("app.server.url", "http://localhost:" + StubServer.start(0).getAddress().getPort() + "/");
            serverStarted = true;
        }
    }

    // Opens the fragment that the intent names.
    public static Fragment open(Intent intent) {
        return Robolectric.buildActivity(SDKFunctionActivity.class, intent.setClass(app(), SDKFunctionActivity.class)).setup().get()
                .getSupportFragmentManager().findFragmentById(R.id.root);
    }
}
