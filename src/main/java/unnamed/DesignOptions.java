package unnamed;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

/**
 * A widget's design options on the design screen's dialog; a choice is stored in data, then
 * onChanged runs.
 */
public interface DesignOptions {

    void build(Context context, AlertDialog.Builder dialog, WidgetData data, Runnable onChanged);
}
