/*
 * A widget that shows a block of to-do text stored in its data under KEY_LINES, or a placeholder
 * string when that text is blank. MiuiTodoDesign edits the same key, and WidgetInfo gives the
 * widget a size of 4 by 2 cells.
 */
package com.jalnezo.widget.todo.miui;

import android.content.Context;

import com.example.raccoon.dialogwidget.R;

import unnamed.BaseRemoteViews;
import unnamed.BaseWidget;
import unnamed.RenderConfig;
import unnamed.WidgetDesign;
import unnamed.WidgetInfo;
import unnamed.WidgetRemoteViews;

@WidgetDesign(MiuiTodoDesign.class)
@WidgetInfo(searchId = 1000 + 130, widgetId = 130,
        previewWidth = 4, previewHeight = 2, needWidth = 4, needHeight = 2,
        widgetName = "待办", widgetDescription = "")
public class MiuiTodo4x2Widget extends BaseWidget {
    /**
     * Shared with MiuiTodoDesign; renaming it would leave text saved under the old key unread.
     */
    public static final String KEY_LINES = "todo_lines";

    public MiuiTodo4x2Widget(Context context, int widgetId) {
        super(context, widgetId);
    }

    @Override
    public BaseRemoteViews buildRemoteViews(RenderConfig config) {
        WidgetRemoteViews remoteViews = new WidgetRemoteViews(this, R.layout.appwidget_miui_todo_4x2);
        // Trimming applies only to display and the blank check, so the stored text keeps its
        // spaces; for example, "  \n " shows the placeholder.
        String lines = config.data.get(KEY_LINES, String.class, "").trim();
        remoteViews.setTextViewText(R.id.todo_tv, lines.isEmpty() ? context.getString(R.string.todo_empty) : lines);
        return remoteViews;
    }
}
