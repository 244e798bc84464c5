/*
 * A test-screen action that opens a dialog with three 0–255 sliders for red, green and blue. On OK
 * it toasts the resulting hex color.
 */
package unnamed;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import com.example.raccoon.dialogwidget.app.activity.test.TestActivity;

public class ColorPickerClickListener extends TestClickListener {
    public ColorPickerClickListener(TestActivity activity) {
        super(activity);
    }

    @Override
    public void onClick(View v) {
        LinearLayout layout = new LinearLayout(activity);
        layout.setOrientation(LinearLayout.VERTICAL);
        SeekBar[] rgb = new SeekBar[3];
        for (int i = 0; i < rgb.length; i++) {
            rgb[i] = new SeekBar(activity);
            // A maximum of 255 keeps each channel within one byte, so %02X always prints exactly
            // two digits.
            rgb[i].setMax(255);
            layout.addView(rgb[i]);
        }
        // For example, progress values 255, 128 and 0 give "#FF8000".
        dialog("取色器").setView(layout).setPositiveButton(android.R.string.ok, (d, which) ->
                toast(String.format("#%02X%02X%02X", rgb[0].getProgress(), rgb[1].getProgress(), rgb[2].getProgress()))).show();
    }
}
