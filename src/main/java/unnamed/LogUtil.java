/*
 * Writes log lines both to logcat under one tag and to a log.txt file in the app's files
 * directory, each line prefixed with a timestamp and a level letter.
 */
package unnamed;

import android.util.Log;

import com.jalnezo.comm.widget.global.utils.UsageStatsUtils;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class LogUtil {

    private static final String TAG = "DialogWidget";

    public static void d(String msg) {
        Log.d(TAG, msg);
        append("D", msg);
    }

    public static void e(String msg) {
        Log.e(TAG, msg);
        append("E", msg);
    }

    public static File logFile() {
        // ExportLogClickListener shares this same file.
        return new File(UsageStatsUtils.getContext().getFilesDir(), "log.txt");
    }

    /**
     * Synchronized so concurrent callers never interleave lines. Each call reopens the file in
     * append mode and closes it again.
     */
    private static synchronized void append(String level, String msg) {
        // Millisecond timestamps keep the order of entries written close together distinguishable.
        String time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.getDefault()).format(new Date());
        try (FileWriter writer = new FileWriter(logFile(), true)) {
            writer.write(time + " " + level + " " + msg + "\n");
        } catch (IOException e) {
            // A failed write is only reported to logcat; the caller is not affected.
            Log.e(TAG, "log file", e);
        }
    }
}
