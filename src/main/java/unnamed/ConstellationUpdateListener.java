/*
 * Stores a freshly fetched constellation fortune in the widget's preferences and then redraws the
 * widget.
 */
package unnamed;

import com.google.gson.Gson;
import com.jalnezo.widget.constellation.data.Constellation;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class ConstellationUpdateListener {
    private final BaseWidget widget;

    public ConstellationUpdateListener(BaseWidget widget) {
        this.widget = widget;
    }

    public void onUpdate(Constellation constellation) {
        // Saved as JSON under "data", which is the key ConstellationFragment reads back.
        widget.prefs.putString("data", new Gson().toJson(constellation));
        // Stamps the day of this update as a compact date string using the device locale.
        widget.prefs.putString("update_date", new SimpleDateFormat("yyyMMdd", Locale.getDefault()).format(new Date()));
        // The redraw happens after both writes, so rendering sees the new data.
        widget.refresh();
    }
}
