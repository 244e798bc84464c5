/*
 * Caches one widget object per system widget id and builds missing ones by reflection. The
 * two-argument get finds the provider class that AppWidgetManager has registered for the id,
 * creates an instance to read its widgetClass, and passes that to the three-argument get. That
 * method constructs the widget, loads its sound and caches it. broadcast hands an action to every
 * cached widget.
 */
package com.jalnezo.comm.widget.sdk;

import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import unnamed.BaseWidget;
import unnamed.WidgetProvider;

public class AppWidgetCenter {

    public static final AppWidgetCenter instance = new AppWidgetCenter();

    private final Map<Integer, BaseWidget> widgets = new HashMap<>();

    /**
     * The widget class needs a public constructor taking (Context, int).
     */
    public static BaseWidget create(Class<? extends BaseWidget> widgetClass, Context context, int systemWidgetId) {
        try {
            return widgetClass.getConstructor(Context.class, int.class).newInstance(context, systemWidgetId);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    public BaseWidget get(Context context, int systemWidgetId, Class<? extends BaseWidget> widgetClass) {
        BaseWidget widget = widgets.get(systemWidgetId);
        if (widget == null) {
            // The application context is what gets stored, so a cached widget does not keep alive
            // the activity or service that first asked for it.
            widget = create(widgetClass, context.getApplicationContext(), systemWidgetId);
            // loadSound runs once per cached widget, when the widget is first created.
            widget.loadSound(widget.getData());
            widgets.put(systemWidgetId, widget);
        }
        return widget;
    }

    public BaseWidget get(Context context, int systemWidgetId) {
        BaseWidget widget = widgets.get(systemWidgetId);
        if (widget != null) {
            return widget;
        }
        try {
            String provider = AppWidgetManager.getInstance(context).getAppWidgetInfo(systemWidgetId).provider.getClassName();
            // The provider class needs a public no-argument constructor and must extend
            // WidgetProvider; for an id that AppWidgetManager does not know, getAppWidgetInfo
            // returns null.
            return get(context, systemWidgetId, ((WidgetProvider) Class.forName(provider).newInstance()).widgetClass);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    public void broadcast(String action, Bundle extras) {
        // The loop runs over a copy, so a widget that adds to the cache inside onAction does not
        // cause a ConcurrentModificationException.
        for (BaseWidget widget : new ArrayList<>(widgets.values())) {
            widget.onAction(action, extras);
        }
    }
}
