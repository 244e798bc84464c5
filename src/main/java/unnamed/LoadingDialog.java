/*
 * Wraps a dialog containing only a progress spinner.
 */
package unnamed;

import android.content.Context;
import android.widget.ProgressBar;

import androidx.appcompat.app.AlertDialog;

public class LoadingDialog {
    public final AlertDialog dialog;

    public LoadingDialog(Context context) {
        // The user cannot cancel it, so code must dismiss it.
        dialog = new AlertDialog.Builder(context).setView(new ProgressBar(context)).setCancelable(false).create();
    }
}
