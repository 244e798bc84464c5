package unnamed;

import android.content.Intent;
import android.view.View;

import com.example.raccoon.dialogwidget.app.activity.test.TestActivity;
import com.example.raccoon.dialogwidget.app.activity.test.TestShortcutActivity;

public class ShortcutListClickListener extends TestClickListener {
    public ShortcutListClickListener(TestActivity activity) {
        super(activity);
    }

    @Override
    public void onClick(View v) {
        activity.startActivity(new Intent(activity, TestShortcutActivity.class));
    }
}
