/*
 * Counts daily knocks on a tapped wooden-fish image, plays a sound for each knock and shows
 * today's total. onClick writes the count and the time of the latest knock to storage.store, sets
 * a click flag in prefs, then calls refresh. buildRemoteViews uses that flag to re-add the child
 * layouts and then clears it, so only the render right after a knock does this. getKnockCountToday
 * ties the count to the calendar day through the stored time. A knock is audible only once
 * loadSound has run.
 */
package com.jalnezo.widget.constellation;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;

import com.example.raccoon.dialogwidget.R;
import com.example.raccoon.dialogwidget.app.AppCoreService;
import com.jalnezo.comm.widget.global.utils.UsageStatsUtils;
import com.jalnezo.comm.widget.sdk.activity.SDKFunctionActivity;

import java.util.Locale;

import unnamed.AppUtils;
import unnamed.BackgroundMode;
import unnamed.BackgroundViews;
import unnamed.BaseRemoteViews;
import unnamed.BaseWidget;
import unnamed.GongdeDetailFragment;
import unnamed.GravityStyle;
import unnamed.IconColorStyle;
import unnamed.MuYuDesign;
import unnamed.PaddingStyle;
import unnamed.RemoteViewsUtils;
import unnamed.RenderConfig;
import unnamed.SoundPlayer;
import unnamed.SquareStyle;
import unnamed.TextColorStyle;
import unnamed.TextSizeStyle;
import unnamed.WidgetData;
import unnamed.WidgetDesign;
import unnamed.WidgetInfo;
import unnamed.WidgetRemoteViews;

/**
 * 功德计数器
 */
@WidgetDesign(MuYuDesign.class)
@WidgetInfo(searchId = 1000 + 117, widgetId = 117,
        previewWidth = 2, previewHeight = 2, needWidth = 2, needHeight = 2,
        widgetName = "电子木鱼", widgetDescription = "")
public class MuYuWidget extends BaseWidget {
    public MuYuWidget(Context context, int widgetId) {
        super(context, widgetId);
    }


    @Override
    public void loadSound(WidgetData data) {
        // The sound pool is shared through a holder, and the map check makes repeated calls load
        // the resource only once.
        SoundPlayer player = SoundPlayer.Holder.INSTANCE;
        if (!player.soundIds.containsKey(R.raw.muyu)) {
            player.soundIds.put(R.raw.muyu, player.soundPool.load(context, R.raw.muyu, 1));
        }
    }

    @Override
    public boolean onClick(Context context, Intent intent, int viewId) {
        if (viewId == R.id.muyu_layout) {
            //功德++
            storage.store.putInt(KEY_KNOCK_COUNT_TODAY,getKnockCountToday() + 1);
            storage.store.putLong(KEY_KNOCK_LATEST_TIME,System.currentTimeMillis());
            // The flag tells the next buildRemoteViews that this render follows a knock.
            prefs.putBoolean(KEY_CLICK,true);
            refresh();

            //敲击音效
            SoundPlayer player = SoundPlayer.Holder.INSTANCE;
            Integer soundId = player.soundIds.get(R.raw.muyu);
            // A missing id means loadSound has not loaded this resource, so the knock is counted
            // without sound.
            if (soundId != null) {
                player.soundPool.play(soundId, player.volume, player.volume, 1, 0, 1.0F);
            }
            return true;
        }

        if (viewId == R.id.detail_img) {
            SDKFunctionActivity.openWithIntent(this,context, GongdeDetailFragment.class,intent);
            return false;
        }


        return false;
    }

