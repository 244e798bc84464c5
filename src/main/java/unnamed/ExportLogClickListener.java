/*
 * A test action that shares the app's log file through a chooser, or reports that no log exists
 * yet.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import androidx.core.content.FileProvider;

import com.example.raccoon.dialogwidget.app.activity.test.TestActivity;

public class ExportLogClickListener extends TestClickListener {
    public ExportLogClickListener(TestActivity activity) {
        super(activity);
    }

    @Override
    public void onClick(View v) {
        // Before anything has been logged the file does not exist, so there is nothing to share.
        if (!LogUtil.logFile().exists()) {
            toast("还没有日志");
            return;
        }
        // The authority is the package name plus ".fileprovider" and must match a declared
        // provider. The read grant lets the receiving app open the content URI.
        Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain").addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                .putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileprovider", LogUtil.logFile()));
        activity.startActivity(Intent.createChooser(send, "导出日志"));
    }
}
