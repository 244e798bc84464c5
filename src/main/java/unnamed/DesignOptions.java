package unnamed;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

/**
 * A widget's design options, shown in the design screen's dialog.
 */
public interface DesignOptions {

    /**
     * Puts the options on the dialog; a choice is stored in data, then onChanged runs.
     */
    void build(Context context, AlertDialog.Builder dialog, WidgetData data, Runnable onChanged);
}
