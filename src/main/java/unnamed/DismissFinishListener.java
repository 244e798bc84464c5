/*
 * Closes out the design activity: once the watched dialog is dismissed, by any means, the activity
 * finishes and its task is removed too.
 */
package unnamed;

import android.content.DialogInterface;

import com.example.raccoon.dialogwidget.app.activity.WidgetDesignActivity;

public final class DismissFinishListener implements DialogInterface.OnDismissListener {
    public final WidgetDesignActivity activity;

    public DismissFinishListener(WidgetDesignActivity widgetDesignActivity) {
        this.activity = widgetDesignActivity;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        this.activity.finishAndRemoveTask();
    }
}
