package unnamed;

import com.jalnezo.comm.widget.global.db.AppDatabase;
import com.jalnezo.widget.sentence.activity.LyricsActivity;
import com.xxxlin.core.BaseApplication;

import java.util.List;
import java.util.Objects;

/**
 * Stores the given sentences in the database, then posts a UI refresh
 * for the activity on the main handler.
 */
public final class SaveSentencesTask implements Runnable {
    public final LyricsActivity activity;
    public final List sentences;
    public final LyricsRecord record;

    public SaveSentencesTask(LyricsActivity activity, List sentences, LyricsRecord record) {
        this.activity = activity;
        this.sentences = sentences;
        this.record = record;
    }

    @Override
    public final void run() {
        // A null activity throws here, before any database write, so nothing is stored.
        Objects.requireNonNull(activity);
        AppDatabase.getInstance().sentenceDao().insertAll(sentences);
        // Posted only after insertAll returns, so the refresh follows the stored sentences; if the
        // insert throws, no refresh is posted.
        BaseApplication.handler.post(new UiRefreshTask(activity, record));
    }
}
