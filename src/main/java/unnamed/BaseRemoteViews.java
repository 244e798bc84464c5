/*
 * A RemoteViews base class that adds an image tint helper and leaves it to subclasses to decide
 * how a click intent is attached to a view.
 */
package unnamed;

import android.content.Intent;
import android.widget.RemoteViews;

public abstract class BaseRemoteViews extends RemoteViews {

    public BaseRemoteViews(String packageName, int layoutId) {
        super(packageName, layoutId);
    }

    public void setImageColor(int viewId, int argb) {
        // The host calls ImageView.setColorFilter(int) by name with the given color.
        setInt(viewId, "setColorFilter", argb);
    }

    public abstract void setClickIntent(int viewId, Intent intent);
}
