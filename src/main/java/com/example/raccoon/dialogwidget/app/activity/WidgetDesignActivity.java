/*
 * Opens the settings dialog for one widget. It reads the widget id from the launching intent,
 * looks the widget up through AppWidgetCenter, and lets the options class named by the widget's
 * WidgetDesign annotation fill an AlertDialog builder with the widget's data. When those options
 * report a change, the widget either handles the new data itself or is refreshed; closing the
 * dialog finishes the activity.
 */
package com.example.raccoon.dialogwidget.app.activity;

import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.jalnezo.comm.widget.sdk.AppWidgetCenter;

import unnamed.BaseWidget;
import unnamed.DesignOptions;
import unnamed.DismissFinishListener;
import unnamed.WidgetData;
import unnamed.WidgetDesign;

public class WidgetDesignActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int appWidgetId = getIntent().getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, AppWidgetManager.INVALID_APPWIDGET_ID);
        // The OK result and the id are set before anything else, so the host keeps the widget even
        // if the user leaves without changing anything.
        setResult(RESULT_OK, new Intent().putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId));
        BaseWidget widget = AppWidgetCenter.instance.get(this, appWidgetId);
        WidgetData data = widget.getData();
        AlertDialog.Builder builder = new AlertDialog.Builder(this).setTitle(widget.getWidgetInfo().widgetName());
        try {
            // Each widget opened here must carry WidgetDesign, and its options class needs a
            // public no-argument constructor.
            widget.getClass().getAnnotation(WidgetDesign.class).value().newInstance().build(this, builder, data, () -> {
                // When onDataChanged returns false, refresh is called so the widget is still
                // redrawn with the new data.
                if (!widget.onDataChanged(data)) {
                    widget.refresh();
                }
            });
        } catch (ReflectiveOperationException e) {
            // Reflection failures become unchecked, so the activity stops instead of showing an
            // empty dialog.
            throw new IllegalStateException(e);
        }
        AlertDialog dialog = builder.create();
        // Set before show, so every way of closing the dialog also finishes this activity.
        dialog.setOnDismissListener(new DismissFinishListener(this));
        dialog.show();
    }
}
