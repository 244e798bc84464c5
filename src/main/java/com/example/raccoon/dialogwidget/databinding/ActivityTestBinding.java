/*
 * Binds the test activity layout. inflate builds the view tree with no parent, and the constructor
 * looks up each button once by id, so callers use the public fields instead of repeated lookups.
 * getRoot returns the view to pass to setContentView.
 */
package com.example.raccoon.dialogwidget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

import com.example.raccoon.dialogwidget.R;

import unnamed.LayoutBinding;

public final class ActivityTestBinding implements LayoutBinding {
  private final View rootView;
  /**
   * Field names are the layout ids in camel case, e.g. widget_list becomes widgetList and
   * shortcut_list2 becomes shortcutList2.
   */
  public final Button kill;
  public final Button widgetList;
  public final Button gc;
  public final Button toast;
  public final Button colorPicker;
  public final Button mdColorPicker;
  public final Button pickApps;
  public final Button exportLog;
  public final Button egl;
  public final Button volumeUp;
  public final Button volumeDown;
  public final Button mihoyoCommunity;
  public final Button getUserGameRolesByCookie;
  public final Button genshinIndex;
  public final Button dailyNote;
  public final Button genshinWidget;
  public final Button unreadInfo;
  public final Button lyrics;
  public final Button lunar;
  public final Button flipClock;
  public final Button flipClockToBitmap;
  public final Button shortcutList;
  public final Button shortcutList2;

  /**
   * Any field is null if the layout has no view with that id, because findViewById returns null in
   * that case.
   */
  private ActivityTestBinding(View rootView) {
    this.rootView = rootView;
    kill = rootView.findViewById(R.id.kill);
    widgetList = rootView.findViewById(R.id.widget_list);
    gc = rootView.findViewById(R.id.gc);
    toast = rootView.findViewById(R.id.toast);
    colorPicker = rootView.findViewById(R.id.color_picker);
    mdColorPicker = rootView.findViewById(R.id.md_color_picker);
    pickApps = rootView.findViewById(R.id.pick_apps);
    exportLog = rootView.findViewById(R.id.export_log);
    egl = rootView.findViewById(R.id.egl);
    volumeUp = rootView.findViewById(R.id.volume_up);
    volumeDown = rootView.findViewById(R.id.volume_down);
    mihoyoCommunity = rootView.findViewById(R.id.mihoyo_community);
    getUserGameRolesByCookie = rootView.findViewById(R.id.get_user_game_roles_by_cookie);
    genshinIndex = rootView.findViewById(R.id.genshin_index);
    dailyNote = rootView.findViewById(R.id.daily_note);
    genshinWidget = rootView.findViewById(R.id.genshin_widget);
    unreadInfo = rootView.findViewById(R.id.unread_info);
    lyrics = rootView.findViewById(R.id.lyrics);
    lunar = rootView.findViewById(R.id.lunar);
    flipClock = rootView.findViewById(R.id.flip_clock);
    flipClockToBitmap = rootView.findViewById(R.id.flip_clock_to_bitmap);
    shortcutList = rootView.findViewById(R.id.shortcut_list);
    shortcutList2 = rootView.findViewById(R.id.shortcut_list2);
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static ActivityTestBinding inflate(LayoutInflater inflater) {
    // With a null parent and attachToRoot false, the root's XML layout params are not applied
    // until the view is added to a parent such as the activity content.
    return new ActivityTestBinding(inflater.inflate(R.layout.activity_test, null, false));
  }
}
