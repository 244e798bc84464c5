/*
 * Renders a 2x2 horoscope widget from a Constellation JSON cached in prefs under "data", and
 * starts network fetches of today's fortune for the sign chosen in the widget settings.
 * fetchConstellation starts the request. onDataChanged calls it without toasts, and a tap on the
 * action area calls it with toasts. buildRemoteViews never fetches. It only reads the cache and
 * shows one of three states: logged out, logged in with no cached result, or logged in with four
 * ratings. Both methods read the same "data" key, so the render and the fetch check see the same
 * cached entry.
 */
package com.jalnezo.widget.constellation;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.example.raccoon.dialogwidget.R;
import com.google.gson.Gson;
import com.jalnezo.comm.widget.global.app.BaseApp;
import com.jalnezo.comm.widget.sdk.activity.SDKFunctionActivity;
import com.jalnezo.widget.constellation.data.Constellation;
import com.xxxlin.core.utils.ToastUtils;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import unnamed.AppUtils;
import unnamed.BackgroundViews;
import unnamed.BaseRemoteViews;
import unnamed.BaseWidget;
import unnamed.ConstellationApi;
import unnamed.ConstellationCallback;
import unnamed.ConstellationDesign;
import unnamed.ConstellationFragment;
import unnamed.ConstellationIcons;
import unnamed.ConstellationUpdateListener;
import unnamed.ContainerViewBuilder;
import unnamed.GroupViewBuilder;
import unnamed.ImageViewBuilder;
import unnamed.LayoutViewBuilder;
import unnamed.LogUtil;
import unnamed.LoginOptionsFragment;
import unnamed.LoginStatusViews;
import unnamed.ProgressViewBuilder;
import unnamed.RemoteViewsUtils;
import unnamed.RenderConfig;
import unnamed.StatusViews;
import unnamed.TextColorStyle;
import unnamed.TextSizeStyle;
import unnamed.TextViewBuilder;
import unnamed.ViewBuilder;
import unnamed.WidgetData;
import unnamed.WidgetDesign;
import unnamed.WidgetInfo;
import unnamed.WidgetRemoteViews;

/**
 * 风格2*2 (2*2)小部件
 */
@WidgetDesign(ConstellationDesign.class)
@WidgetInfo(searchId = 1000 + 120, widgetId = 120,
        previewWidth = 2, previewHeight = 2, needWidth = 2, needHeight = 2,
        widgetName = "星座运势#2", widgetDescription = "")
public class Constellation2x2Widget extends BaseWidget {

    public interface EmptyListener{}

    public Constellation2x2Widget(Context context, int widgetId) {
        super(context, widgetId);
    }

    @Override
    public void onAction(String action, Bundle extras) {
        LogUtil.d(action);

        // 进行刷新
        refresh();
    }

    @Override
    public void handleClick(Context context, Intent intent, int viewId) {
        // The action area is the manual refresh, so toasts are on to report why nothing was
        // fetched or that today's data is already current.
        if (viewId == R.id.action_layout) {
            fetchConstellation(getData(), true);
        } else {
            if (viewId == R.id.parent_layout) {
                SDKFunctionActivity.open(this, context, ConstellationFragment.class, null);
            } else if (viewId == R.id.comm_status_layout) {
                // The "pick_constellation" flag is set by the prompt built in buildRemoteViews
                // when the user is logged in but has no cached result; any other value leads to
                // the login options screen.
                if (intent.getStringExtra("flag").equals("pick_constellation")) {
                    showTip(context, this.context.getString(R.string.design_constellation));
                } else {
                    SDKFunctionActivity.open(this, context, LoginOptionsFragment.class, null);
                }
            }
        }
    }



    @Override
    public boolean onDataChanged(WidgetData data) {
        // 刷新
        fetchConstellation(data,false);
        return true;
    }

    @Override
    public View createPreview(RenderConfig config) {
        ImageView previewImg = new ImageView(config.context);
        previewImg.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // The static preview image follows the night mode of the render config; nothing from the
        // cache is drawn.
        previewImg.setImageResource(config.nightMode ? R.drawable.appwidget_constellation_2x2_img_preview_night : R.drawable.appwidget_constellation_2x2_img_preview);
        return previewImg;
    }


