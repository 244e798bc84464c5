/*
 * A hook that fills a settings dialog, writes the chosen values into WidgetData and then runs
 * onChanged.
 */
package unnamed;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

public interface DesignOptions {

    void build(Context context, AlertDialog.Builder dialog, WidgetData data, Runnable onChanged);
}
