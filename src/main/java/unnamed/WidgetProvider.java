package unnamed;

import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;

import com.jalnezo.comm.widget.sdk.AppWidgetCenter;

public class WidgetProvider extends AppWidgetProvider {
    public final Class<? extends BaseWidget> widgetClass;

    public WidgetProvider(Class<? extends BaseWidget> widgetClass) {
        this.widgetClass = widgetClass;
    }

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        for (int appWidgetId : appWidgetIds) {
            AppWidgetCenter.instance.get(context, appWidgetId, widgetClass).refresh();
        }
    }
}