    @Override
    public BaseRemoteViews buildRemoteViews(RenderConfig config) {
        WidgetData data = config.data;
        int mainColor = TextColorStyle.getColor(config, 0xFFFFFF, 0xFF);
        int mainTextSize = TextSizeStyle.getTextSize(data, 14);
        // The title is two units larger than the body text, so the default size of 14 gives a
        // title of 16.
        int titleTextSize = mainTextSize + 2;

        //取缓存的内容
        Gson gson = new Gson();
        // fetchConstellation reads this same key. Gson returns null for a null string, so a
        // missing cache falls through to the not-set state below.
        String jsonString = prefs.getString("data", null);
        //准备数据，没有缓存占位内容，有缓存就从缓存取
        Constellation constellation = gson.fromJson(jsonString, Constellation.class);

        //widget容器
        WidgetRemoteViews remoteViews = new WidgetRemoteViews(this, R.layout.appwidget_constellation_2x2);
        HashMap<Integer, ViewBuilder> viewBuilders = new HashMap<>();

        //根布局
        final ViewBuilder rootBuilder = new LayoutViewBuilder(remoteViews, R.id.parent_layout);
        viewBuilders.put(R.id.parent_layout, rootBuilder);

        //背景
        final BackgroundViews backgroundBuilder = new BackgroundViews(this, config, false, true);
        backgroundBuilder.imageLayer.apply(config, -1.0F, R.drawable.stacked_steps_haikei_1);
        final ViewBuilder bgBuilder = new ContainerViewBuilder(remoteViews, R.id.bg_layout);
        // Clearing the container first keeps repeated renders from stacking one background view on
        // top of another.
        bgBuilder.removeAllViews();
        bgBuilder.remoteViews.addView(bgBuilder.viewId, backgroundBuilder);
        viewBuilders.put(R.id.bg_layout, bgBuilder);

        //刷新icon
        final ViewBuilder actionBuilder = new LayoutViewBuilder(remoteViews, R.id.action_layout);
        viewBuilders.put(R.id.action_layout, actionBuilder);
        final ImageViewBuilder actionIconBuilder = new ImageViewBuilder(remoteViews, R.id.constellation_icon);
        viewBuilders.put(R.id.constellation_icon, actionIconBuilder);
        //标题
        final TextViewBuilder titleBuilder = new TextViewBuilder(remoteViews, R.id.constellation_title);
        viewBuilders.put(R.id.constellation_title, titleBuilder);

        //正常显示布局
        final ViewBuilder normalLayoutBuilder = new GroupViewBuilder(remoteViews, R.id.content_layout);
        viewBuilders.put(R.id.content_layout, normalLayoutBuilder);

        //爱情
        TextViewBuilder loveTitleBuilder = new TextViewBuilder(remoteViews, R.id.love_title);
        viewBuilders.put(R.id.love_title, loveTitleBuilder);
        ProgressViewBuilder loveProgressBuilder = new ProgressViewBuilder(remoteViews, R.id.love_progress_bar);
        viewBuilders.put(R.id.love_progress_bar, loveProgressBuilder);
        TextViewBuilder loveRateBuilder = new TextViewBuilder(remoteViews, R.id.love_per_tv);
        viewBuilders.put(R.id.love_per_tv, loveRateBuilder);
        //事业
        TextViewBuilder workTitleBuilder = new TextViewBuilder(remoteViews, R.id.work_title);
        viewBuilders.put(R.id.work_title, workTitleBuilder);
        ProgressViewBuilder workProgressBuilder = new ProgressViewBuilder(remoteViews, R.id.work_progress_bar);
        viewBuilders.put(R.id.work_progress_bar, workProgressBuilder);
        TextViewBuilder workRateBuilder = new TextViewBuilder(remoteViews, R.id.work_per_tv);
        viewBuilders.put(R.id.work_per_tv, workRateBuilder);
        //财运
        TextViewBuilder moneyTitleBuilder = new TextViewBuilder(remoteViews, R.id.money_title);
        viewBuilders.put(R.id.money_title, moneyTitleBuilder);
        ProgressViewBuilder moneyProgressBuilder = new ProgressViewBuilder(remoteViews, R.id.money_progress_bar);
        viewBuilders.put(R.id.money_progress_bar, moneyProgressBuilder);
        TextViewBuilder moneyRateBuilder = new TextViewBuilder(remoteViews, R.id.money_per_tv);
        viewBuilders.put(R.id.money_per_tv, moneyRateBuilder);
        //健康
        TextViewBuilder healthTitleBuilder = new TextViewBuilder(remoteViews, R.id.health_title);
        viewBuilders.put(R.id.health_title, healthTitleBuilder);
        ProgressViewBuilder healthProgressBuilder = new ProgressViewBuilder(remoteViews, R.id.health_progress_bar);
        viewBuilders.put(R.id.health_progress_bar, healthProgressBuilder);
        TextViewBuilder healthRateBuilder = new TextViewBuilder(remoteViews, R.id.health_per_tv);
        viewBuilders.put(R.id.health_per_tv, healthRateBuilder);

        //状态布局
        final ViewBuilder statusLayoutBuilder = new ContainerViewBuilder(remoteViews, R.id.status_layout);
        viewBuilders.put(R.id.status_layout, statusLayoutBuilder);
        {
            // Exactly one of three states is shown: logged out shows the login status views,
            // logged in without a parsed cache shows the sign-picking prompt, and logged in with a
            // cache shows the four ratings. Each branch sets the visibility of both the content
            // layout and the status layout.
            if (BaseApp.account.isLoggedIn()) {//已登录
                if(constellation != null){//有解析数据，代表已设置星座
                    normalLayoutBuilder.setVisibility(View.VISIBLE);
                    statusLayoutBuilder.setVisibility(View.GONE);
                    String name = constellation.getName();
                    // The icon map is keyed by the sign name as stored in the cache. For a name
                    // with no entry, no image is set, but the title still shows the name.
                    ConstellationIcons.Icon icon = ConstellationIcons.ICONS.get(name);
                    titleBuilder.setText(constellation.getName());
                    if (icon != null){
                        actionIconBuilder.setImageResource(icon.resId);
                    }
                    // Each rating is a numeric string used twice: it is parsed into the progress
                    // bar and shown with a percent sign, so "85" gives progress 85 and the label
                    // 85%.
                    loveProgressBuilder.setProgress(Integer.parseInt(constellation.getLove()));
                    loveRateBuilder.setText(constellation.getLove() + "%");
                    workProgressBuilder.setProgress(Integer.parseInt(constellation.getWork()));
                    workRateBuilder.setText(constellation.getWork() + "%");
                    moneyProgressBuilder.setProgress(Integer.parseInt(constellation.getMoney()));
                    moneyRateBuilder.setText(constellation.getMoney() + "%");
                    healthProgressBuilder.setProgress(Integer.parseInt(constellation.getHealth()));
                    healthRateBuilder.setText(constellation.getHealth() + "%");

                }else{//没解析数据，代表未设置星座
                    actionIconBuilder.setImageResource(R.drawable.ic_stars_black_24dp);
                    titleBuilder.setText(context.getString(R.string.horoscope));

                    normalLayoutBuilder.setVisibility(View.GONE);
                    statusLayoutBuilder.setVisibility(View.VISIBLE);
                    // Removing the children before adding the status view keeps each render to one
                    // status block.
                    statusLayoutBuilder.removeAllViews(); // 清空
                    StatusViews statusBuilder = new StatusViews(this, mainColor, 1) {
                        @Override
                        public void fillStatus(int dataCount) {
                            setImageViewResource(R.id.status_img, R.drawable.img_emoji_woman_mage);
                            setTips(context.getString(R.string.constellation_pick_tips),dataCount);
                            // handleClick checks this flag on the status layout to show the
                            // sign-picking tip instead of the login screen.
                            setClickIntent(R.id.comm_status_layout, new Intent().putExtra("flag","pick_constellation"));
                        }
                    };
                    statusLayoutBuilder.remoteViews.addView(statusLayoutBuilder.viewId, statusBuilder);
                }

            }else{//未登录
                actionIconBuilder.setImageResource(R.drawable.ic_stars_black_24dp);
                titleBuilder.setText(context.getString(R.string.horoscope));

                normalLayoutBuilder.setVisibility(View.GONE);
                statusLayoutBuilder.setVisibility(View.VISIBLE);
                statusLayoutBuilder.removeAllViews(); // 清空
                LoginStatusViews statusBuilder = new LoginStatusViews(this, mainColor, 1);
                statusLayoutBuilder.remoteViews.addView(statusLayoutBuilder.viewId, statusBuilder);
            }

        }

        //设置颜色和字号
        titleBuilder.setTextColor(mainColor);
        titleBuilder.setTextSize(titleTextSize);
        actionIconBuilder.setTint(mainColor);
        loveRateBuilder.setTextColor(mainColor);
        loveRateBuilder.setTextSize(mainTextSize);
        loveTitleBuilder.setTextColor(mainColor);
        loveTitleBuilder.setTextSize(mainTextSize);
        workRateBuilder.setTextColor(mainColor);
        workRateBuilder.setTextSize(mainTextSize);
        workTitleBuilder.setTextColor(mainColor);
        workTitleBuilder.setTextSize(mainTextSize);
        moneyRateBuilder.setTextColor(mainColor);
        moneyRateBuilder.setTextSize(mainTextSize);
        moneyTitleBuilder.setTextColor(mainColor);
        moneyTitleBuilder.setTextSize(mainTextSize);
        healthRateBuilder.setTextColor(mainColor);
        healthRateBuilder.setTextSize(mainTextSize);
        healthTitleBuilder.setTextColor(mainColor);
        healthTitleBuilder.setTextSize(mainTextSize);

        //widget全局点击
        Intent intent = new Intent();
        // The intent returned for the root view is set as the click intent of the action layout,
        // which handleClick treats as the manual refresh.
        intent = RemoteViewsUtils.fillClickIntent(rootBuilder.remoteViews, rootBuilder.viewId, intent);
        actionBuilder.remoteViews.setClickIntent(actionBuilder.viewId, intent);
        return remoteViews;
    }

