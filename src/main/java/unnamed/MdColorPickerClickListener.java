/*
 * A test action that lists eight fixed hex colors and toasts the one tapped.
 */
package unnamed;

import android.view.View;

import com.example.raccoon.dialogwidget.app.activity.test.TestActivity;

public class MdColorPickerClickListener extends TestClickListener {
    private static final String[] COLORS = {"#F44336", "#E91E63", "#9C27B0", "#3F51B5", "#2196F3", "#009688", "#4CAF50", "#FFC107"};

    public MdColorPickerClickListener(TestActivity activity) {
        super(activity);
    }

    @Override
    public void onClick(View v) {
        // which indexes COLORS, so the toast shows exactly the string that was listed.
        dialog("MD 取色器").setItems(COLORS, (d, which) -> toast(COLORS[which])).show();
    }
}
