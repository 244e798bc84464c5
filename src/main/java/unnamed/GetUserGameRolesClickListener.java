/*
 * A test action that fetches the game roles for the stored cookie and saves the first role's id
 * for later record requests.
 */
package unnamed;

import android.view.View;

import com.example.raccoon.dialogwidget.app.activity.test.TestActivity;

public class GetUserGameRolesClickListener extends TestClickListener {
    public GetUserGameRolesClickListener(TestActivity activity) {
        super(activity);
    }

    @Override
    public void onClick(View v) {
        String cookie = MihoyoApi.prefs.getString("cookie", "");
        // An empty cookie stops the action before any request is made.
        if (cookie.isEmpty()) {
            toast("请先设置米游社 Cookie");
            return;
        }
        // Reads data.list[0].game_uid, so the response must hold at least one role. Only the first
        // role is ever saved.
        show(MihoyoApi.service.getUserGameRolesByCookie(cookie), answer -> MihoyoApi.prefs.putString("role_id",
                answer.getAsJsonObject("data").getAsJsonArray("list").get(0).getAsJsonObject().get("game_uid").getAsString()));
    }
}
