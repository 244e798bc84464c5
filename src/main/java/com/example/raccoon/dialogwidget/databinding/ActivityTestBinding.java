package com.example.raccoon.dialogwidget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.example.raccoon.dialogwidget.R;

import unnamed.LayoutBinding;

public final class ActivityTestBinding implements LayoutBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button kill;

  @NonNull
  public final Button widgetList;

  @NonNull
  public final Button gc;

  @NonNull
  public final Button toast;

  @NonNull
  public final Button colorPicker;

  @NonNull
  public final Button mdColorPicker;

  @NonNull
  public final Button pickApps;

  @NonNull
  public final Button exportLog;

  @NonNull
  public final Button egl;

  @NonNull
  public final Button volumeUp;

  @NonNull
  public final Button volumeDown;

  @NonNull
  public final Button mihoyoCommunity;

  @NonNull
  public final Button getUserGameRolesByCookie;

  @NonNull
  public final Button genshinIndex;

  @NonNull
  public final Button dailyNote;

  @NonNull
  public final Button genshinWidget;

  @NonNull
  public final Button unreadInfo;

  @NonNull
  public final Button lyrics;

  @NonNull
  public final Button lunar;

  @NonNull
  public final Button flipClock;

  @NonNull
  public final Button flipClockToBitmap;

  @NonNull
  public final Button shortcutList;

  @NonNull
  public final Button shortcutList2;

  private ActivityTestBinding(@NonNull ScrollView rootView, @NonNull Button kill,
      @NonNull Button widgetList, @NonNull Button gc, @NonNull Button toast,
      @NonNull Button colorPicker, @NonNull Button mdColorPicker, @NonNull Button pickApps,
      @NonNull Button exportLog, @NonNull Button egl, @NonNull Button volumeUp,
      @NonNull Button volumeDown, @NonNull Button mihoyoCommunity,
      @NonNull Button getUserGameRolesByCookie, @NonNull Button genshinIndex,
      @NonNull Button dailyNote, @NonNull Button genshinWidget, @NonNull Button unreadInfo,
      @NonNull Button lyrics, @NonNull Button lunar, @NonNull Button flipClock,
      @NonNull Button flipClockToBitmap, @NonNull Button shortcutList,
      @NonNull Button shortcutList2) {
    this.rootView = rootView;
    this.kill = kill;
    this.widgetList = widgetList;
    this.gc = gc;
    this.toast = toast;
    this.colorPicker = colorPicker;
    this.mdColorPicker = mdColorPicker;
    this.pickApps = pickApps;
    this.exportLog = exportLog;
    this.egl = egl;
    this.volumeUp = volumeUp;
    this.volumeDown = volumeDown;
    this.mihoyoCommunity = mihoyoCommunity;
    this.getUserGameRolesByCookie = getUserGameRolesByCookie;
    this.genshinIndex = genshinIndex;
    this.dailyNote = dailyNote;
    this.genshinWidget = genshinWidget;
    this.unreadInfo = unreadInfo;
    this.lyrics = lyrics;
    this.lunar = lunar;
    this.flipClock = flipClock;
    this.flipClockToBitmap = flipClockToBitmap;
    this.shortcutList = shortcutList;
    this.shortcutList2 = shortcutList2;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_test, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTestBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.kill;
      Button kill = rootView.findViewById(id);
      if (kill == null) {
        break missingId;
      }

      id = R.id.widget_list;
      Button widgetList = rootView.findViewById(id);
      if (widgetList == null) {
        break missingId;
      }

      id = R.id.gc;
      Button gc = rootView.findViewById(id);
      if (gc == null) {
        break missingId;
      }

      id = R.id.toast;
      Button toast = rootView.findViewById(id);
      if (toast == null) {
        break missingId;
      }

      id = R.id.color_picker;
      Button colorPicker = rootView.findViewById(id);
      if (colorPicker == null) {
        break missingId;
      }

      id = R.id.md_color_picker;
      Button mdColorPicker = rootView.findViewById(id);
      if (mdColorPicker == null) {
        break missingId;
      }

      id = R.id.pick_apps;
      Button pickApps = rootView.findViewById(id);
      if (pickApps == null) {
        break missingId;
      }

      id = R.id.export_log;
      Button exportLog = rootView.findViewById(id);
      if (exportLog == null) {
        break missingId;
      }

      id = R.id.egl;
      Button egl = rootView.findViewById(id);
      if (egl == null) {
        break missingId;
      }

      id = R.id.volume_up;
      Button volumeUp = rootView.findViewById(id);
      if (volumeUp == null) {
        break missingId;
      }

      id = R.id.volume_down;
      Button volumeDown = rootView.findViewById(id);
      if (volumeDown == null) {
        break missingId;
      }

      id = R.id.mihoyo_community;
      Button mihoyoCommunity = rootView.findViewById(id);
      if (mihoyoCommunity == null) {
        break missingId;
      }

      id = R.id.get_user_game_roles_by_cookie;
      Button getUserGameRolesByCookie = rootView.findViewById(id);
      if (getUserGameRolesByCookie == null) {
        break missingId;
      }

      id = R.id.genshin_index;
      Button genshinIndex = rootView.findViewById(id);
      if (genshinIndex == null) {
        break missingId;
      }

      id = R.id.daily_note;
      Button dailyNote = rootView.findViewById(id);
      if (dailyNote == null) {
        break missingId;
      }

      id = R.id.genshin_widget;
      Button genshinWidget = rootView.findViewById(id);
      if (genshinWidget == null) {
        break missingId;
      }

      id = R.id.unread_info;
      Button unreadInfo = rootView.findViewById(id);
      if (unreadInfo == null) {
        break missingId;
      }

      id = R.id.lyrics;
      Button lyrics = rootView.findViewById(id);
      if (lyrics == null) {
        break missingId;
      }

      id = R.id.lunar;
      Button lunar = rootView.findViewById(id);
      if (lunar == null) {
        break missingId;
      }

      id = R.id.flip_clock;
      Button flipClock = rootView.findViewById(id);
      if (flipClock == null) {
        break missingId;
      }

      id = R.id.flip_clock_to_bitmap;
      Button flipClockToBitmap = rootView.findViewById(id);
      if (flipClockToBitmap == null) {
        break missingId;
      }

      id = R.id.shortcut_list;
      Button shortcutList = rootView.findViewById(id);
      if (shortcutList == null) {
        break missingId;
      }

      id = R.id.shortcut_list2;
      Button shortcutList2 = rootView.findViewById(id);
      if (shortcutList2 == null) {
        break missingId;
      }

      return new ActivityTestBinding((ScrollView) rootView, kill, widgetList, gc, toast,
          colorPicker, mdColorPicker, pickApps, exportLog, egl, volumeUp, volumeDown,
          mihoyoCommunity, getUserGameRolesByCookie, genshinIndex, dailyNote, genshinWidget,
          unreadInfo, lyrics, lunar, flipClock, flipClockToBitmap, shortcutList, shortcutList2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
