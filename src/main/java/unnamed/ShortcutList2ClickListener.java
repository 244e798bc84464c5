package unnamed;

import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.view.View;

import com.example.raccoon.dialogwidget.app.activity.test.TestActivity;

import java.util.List;

public class ShortcutList2ClickListener extends TestClickListener {
    public ShortcutList2ClickListener(TestActivity activity) {
        super(activity);
    }

    @Override
    public void onClick(View v) {
        List<ShortcutInfo> shortcuts = activity.getSystemService(ShortcutManager.class).getManifestShortcuts();
        String[] labels = new String[shortcuts.size()];
        for (int i = 0; i < labels.length; i++) {
            labels[i] = shortcuts.get(i).getShortLabel().toString();
        }
        dialog("快捷方式列表 2").setItems(labels, null).show();
    }
}
