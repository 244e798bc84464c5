package unnamed;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.view.View;

import com.example.raccoon.dialogwidget.app.activity.test.TestActivity;

import java.util.ArrayList;
import java.util.List;

public class PickAppsClickListener extends TestClickListener {
    public PickAppsClickListener(TestActivity activity) {
        super(activity);
    }

    @Override
    public void onClick(View v) {
        PackageManager packageManager = activity.getPackageManager();
        List<ResolveInfo> apps = packageManager.queryIntentActivities(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER), 0);
        String[] labels = new String[apps.size()];
        for (int i = 0; i < labels.length; i++) {
            labels[i] = apps.get(i).loadLabel(packageManager).toString();
        }
        boolean[] checked = new boolean[labels.length];
        dialog("选择应用").setMultiChoiceItems(labels, checked, (d, which, isChecked) -> { }).setPositiveButton(android.R.string.ok, (d, which) -> {
            List<String> chosen = new ArrayList<>();
            for (int i = 0; i < labels.length; i++) {
                if (checked[i]) {
                    chosen.add(labels[i]);
                }
            }
            toast("已选：" + String.join("、", chosen));
        }).show();
    }
}
