package unnamed;

import android.content.Intent;
import android.widget.RemoteViews;

public class RemoteViewsUtils {

    public static Intent fillClickIntent(BaseRemoteViews remoteViews, int viewId, Intent intent) {
        remoteViews.setClickIntent(viewId, intent);
        return intent;
    }

    public static void clearClick(RemoteViews remoteViews, int viewId) {
        remoteViews.setOnClickPendingIntent(viewId, null);
    }
}
