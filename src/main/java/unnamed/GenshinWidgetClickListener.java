/*
 * Game-record test action that requests the "widget" record.
 */
package unnamed;

import com.example.raccoon.dialogwidget.app.activity.test.TestActivity;

public class GenshinWidgetClickListener extends GameRecordClickListener {
    public GenshinWidgetClickListener(TestActivity activity) {
        super(activity, "widget");
    }
}
