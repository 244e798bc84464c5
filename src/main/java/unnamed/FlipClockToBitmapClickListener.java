/*
 * A test action that renders the shared clock view into a bitmap off-screen and shows the image.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.TextClock;

import com.example.raccoon.dialogwidget.app.activity.test.TestActivity;

public class FlipClockToBitmapClickListener extends TestClickListener {
    public FlipClockToBitmapClickListener(TestActivity activity) {
        super(activity);
    }

    @Override
    public void onClick(View v) {
        TextClock clock = FlipClockClickListener.clock(activity);
        // Zero specs mean UNSPECIFIED in both dimensions, so the clock takes its natural text
        // size.
        clock.measure(0, 0);
        // Layout assigns the bounds; without it getWidth and getHeight would be 0 and createBitmap
        // would fail.
        clock.layout(0, 0, clock.getMeasuredWidth(), clock.getMeasuredHeight());
        Bitmap bitmap = Bitmap.createBitmap(clock.getWidth(), clock.getHeight(), Bitmap.Config.ARGB_8888);
        clock.draw(new Canvas(bitmap));
        activity.showImageDialog(bitmap);
    }
}
