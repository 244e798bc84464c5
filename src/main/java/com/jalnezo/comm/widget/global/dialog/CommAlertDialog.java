/*
 * Wraps an AlertDialog that is created when the object is built, letting callers set its content
 * and a negative button whose listener receives only the button id.
 */
package com.jalnezo.comm.widget.global.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

public class CommAlertDialog {

    public final AlertDialog dialog;

    public CommAlertDialog(Context context, boolean cancelable) {
        dialog = new AlertDialog.Builder(context).setCancelable(cancelable).create();
    }

    public void setView(View view) {
        dialog.setView(view);
    }

    public void setNegativeButton(String text, OnClickListener listener) {
        // Adapts the platform's two-argument listener and drops the dialog argument; listener must
        // be non-null, or the click throws.
        dialog.setButton(DialogInterface.BUTTON_NEGATIVE, text, (d, which) -> listener.onClick(which));
    }

    public interface OnClickListener {
        void onClick(int which);
    }
}
