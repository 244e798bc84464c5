/*
 * The base class for test actions that fetch one named game record using the stored cookie and
 * role id.
 */
package unnamed;

import android.view.View;

import com.example.raccoon.dialogwidget.app.activity.test.TestActivity;

public abstract class GameRecordClickListener extends TestClickListener {
    private final String record;

    GameRecordClickListener(TestActivity activity, String record) {
        super(activity);
        this.record = record;
    }

    @Override
    public void onClick(View v) {
        // The role id is saved by GetUserGameRolesClickListener and must exist before any record
        // request.
        String roleId = MihoyoApi.prefs.getString("role_id", "");
        if (roleId.isEmpty()) {
            toast("请先获取游戏角色");
            return;
        }
        // The record name becomes the URL path segment. The result goes to show with a handler
        // that does nothing more.
        show(MihoyoApi.service.getRecord(record, MihoyoApi.prefs.getString("cookie", ""), roleId), answer -> { });
    }
}
