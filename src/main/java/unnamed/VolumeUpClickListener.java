package unnamed;

import android.content.Context;
import android.media.AudioManager;
import android.view.View;

import com.example.raccoon.dialogwidget.app.activity.test.TestActivity;

public class VolumeUpClickListener extends TestClickListener {
    private final int direction;

    public VolumeUpClickListener(TestActivity activity) {
        this(activity, AudioManager.ADJUST_RAISE);
    }

    VolumeUpClickListener(TestActivity activity, int direction) {
        super(activity);
        this.direction = direction;
    }

    @Override
    public void onClick(View v) {
        ((AudioManager) activity.getSystemService(Context.AUDIO_SERVICE)).adjustStreamVolume(AudioManager.STREAM_MUSIC, direction, AudioManager.FLAG_SHOW_UI);
    }
}
