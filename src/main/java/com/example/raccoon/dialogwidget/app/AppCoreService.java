/*
 * Handles one widget click in a short-lived started service. The intent carries the system widget
 * id and the clicked view id, AppWidgetCenter finds or builds the widget for that id, and the
 * widget handles the click before the service stops itself.
 */
package com.example.raccoon.dialogwidget.app;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;

import com.example.raccoon.dialogwidget.R;
import com.jalnezo.comm.widget.sdk.AppWidgetCenter;

public class AppCoreService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        // Binding is not supported, so this service can only be started.
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // From Android 8.0 on, a service started in the foreground must call startForeground
        // promptly, so a minimal-importance channel and a bare notification are set up first;
        // creating a channel whose id already exists updates it rather than adding a second one.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            getSystemService(NotificationManager.class).createNotificationChannel(
                    new NotificationChannel("widget_click", getString(R.string.app_name), NotificationManager.IMPORTANCE_MIN));
            startForeground(1, new Notification.Builder(this, "widget_click").setSmallIcon(R.drawable.ic_stars_black_24dp).build());
        }
        // Both ids fall back to 0 when the extra is missing.
        AppWidgetCenter.instance.get(this, intent.getIntExtra("_system_widget_id", 0))
                .onClick(this, intent, intent.getIntExtra("_view_id", 0));
        // stopSelf(startId) only ends the service if no newer start request has arrived, and
        // START_NOT_STICKY keeps the system from restarting it with a null intent.
        stopSelf(startId);
        return START_NOT_STICKY;
    }
}
