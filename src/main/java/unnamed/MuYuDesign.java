/*
 * Design options for the wooden-fish widget. Each tapped list item writes one fixed value under
 * one style key and then runs onChanged.
 */
package unnamed;

import android.content.Context;
import android.view.Gravity;

import androidx.appcompat.app.AlertDialog;

public class MuYuDesign implements DesignOptions {
    /**
     * LABELS, KEYS and VALUES are aligned by index and must stay the same length. For example,
     * item 3 stores padding 16, and item 10 stores gravity CENTER_HORIZONTAL.
     */
    private static final String[] LABELS = {"方框：显示", "方框：隐藏", "木鱼边距：0dp", "木鱼边距：16dp",
            "文字：黑色", "文字：白色", "文字：红色", "字号：12", "字号：18", "靠左", "居中", "靠右",
            "木鱼：棕色", "木鱼：金色", "背景：白色", "背景：黑色"};
    private static final String[] KEYS = {"square", "square", "padding", "padding",
            "text_color", "text_color", "text_color", "text_size", "text_size", "gravity", "gravity", "gravity",
            "icon_color", "icon_color", "bg_color", "bg_color"};
    /**
     * Colors are stored as RGB without alpha; IconColorStyle adds full opacity when reading
     * "icon_color".
     */
    private static final Object[] VALUES = {true, false, 0, 16,
            0x000000, 0xFFFFFF, 0xE53935, 12, 18, Gravity.START, Gravity.CENTER_HORIZONTAL, Gravity.END,
            0x464141, 0xFFB300, 0xFFFFFF, 0x000000};

    @Override
    public void build(Context context, AlertDialog.Builder dialog, WidgetData data, Runnable onChanged) {
        dialog.setItems(LABELS, (d, which) -> {
            // The value is saved before onChanged runs, so the callback sees the new style.
            data.put(KEYS[which], VALUES[which]);
            onChanged.run();
        });
    }
}
