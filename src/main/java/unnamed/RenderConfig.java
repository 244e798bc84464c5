package unnamed;

import android.content.Context;
import android.content.res.Configuration;

public class RenderConfig {
    public final Context context;
    public final WidgetData data;
    public final boolean nightMode;

    public RenderConfig(Context context, WidgetData data) {
        this.context = context;
        this.data = data;
        nightMode = (context.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES;
    }
}
