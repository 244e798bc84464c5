package unnamed;

import android.media.AudioAttributes;
import android.media.SoundPool;

import java.util.HashMap;
import java.util.Map;

public class SoundPlayer {

    public static class Holder {
        public static final SoundPlayer INSTANCE = new SoundPlayer();
    }

    public final Map<Integer, Integer> soundIds = new HashMap<>();
    public final SoundPool soundPool = new SoundPool.Builder().setMaxStreams(4)
            .setAudioAttributes(new AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_MEDIA).build()).build();
    public float volume = 1.0F;
}
