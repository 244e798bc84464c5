package com.jalnezo.comm.widget.sdk;

import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.os.Bundle;

import com.jalnezo.comm.widget.global.utils.UsageStatsUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.BaseWidget;
import unnamed.WidgetProvider;

/**
 * The widget objects of the placed widgets, by system widget id.
 */
public class AppWidgetCenter {

    public static final AppWidgetCenter instance = new AppWidgetCenter();

    private final Map<Integer, BaseWidget> widgets = new HashMap<>();

    public static BaseWidget create(Class<? extends BaseWidget> widgetClass, Context context, int systemWidgetId) {
        try {
            return widgetClass.getConstructor(Context.class, int.class).newInstance(context, systemWidgetId);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    public synchronized BaseWidget get(Context context, int systemWidgetId, Class<? extends BaseWidget> widgetClass) {
        BaseWidget widget = widgets.get(systemWidgetId);
        if (widget == null) {
            widget = create(widgetClass, context.getApplicationContext(), systemWidgetId);
            widget.loadSound(widget.getData());
            widgets.put(systemWidgetId, widget);
        }
        return widget;
    }

    /**
     * The widget under this id; one not yet made is made from the class of its provider.
     */
    public synchronized BaseWidget get(Context context, int systemWidgetId) {
        BaseWidget widget = widgets.get(systemWidgetId);
        if (widget != null) {
            return widget;
        }
        String provider = AppWidgetManager.getInstance(context).getAppWidgetInfo(systemWidgetId).provider.getClassName();
        try {
            return get(context, systemWidgetId, ((WidgetProvider) Class.forName(provider).newInstance()).widgetClass);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    public synchronized void remove(int systemWidgetId) {
        widgets.remove(systemWidgetId);
    }

    public void broadcast(String action, Bundle extras) {
        List<BaseWidget> placed;
        synchronized (this) {
            placed = new ArrayList<>(widgets.values());
        }
        for (BaseWidget widget : placed) {
            widget.onAction(action, extras);
        }
    }
}
