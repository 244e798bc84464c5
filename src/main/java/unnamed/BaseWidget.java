/*
 * The base class for home-screen widgets. Each instance is bound to one system widget id and gets
 * its own preference and storage files. refresh renders through the subclass's buildRemoteViews
 * and pushes the result to AppWidgetManager. createPreview renders the same views locally. The
 * remaining hooks are no-op defaults for subclasses to override.
 */
package unnamed;

import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

public abstract class BaseWidget {
    public final Context context;
    public final int systemWidgetId;
    public final String serialId;
    public final WidgetPrefs prefs;
    public final WidgetStorage storage;

    public BaseWidget(Context context, int widgetId) {
        this.context = context;
        this.systemWidgetId = widgetId;
        // The key combines the simple class name and the id, for example "MuYuWidget_12". Two
        // widget types with the same system id therefore keep separate "prefs_" and "store_"
        // files.
        serialId = getClass().getSimpleName() + "_" + widgetId;
        prefs = new WidgetPrefs(context, "prefs_" + serialId);
        storage = new WidgetStorage(new WidgetPrefs(context, "store_" + serialId));
    }

    public WidgetInfo getWidgetInfo() {
        // Returns null when the subclass has no WidgetInfo annotation.
        return getClass().getAnnotation(WidgetInfo.class);
    }

    public WidgetData getData() {
        return new WidgetData(context, serialId);
    }

    public void refresh() {
        // Each refresh builds a new WidgetData, so rendering sees whatever is currently stored.
        AppWidgetManager.getInstance(context).updateAppWidget(systemWidgetId, buildRemoteViews(new RenderConfig(context, getData())));
    }

    public void showTip(Context context, String tip) {
        Toast.makeText(context, tip, Toast.LENGTH_SHORT).show();
    }

    public boolean shouldShowDetail() {
        // True only when this instance is not bound to a real system widget.
        return systemWidgetId == AppWidgetManager.INVALID_APPWIDGET_ID;
    }

    public void onAction(String action, Bundle extras) {
    }

    /**
     * Always reports the click as handled, after delegating to handleClick.
     */
    public boolean onClick(Context context, Intent intent, int viewId) {
        handleClick(context, intent, viewId);
        return true;
    }

    public void handleClick(Context context, Intent intent, int viewId) {
    }

    public boolean onDataChanged(WidgetData data) {
        return false;
    }

    public View createPreview(RenderConfig config) {
        // Inflates the remote layout in-process with no parent, which gives a plain View for
        // previews.
        return buildRemoteViews(config).apply(config.context, null);
    }

    public abstract BaseRemoteViews buildRemoteViews(RenderConfig config);

    public void loadSound(WidgetData data) {
    }
}
