package unnamed;

import com.example.raccoon.dialogwidget.R;
import com.jalnezo.widget.sentence.activity.LyricsActivity;

public class UiRefreshTask implements Runnable {
    private final LyricsActivity activity;
    private final LyricsRecord record;

    public UiRefreshTask(LyricsActivity activity, LyricsRecord record) {
        this.activity = activity;
        this.record = record;
    }

    @Override
    public void run() {
        activity.savedTv.setText(activity.getString(R.string.lyrics_saved, record.title, record.count));
    }
}
