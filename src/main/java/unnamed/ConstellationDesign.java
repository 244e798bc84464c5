/*
 * Design options that list the twelve constellation names as dialog items and save the one picked
 * into the widget data.
 */
package unnamed;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

public class ConstellationDesign implements DesignOptions {

    @Override
    public void build(Context context, AlertDialog.Builder dialog, WidgetData data, Runnable onChanged) {
        // The map keeps insertion order, so the items appear in the same order as
        // ConstellationIcons' table.
        String[] names = ConstellationIcons.ICONS.keySet().toArray(new String[0]);
        dialog.setItems(names, (d, which) -> {
            // which indexes the same array that was shown. The name is stored before onChanged
            // runs, so the callback sees the new choice.
            data.put("constellation_name", names[which]);
            onChanged.run();
        });
    }
}
