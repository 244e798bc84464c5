/*
 * Collects the static shortcuts declared by every installed launcher activity and lists them. It
 * queries all MAIN/LAUNCHER activities together with their meta-data. For each activity that names
 * an android.app.shortcuts XML resource, it parses that XML against the owning app's resources
 * into ShortcutEntry objects and stamps them with the package name. All entries then go into a
 * vertical RecyclerView through ShortcutAdapter, and taps are handled by ShortcutClickListener.
 */
package com.example.raccoon.dialogwidget.app.activity.test;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.Resources;
import android.content.res.XmlResourceParser;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.example.raccoon.dialogwidget.databinding.ActivityTestShortcutBinding;
import com.jalnezo.comm.widget.global.base.BaseAppActivity;

import java.util.ArrayList;
import java.util.List;

import unnamed.LogUtil;
import unnamed.ShortcutAdapter;
import unnamed.ShortcutClickListener;
import unnamed.ShortcutEntry;
import unnamed.ShortcutParser;
import unnamed.WindowStyleHelper;

public class TestShortcutActivity extends BaseAppActivity<ActivityTestShortcutBinding> {

    public static final int DEFAULT_VALUE = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WindowStyleHelper.Holder.INSTANCE.apply(this,true);
        Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_LAUNCHER);
        PackageManager packageManager = getPackageManager();
        // GET_META_DATA is required here. Without it activityInfo.metaData stays null, the check
        // below treats every activity as declaring no shortcuts, and the list comes out empty.
        List<ResolveInfo> resolveInfos = packageManager.queryIntentActivities(intent, PackageManager.GET_META_DATA);
        List<ShortcutEntry> shortcuts = new ArrayList<>();

        // 列出静态快捷方式
        for (ResolveInfo resolveInfo : resolveInfos) {
            List<ShortcutEntry> activityShortcuts;
            try {
                ActivityInfo activityInfo = resolveInfo.activityInfo;
                // An activity without meta-data, or without the shortcuts key, adds an empty list,
                // so it contributes nothing.
                if (activityInfo.metaData == null || !activityInfo.metaData.containsKey("android.app.shortcuts")) {
                    activityShortcuts = new ArrayList<>();
                } else {
                    // loadXmlMetaData gives null when the key does not point to an XML resource.
                    // That case is also treated as having no shortcuts.
                    XmlResourceParser parser = activityInfo.loadXmlMetaData(packageManager, "android.app.shortcuts");
                    if (parser == null) {
                        activityShortcuts = new ArrayList<>();
                    } else {
                        try {
                            // These are the resources of the app that owns the XML, so references
                            // inside the shortcut definitions resolve against that app and not
                            // against this one.
                            Resources resources = packageManager.getResourcesForApplication(resolveInfo.activityInfo.applicationInfo);
                            activityShortcuts = ShortcutParser.parseShortcuts(parser, resources);
                        } finally {
                            // The parser is closed even when parsing throws. The exception then
                            // reaches the catch below.
                            parser.close();
                        }
                        // Each entry gets the package name of the activity it was declared on, set
                        // after parsing is done.
                        for (ShortcutEntry shortcut : activityShortcuts) {
                            shortcut.packageName = resolveInfo.activityInfo.packageName;
                        }
                    }

                }
            } catch (Exception e) {
                // Any failure for one activity, such as an uninstalled package or a parse error,
                // is logged and replaced by an empty list. The loop then moves on, so one bad app
                // does not stop the whole listing.
                e.printStackTrace();
                LogUtil.e(e.getMessage());
                activityShortcuts = new ArrayList<>();
            }
            shortcuts.addAll(activityShortcuts);
        }
        ShortcutAdapter adapter = new ShortcutAdapter(this, this, packageManager);
        adapter.listener = new ShortcutClickListener(this);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this,LinearLayoutManager.VERTICAL,false));
        binding.recyclerView.setAdapter(adapter);
        // The adapter's item list is filled in place, and notifyDataSetChanged makes the
        // RecyclerView rebind every row.
        adapter.items.clear();
        adapter.items.addAll(shortcuts);
        adapter.notifyDataSetChanged();
    }


}
