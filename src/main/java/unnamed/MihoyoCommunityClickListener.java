/*
 * A test action that edits the stored cookie in a dialog and saves it on OK.
 */
package unnamed;

import android.view.View;
import android.widget.EditText;

import com.example.raccoon.dialogwidget.app.activity.test.TestActivity;

public class MihoyoCommunityClickListener extends TestClickListener {
    public MihoyoCommunityClickListener(TestActivity activity) {
        super(activity);
    }

    @Override
    public void onClick(View v) {
        EditText cookie = new EditText(activity);
        // Pre-filled with the saved cookie, so OK without edits saves it again.
        cookie.setText(MihoyoApi.prefs.getString("cookie", ""));
        dialog("米游社 Cookie").setView(cookie).setPositiveButton(android.R.string.ok, (d, which) -> {
            // Only zero-length text is rejected; whitespace still counts as a value.
            if (cookie.length() == 0) {
                toast("Cookie 不能为空");
            } else {
                MihoyoApi.prefs.putString("cookie", cookie.getText().toString());
                toast("Cookie 已保存");
            }
        }).show();
    }
}
