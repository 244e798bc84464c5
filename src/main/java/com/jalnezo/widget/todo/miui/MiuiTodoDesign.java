/*
 * Fills the widget's settings dialog with one text field loaded from KEY_LINES; pressing OK writes
 * the field back and runs onChanged.
 */
package com.jalnezo.widget.todo.miui;

import android.content.Context;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import com.example.raccoon.dialogwidget.R;

import unnamed.DesignOptions;
import unnamed.WidgetData;

public class MiuiTodoDesign implements DesignOptions {

    @Override
    public void build(Context context, AlertDialog.Builder dialog, WidgetData data, Runnable onChanged) {
        EditText lines = new EditText(context);
        lines.setHint(R.string.todo_design_hint);
        lines.setText(data.get(MiuiTodo4x2Widget.KEY_LINES, String.class, ""));
        // Data is only written on OK, so cancelling leaves it as it was; onChanged runs after put,
        // so the widget sees the new text.
        dialog.setView(lines).setPositiveButton(android.R.string.ok, (d, which) -> {
            data.put(MiuiTodo4x2Widget.KEY_LINES, lines.getText().toString());
            onChanged.run();
        });
    }
}
