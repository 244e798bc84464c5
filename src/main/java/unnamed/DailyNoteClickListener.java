/*
 * Game-record test action that requests the "dailyNote" record.
 */
package unnamed;

import com.example.raccoon.dialogwidget.app.activity.test.TestActivity;

public class DailyNoteClickListener extends GameRecordClickListener {
    public DailyNoteClickListener(TestActivity activity) {
        super(activity, "dailyNote");
    }
}
