package unnamed;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.example.raccoon.dialogwidget.app.AppCoreService;
import com.jalnezo.comm.widget.global.utils.UsageStatsUtils;

public class WidgetRemoteViews extends BaseRemoteViews {
    public final BaseWidget widget;
    public final Context context;
    public final int position = -1;
    public final int systemWidgetId;
    public final String serialId;
    public final int widgetId;

    public WidgetRemoteViews(BaseWidget widget, int layoutId) {
        super(widget.context.getPackageName(), layoutId);
        this.widget = widget;
        context = widget.context;
        systemWidgetId = widget.systemWidgetId;
        serialId = widget.serialId;
        widgetId = widget.getWidgetInfo().widgetId();
    }

    @Override
    public void setClickIntent(int viewId, Intent intent) {
        Intent click = new Intent("action_widget_click").setClass(context, AppCoreService.class).putExtras(intent)
                .putExtra("_widget_id", widgetId)
                .putExtra("_system_widget_id", systemWidgetId)
                .putExtra("_serial_id", serialId)
                .putExtra("_view_id", viewId);
        int flags = PendingIntent.FLAG_UPDATE_CURRENT | (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S ? PendingIntent.FLAG_MUTABLE : 0);
        int requestCode = UsageStatsUtils.nextRequestCode();
        setOnClickPendingIntent(viewId, Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                ? PendingIntent.getForegroundService(context, requestCode, click, flags)
                : PendingIntent.getService(context, requestCode, click, flags));
    }
}