    @Override
    public BaseRemoteViews buildRemoteViews(RenderConfig config) {
        WidgetData data = config.data;

        WidgetRemoteViews remoteViews = new WidgetRemoteViews(this, R.layout.appwidget_constellation_muyu);

        //根布局
        boolean showSquare = SquareStyle.isSquare(data,true);
        {
            //背景
            final BackgroundViews backgroundBuilder = new BackgroundViews(this, config ,true, true);
            backgroundBuilder.applyColor(backgroundBuilder.colorLayer, config, 0xFFFFFF, 0xFF, BackgroundMode.NORMAL,true,-1.0F);
            remoteViews.removeAllViews(R.id.bg_layout);
            remoteViews.addView(R.id.bg_layout, backgroundBuilder);

            // The square view's visibility follows the style setting, which defaults to true when
            // unset.
            remoteViews.setViewVisibility(R.id.square, showSquare? View.VISIBLE : View.GONE);
            //其他
            remoteViews.setInt(R.id.parent_layout, "setGravity", GravityStyle.getGravity(data, Gravity.CENTER_HORIZONTAL));
        }

        final int mainColor = TextColorStyle.getDefaultColor(config);
        final int mainTextSize = TextSizeStyle.getTextSize(data, 14);
        final int muyuColor = IconColorStyle.getColor(data,0x464141);
        final int padding = PaddingStyle.getPadding(data, 0);

        if (prefs.getBoolean(KEY_CLICK,false)) {
            {
                //击打过时，代表用户主动操作后，发生了渲染。此状态需要消失，所以保存一份此过程的快照
                WidgetRemoteViews child = new WidgetRemoteViews(this,R.layout.appwidget_constellation_muyu_chlid_muyu);
                // Each container is emptied before its child is added, so the new child replaces
                // the old one instead of stacking.
                remoteViews.removeAllViews(R.id.muyu_layout);
                remoteViews.addView(R.id.muyu_layout,child);
                int paddingPX = AppUtils.dp2px(config.context, padding);
                remoteViews.setImageColor(R.id.muyu_img,muyuColor);
                remoteViews.setViewPadding(R.id.muyu_img,paddingPX,paddingPX,paddingPX,paddingPX);
            }

            {
                WidgetRemoteViews child = new WidgetRemoteViews(this,R.layout.appwidget_constellation_muyu_chlid_gongde);
                remoteViews.removeAllViews(R.id.gongde_layout);
                remoteViews.addView(R.id.gongde_layout,child);
                remoteViews.setTextColor(R.id.googde_tv,mainColor);
                remoteViews.setTextViewTextSize(R.id.googde_tv, TypedValue.COMPLEX_UNIT_DIP,  mainTextSize);
            }

            {
                WidgetRemoteViews child = new WidgetRemoteViews(this,R.layout.appwidget_constellation_muyu_chlid_detail);
                remoteViews.removeAllViews(R.id.detail_layout);
                remoteViews.addView(R.id.detail_layout,child);
                updateGongdeViews(remoteViews,mainColor,mainTextSize);
            }
        } else {
            //常规情况

            {
                int paddingPX = AppUtils.dp2px(config.context, padding);
                remoteViews.setImageColor(R.id.muyu_img,muyuColor);
                remoteViews.setViewPadding(R.id.muyu_img,paddingPX,paddingPX,paddingPX,paddingPX);
            }

            updateGongdeViews(remoteViews,mainColor,mainTextSize);
        }

        // The flag is cleared after every build, so a knock causes the children to be re-added
        // only once.
        prefs.putBoolean(KEY_CLICK,false);
        Intent actionIntent = new Intent();

        //木鱼点击
        if (remoteViews.position == -1) {
            if (TextUtils.isEmpty(actionIntent.getAction())) {
                actionIntent.setAction("action_widget_click");
            }
            final int inc = UsageStatsUtils.nextRequestCode();
            // The data URI carries the ids plus a fresh request code, so each build yields a
            // distinct intent. Android compares PendingIntents by action, data and component but
            // not by extras.
            Uri uri = Uri.parse(String.format(Locale.getDefault(), "action_widget_click?_widget_id=%d&_system_widget_id=%d&_serial_id=%s&_view_id=%d&_inc=%d"
                    , remoteViews.widget.getWidgetInfo().widgetId()
                    , remoteViews.systemWidgetId
                    , remoteViews.serialId
                    , R.id.muyu_layout
                    , inc));
            actionIntent.setData(uri);
            actionIntent.setClass(remoteViews.context, AppCoreService.class);

            actionIntent.putExtra("_system_widget_id", remoteViews.systemWidgetId);
            actionIntent.putExtra("_serial_id", remoteViews.widget.serialId);
            actionIntent.putExtra("_view_id", R.id.muyu_layout);
            actionIntent.putExtra("_widget_id", remoteViews.widgetId);
            actionIntent.putExtra("_from", "PendingIntent");


            Context context = UsageStatsUtils.getContext();
            PendingIntent pendingIntent;
            int sdkVersion = Build.VERSION.SDK_INT;
            int flags;
            // From Android 12 a mutability flag is required, and FLAG_MUTABLE is chosen;
            // FLAG_UPDATE_CURRENT replaces the extras of a matching pending intent.
            if (sdkVersion >= Build.VERSION_CODES.S) {
                flags = PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_MUTABLE;
            } else {
                flags = PendingIntent.FLAG_UPDATE_CURRENT;
            }
            // From Android 8 the service is started as a foreground service, which that version
            // requires for service starts from the background.
            if (sdkVersion >= Build.VERSION_CODES.O) {
                pendingIntent = PendingIntent.getForegroundService(context, UsageStatsUtils.nextRequestCode(), actionIntent, flags);
            } else {
                pendingIntent = PendingIntent.getService(context, UsageStatsUtils.nextRequestCode(), actionIntent, flags);
            }
            remoteViews.setOnClickPendingIntent(R.id.muyu_layout, pendingIntent);
        } else {
            if (TextUtils.isEmpty(actionIntent.getAction())) {
                actionIntent.setAction("action_widget_item_click");
            }
            actionIntent.putExtra("_view_id", R.id.muyu_layout);
            actionIntent.putExtra("_pos", remoteViews.position);
            actionIntent.putExtra("_from", "PendingIntent");
            remoteViews.setOnClickFillInIntent(R.id.muyu_layout, actionIntent);
        }

        RemoteViewsUtils.clearClick(remoteViews,R.id.detail_layout);

        return remoteViews;
    }

