/*
 * A test action that shows a large ticking clock in a dialog. The clock factory is shared with the
 * bitmap variant.
 */
package unnamed;

import android.content.Context;
import android.text.format.DateFormat;
import android.view.Gravity;
import android.view.View;
import android.widget.TextClock;

import com.example.raccoon.dialogwidget.app.activity.test.TestActivity;

public class FlipClockClickListener extends TestClickListener {
    public FlipClockClickListener(TestActivity activity) {
        super(activity);
    }

    /**
     * Package-visible and static so that FlipClockToBitmapClickListener can build the same clock.
     */
    static TextClock clock(Context context) {
        TextClock clock = new TextClock(context);
        // Both formats are identical, so the display is 24-hour whatever the system setting is.
        clock.setFormat12Hour("HH:mm:ss");
        clock.setFormat24Hour("HH:mm:ss");
        // The single-argument setTextSize is in sp.
        clock.setTextSize(48);
        clock.setGravity(Gravity.CENTER);
        // A clock shows the time once attached; the picture of a detached one needs it now.
        clock.setText(DateFormat.format("HH:mm:ss", System.currentTimeMillis()));
        return clock;
    }

    @Override
    public void onClick(View v) {
        dialog("翻页时钟").setView(clock(activity)).show();
    }
}
