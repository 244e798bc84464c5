package unnamed;

import android.media.AudioManager;

import com.example.raccoon.dialogwidget.app.activity.test.TestActivity;

public class VolumeDownClickListener extends VolumeUpClickListener {
    public VolumeDownClickListener(TestActivity activity) {
        super(activity, AudioManager.ADJUST_LOWER);
    }
}
