package unnamed;

import android.content.pm.LauncherApps;
import android.content.pm.ShortcutInfo;
import android.os.Process;
import android.view.View;

import com.example.raccoon.dialogwidget.app.activity.test.TestActivity;

import java.util.List;

public class ShortcutList2ClickListener extends TestClickListener {
    public ShortcutList2ClickListener(TestActivity activity) {
        super(activity);
    }

    @Override
    public void onClick(View v) {
        LauncherApps.ShortcutQuery query = new LauncherApps.ShortcutQuery().setPackage(activity.getPackageName())
                .setQueryFlags(LauncherApps.ShortcutQuery.FLAG_MATCH_MANIFEST);
        try {
            List<ShortcutInfo> shortcuts = activity.getSystemService(LauncherApps.class).getShortcuts(query, Process.myUserHandle());
            String[] labels = new String[shortcuts.size()];
            for (int i = 0; i < labels.length; i++) {
                labels[i] = shortcuts.get(i).getShortLabel().toString();
            }
            dialog("快捷方式列表 2").setItems(labels, null).show();
        } catch (RuntimeException e) {
            toast(e.getMessage());
        }
    }
}