    //region 计次
    private static final String KEY_KNOCK_COUNT_TODAY = "knock";
    /**
     * The two knock keys are kept in storage.store, while the click flag is kept in prefs.
     */
    private static final String KEY_KNOCK_LATEST_TIME = "knock_latest_time";
    private static final String KEY_CLICK = "click";

    /**
     * Returns the stored count only if the latest knock was today, else 0. With a knock yesterday
     * and 30 stored, the result is 0 until the next knock writes 1.
     */
    public final int getKnockCountToday() {
        long latestTime = storage.store.getLong(KEY_KNOCK_LATEST_TIME, 0L);
        if (DateUtils.isToday(latestTime)) {
            return storage.store.getInt(KEY_KNOCK_COUNT_TODAY, 0);
        }
        return 0;
    }
    //endregion


    //region 功德部分

    public final void updateGongdeViews(WidgetRemoteViews remoteViews, int mainColor, int mainTextSize) {
        RemoteViewsUtils.clearClick(remoteViews,R.id.detail_img);
        //更新今日功德
        remoteViews.setTextViewText(R.id.knock_count_tv, context.getString(R.string.today_gongde, getKnockCountToday()));
        remoteViews.setTextColor(R.id.knock_count_tv,mainColor);
        remoteViews.setTextViewTextSize(R.id.knock_count_tv, TypedValue.COMPLEX_UNIT_DIP,  mainTextSize);
        //更新功德详情图标
        remoteViews.setImageColor(R.id.detail_img,mainColor);
        // The icon takes its alpha from the text color, so a color with alpha 0x80 draws the icon
        // at 128 of 255.
        remoteViews.setInt(R.id.detail_img, "setImageAlpha", Color.alpha(mainColor));


        //动作
        if (shouldShowDetail()) {
            RemoteViewsUtils.clearClick(remoteViews,R.id.detail_img);
        } else {
            remoteViews.setClickIntent(R.id.detail_img, SDKFunctionActivity.createIntent(GongdeDetailFragment.class));
        }
    }
    //endregion
}
