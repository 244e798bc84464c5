/*
 * Status views that prompt the user to log in and attach a click intent flagged "login".
 */
package unnamed;

import android.content.Intent;

import com.example.raccoon.dialogwidget.R;

public class LoginStatusViews extends StatusViews {

    public LoginStatusViews(BaseWidget widget, int color, int dataCount) {
        super(widget, color, dataCount);
    }

    @Override
    public void fillStatus(int dataCount) {
        setImageViewResource(R.id.status_img, R.drawable.img_status_login);
        setTips(context.getString(R.string.please_login), dataCount);
        // The "flag" extra tells the click target which status was tapped.
        setClickIntent(R.id.comm_status_layout, new Intent().putExtra("flag", "login"));
    }
}
