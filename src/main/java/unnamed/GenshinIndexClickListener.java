/*
 * Game-record test action that requests the "index" record.
 */
package unnamed;

import com.example.raccoon.dialogwidget.app.activity.test.TestActivity;

public class GenshinIndexClickListener extends GameRecordClickListener {
    public GenshinIndexClickListener(TestActivity activity) {
        super(activity, "index");
    }
}
