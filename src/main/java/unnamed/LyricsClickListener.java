/*
 * A test action that opens LyricsActivity.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.example.raccoon.dialogwidget.app.activity.test.TestActivity;
import com.jalnezo.widget.sentence.activity.LyricsActivity;

public class LyricsClickListener extends TestClickListener {
    public LyricsClickListener(TestActivity activity) {
        super(activity);
    }

    @Override
    public void onClick(View v) {
        activity.startActivity(new Intent(activity, LyricsActivity.class));
    }
}
