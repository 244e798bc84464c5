/*
 * A debug screen: after the base class sets up the activity, it applies a window style, logs the
 * launching intent's data URI if there is one, and then gives each button in the bound layout its
 * own click listener. Most listeners are built with this activity. KillClickListener,
 * GcClickListener and LunarClickListener use shared INSTANCE objects that get no activity.
 * showImageDialog is public, so any code that holds this activity can use it to preview a bitmap
 * in a dialog.
 */
package com.example.raccoon.dialogwidget.app.activity.test;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.example.raccoon.dialogwidget.databinding.ActivityTestBinding;
import com.jalnezo.comm.widget.global.base.BaseAppActivity;
import com.jalnezo.comm.widget.global.databinding.CommViewFeatureBgPictureDialogPreviewBinding;
import com.jalnezo.comm.widget.global.dialog.CommAlertDialog;

import unnamed.ColorPickerClickListener;
import unnamed.DailyNoteClickListener;
import unnamed.EglClickListener;
import unnamed.ExportLogClickListener;
import unnamed.FlipClockClickListener;
import unnamed.FlipClockToBitmapClickListener;
import unnamed.GcClickListener;
import unnamed.GenshinIndexClickListener;
import unnamed.GenshinWidgetClickListener;
import unnamed.GetUserGameRolesClickListener;
import unnamed.KillClickListener;
import unnamed.LogUtil;
import unnamed.LunarClickListener;
import unnamed.LyricsClickListener;
import unnamed.MdColorPickerClickListener;
import unnamed.MihoyoCommunityClickListener;
import unnamed.PickAppsClickListener;
import unnamed.ShortcutList2ClickListener;
import unnamed.ShortcutListClickListener;
import unnamed.ToastClickListener;
import unnamed.UnreadInfoClickListener;
import unnamed.VolumeDownClickListener;
import unnamed.VolumeUpClickListener;
import unnamed.WidgetListClickListener;
import unnamed.WindowStyleHelper;

public class TestActivity extends BaseAppActivity<ActivityTestBinding> {

    public static final int DEFAULT_VALUE = 0;

    public int counter = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding fields used below are not assigned in this class. They come from
        // BaseAppActivity, so super.onCreate has to run before this line and before the listener
        // wiring.
        WindowStyleHelper.Holder.INSTANCE.apply(this, true);

        // getData() is null when the activity is started without a data URI, as a plain launch
        // would be. In that case nothing is logged and setup goes on as usual.
        Uri uri = getIntent().getData();

        if (uri != null) {
            LogUtil.d("uri="+uri);
        }

        // Each assignment replaces any listener the view already had, so a button keeps only the
        // last listener set on it here.
        binding.kill.setOnClickListener(KillClickListener.INSTANCE);
        binding.widgetList.setOnClickListener(new WidgetListClickListener(this));
        binding.gc.setOnClickListener(GcClickListener.INSTANCE);
        binding.toast.setOnClickListener(new ToastClickListener(this));
        binding.colorPicker.setOnClickListener(new ColorPickerClickListener(this));
        binding.mdColorPicker.setOnClickListener(new MdColorPickerClickListener(this));

        binding.pickApps.setOnClickListener(new PickAppsClickListener(this));

        binding.exportLog.setOnClickListener(new ExportLogClickListener(this));

        binding.egl.setOnClickListener(new EglClickListener(this));

        binding.volumeUp.setOnClickListener(new VolumeUpClickListener(this));
        binding.volumeDown.setOnClickListener(new VolumeDownClickListener(this));

        binding.mihoyoCommunity.setOnClickListener(new MihoyoCommunityClickListener(this));
        binding.getUserGameRolesByCookie.setOnClickListener(new GetUserGameRolesClickListener(this));
        binding.genshinIndex.setOnClickListener(new GenshinIndexClickListener(this));
        binding.dailyNote.setOnClickListener(new DailyNoteClickListener(this));
        binding.genshinWidget.setOnClickListener(new GenshinWidgetClickListener(this));

        binding.unreadInfo.setOnClickListener(new UnreadInfoClickListener(this));

        binding.lyrics.setOnClickListener(new LyricsClickListener(this));
        binding.lunar.setOnClickListener(LunarClickListener.INSTANCE);

        binding.flipClock.setOnClickListener(new FlipClockClickListener(this));
        binding.flipClockToBitmap.setOnClickListener(new FlipClockToBitmapClickListener(this));

        binding.shortcutList.setOnClickListener(new ShortcutListClickListener(this));

        binding.shortcutList2.setOnClickListener(new ShortcutList2ClickListener(this));

    }

    /**
     * Inflates a new preview layout on each call and puts the bitmap into its image view. It then
     * wraps the layout's root in a new CommAlertDialog and shows that dialog, so two calls give
     * two separate dialogs.
     */
    public final void showImageDialog(Bitmap bitmap) {
        CommViewFeatureBgPictureDialogPreviewBinding binding = CommViewFeatureBgPictureDialogPreviewBinding.inflate(LayoutInflater.from(this));
        binding.img.setImageBitmap(bitmap);
        CommAlertDialog commAlertDialog = new CommAlertDialog(this, false);
        commAlertDialog.setView(binding.getRoot());
        // The close button's handler is empty and does nothing itself. Whatever happens on close
        // is left to CommAlertDialog.
        commAlertDialog.setNegativeButton("关闭", which -> { });
        commAlertDialog.dialog.show();
    }


}
