package com.example.raccoon.dialogwidget;

import static com.example.raccoon.dialogwidget.TestSupport.app;
import static com.example.raccoon.dialogwidget.TestSupport.await;
import static com.example.raccoon.dialogwidget.TestSupport.idle;
import static com.example.raccoon.dialogwidget.TestSupport.tap;
import static com.example.raccoon.dialogwidget.TestSupport.text;
import static com.example.raccoon.dialogwidget.TestSupport.view;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.example.raccoon.dialogwidget.app.activity.WidgetDesignActivity;
import com.jalnezo.comm.widget.global.app.BaseApp;
import com.jalnezo.comm.widget.sdk.AppWidgetCenter;
import com.jalnezo.comm.widget.sdk.activity.SDKFunctionActivity;
import com.jalnezo.proto.PbData;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import unnamed.BaseWidget;
import unnamed.Constellation2x2WidgetProvider;
import unnamed.LoginOptionsFragment;
import unnamed.RenderConfig;

@RunWith(RobolectricTestRunner.class)
public class ConstellationTest {
    private int id;
    private BaseWidget widget;

    @Before
    public void place() throws Exception {
        TestSupport.startServer();
        BaseApp.account.update(null);
        id = TestSupport.place(Constellation2x2WidgetProvider.class, R.layout.appwidget_constellation_2x2);
        widget = AppWidgetCenter.instance.get(app(), id);
    }

    private static void logIn() {
        BaseApp.account.update(PbData.AccountInfo.newBuilder().setToken("token-1").build());
        AppWidgetCenter.instance.broadcast("ACTION_LOGIN", new Bundle());
    }

    private void assertToastAfterRefreshTap(String toast) {
        tap(id, R.id.action_layout);
        assertEquals(toast, ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void panelsAskToLogInThenToPickASign() {
        assertEquals("请先登录", text(view(id), R.id.status_tips));
        tap(id, R.id.comm_status_layout);
        assertEquals(LoginOptionsFragment.class.getName(), shadowOf(app()).getNextStartedActivity().getStringExtra("_fragment"));

        logIn();
        assertEquals("还没有选择星座", text(view(id), R.id.status_tips));
        tap(id, R.id.comm_status_layout);
        assertEquals("长按小部件，在设置里选择星座", ShadowToast.getTextOfLatestToast());
        assertToastAfterRefreshTap("请先设置星座");
    }

    @Test
    public void chosenSignShowsTodaysFortuneAndRefreshesOnlyWhenStale() throws Exception {
        logIn();
        Robolectric.buildActivity(WidgetDesignActivity.class, new Intent().putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, id)).setup();
        shadowOf(((AlertDialog) ShadowDialog.getLatestDialog()).getListView()).performItemClick(4);
        await(() -> "狮子座".equals(text(view(id), R.id.constellation_title)));
        String today = new SimpleDateFormat("yyyMMdd", Locale.getDefault()).format(new Date());
        assertEquals(today, widget.prefs.getString("update_date", null));
        String love = widget.prefs.getString("data", "").replaceAll(".*\"love\":\"(\\d+)\".*", "$1");
        assertEquals(Integer.parseInt(love), ((ProgressBar) view(id).findViewById(R.id.love_progress_bar)).getProgress());
        assertEquals(love + "%", text(view(id), R.id.love_per_tv));
        ImageView icon = view(id).findViewById(R.id.constellation_icon);
        assertEquals(R.drawable.ic_sign_leo, shadowOf(icon.getDrawable()).getCreatedFromResId());

        widget.prefs.putString("data", "{\"name\":\"狮子座\",\"love\":\"7\",\"work\":\"1\",\"money\":\"1\",\"health\":\"1\"}");
        assertToastAfterRefreshTap("今天的运势已是最新");
        Thread.sleep(200);
        idle();
        assertEquals("7", widget.prefs.getString("data", "").replaceAll(".*\"love\":\"(\\d+)\".*", "$1"));

        widget.prefs.putString("update_date", "20000101");
        tap(id, R.id.action_layout);
        await(() -> today.equals(widget.prefs.getString("update_date", null)));

        BaseApp.account.update(null);
        assertToastAfterRefreshTap("请先登录");
    }

    @Test
    public void bodyOpensTheCachedFortuneAndPreviewFollowsNightMode() {
        logIn();
        widget.prefs.putString("data", "{\"name\":\"双鱼座\",\"love\":\"80\",\"work\":\"70\",\"money\":\"60\",\"health\":\"50\"}");
        widget.refresh();
        tap(id, R.id.parent_layout);
        SDKFunctionActivity detail = Robolectric.buildActivity(SDKFunctionActivity.class, shadowOf(app()).getNextStartedActivity()).setup().get();
        assertEquals("双鱼座\n爱情 80%\n事业 70%\n财运 60%\n健康 50%", ((TextView) TestSupport.shown(detail).getView()).getText().toString());

        ImageView preview = (ImageView) widget.createPreview(new RenderConfig(app(), widget.getData()));
        assertEquals(R.drawable.appwidget_constellation_2x2_img_preview, shadowOf(preview.getDrawable()).getCreatedFromResId());
        RuntimeEnvironment.setQualifiers("+night");
        preview = (ImageView) widget.createPreview(new RenderConfig(app(), widget.getData()));
        assertEquals(R.drawable.appwidget_constellation_2x2_img_preview_night, shadowOf(preview.getDrawable()).getCreatedFromResId());
    }
}