    /**
     * Returns early, in this order, when no sign is set, when the user is logged out, or when
     * today's result for the same sign is cached; only otherwise does it start the asynchronous
     * request. onlyDebug decides whether those early returns show a toast, and it is also passed
     * to the callback.
     */
    public final void fetchConstellation(WidgetData data, boolean onlyDebug) {
        //获取设置
        String selectName = data.get("constellation_name", String.class, null);
        // TextUtils.isEmpty treats both null and "" as not set; null is also the default passed to
        // data.get.
        if (TextUtils.isEmpty(selectName)) {
            if (onlyDebug) {
                ToastUtils.show(R.string.not_set_constellation);
            }
            return;
        }

        //检查是否登录
        if (BaseApp.account.isLoggedIn() == false) {
            if (onlyDebug) {
                ToastUtils.show(R.string.please_login);
            }
            return;
        }

        //检查是否已经获取了今天的数据
        String jsonString = prefs.getString("data", null);
        LogUtil.d("constellation="+jsonString);
        Gson gson = new Gson();
        Constellation lastConstellation = gson.fromJson(jsonString, Constellation.class);
        // The list holds at most the one cached entry, so lastedData is either that entry or null.
        List<Constellation> constellations = new ArrayList<>();
        if (lastConstellation != null){
            constellations.add(lastConstellation);
        }

        Constellation lastedData = !constellations.isEmpty() ? constellations.get(0) : null;

        String currentDate = prefs.getString("update_date", null);
        // SimpleDateFormat prints the full year for three y letters, since only a count of two
        // truncates it. The key is therefore the year followed by a two-digit month and day,
        // compared as text with the stored "update_date".
        DateFormat format = new SimpleDateFormat("yyyMMdd", Locale.getDefault());
        String newDate = format.format(new Date());

        // Skips the request only when a cached result of the chosen sign and a stored date equal to
        // today exist. Else it fetches again.
        if (lastedData != null && selectName.equals(lastedData.getName()) && newDate.equals(currentDate)) {
            if (onlyDebug) {
                ToastUtils.show(R.string.data_update_success);
            }
            return;
        }

        // The request asks for the chosen sign with period "today" and is handled by the callback
        // through a listener bound to this widget, so this method returns before any data arrives.
        ConstellationUpdateListener listener = new ConstellationUpdateListener(this);
        AppUtils.createApi(ConstellationApi.class, ConstellationApi.BASE_URL)
                .getFortune(selectName,"today")
                .enqueue(new ConstellationCallback(listener,onlyDebug));

    }


}
