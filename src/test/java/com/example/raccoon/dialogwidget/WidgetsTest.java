package com.example.raccoon.dialogwidget;

import static com.example.raccoon.dialogwidget.TestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.appwidget.AppWidgetManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.example.raccoon.dialogwidget.app.activity.WidgetDesignActivity;
import com.example.raccoon.dialogwidget.app.config.MiuiWidgetEnum;
import com.example.raccoon.dialogwidget.databinding.FragmentMainHomeItemWidgetPreivewBinding;
import com.jalnezo.comm.widget.global.app.BaseApp;
import com.jalnezo.comm.widget.sdk.AppWidgetCenter;
import com.jalnezo.proto.PbData;
import com.jalnezo.widget.constellation.MuYuWidget;
import com.jalnezo.widget.todo.miui.MiuiTodo4x2Widget;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Date;

import unnamed.BaseWidget;
import unnamed.Constellation2x2WidgetProvider;
import unnamed.LoginOptionsFragment;
import unnamed.MiuiTodo4x2WidgetProvider;
import unnamed.MuYuWidgetProvider;
import unnamed.RenderConfig;
import unnamed.SoundPlayer;

@RunWith(RobolectricTestRunner.class)
public class WidgetsTest {

    private static WidgetDesignActivity design(int widgetId) {
        return Robolectric.buildActivity(WidgetDesignActivity.class, new Intent().putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, widgetId)).setup().get();
    }

    private static AlertDialog dialog() {
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    @Test
    public void muyuCountsTodaysKnocksAndShowsThemInDetail() {
        int id = place(MuYuWidgetProvider.class, R.layout.appwidget_constellation_muyu);
        assertEquals("今日功德：0", text(view(id), R.id.knock_count_tv));
        tap(id, R.id.muyu_layout);
        assertEquals("今日功德：1", text(view(id), R.id.knock_count_tv));
        assertTrue(shadowOf(SoundPlayer.Holder.INSTANCE.soundPool).wasResourcePlayed(R.raw.muyu));

        tap(id, R.id.detail_img);
        assertEquals("今日功德：1", ((TextView) shown(open(shadowOf(app()).getNextStartedActivity())).getView()).getText());
        MuYuWidget widget = (MuYuWidget) AppWidgetCenter.instance.get(app(), id);
        widget.storage.store.putLong("knock_latest_time", System.currentTimeMillis() - 2 * 86400000L);
        assertEquals(0, widget.getKnockCountToday());
    }

    @Test
    public void muyuStylesChangeTheRender() {
        int id = place(MuYuWidgetProvider.class, R.layout.appwidget_constellation_muyu);
        BaseWidget widget = AppWidgetCenter.instance.get(app(), id);
        widget.getData().put("square", false);
        widget.getData().put("padding", 16);
        widget.getData().put("text_size", 18);
        widget.getData().put("gravity", Gravity.END);
        widget.refresh();
        View root = view(id);
        float density = app().getResources().getDisplayMetrics().density;
        assertEquals(View.GONE, root.findViewById(R.id.square).getVisibility());
        assertEquals(Math.round(16 * density), root.findViewById(R.id.muyu_img).getPaddingLeft());
        assertEquals(18 * density, ((TextView) root.findViewById(R.id.knock_count_tv)).getTextSize(), 0.01);
        assertEquals(Gravity.END, ((LinearLayout) root.findViewById(R.id.parent_layout)).getGravity() & Gravity.RELATIVE_HORIZONTAL_GRAVITY_MASK);
    }

    @Test
    public void designScreenStoresAChoiceRendersItAndEndsWithTheWidgetId() {
        int id = place(MuYuWidgetProvider.class, R.layout.appwidget_constellation_muyu);
        WidgetDesignActivity activity = design(id);
        assertEquals("文字：红色", dialog().getListView().getAdapter().getItem(6));
        shadowOf(dialog().getListView()).performItemClick(6);
        idle();
        assertEquals(0xFFE53935, ((TextView) view(id).findViewById(R.id.knock_count_tv)).getCurrentTextColor());
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals(id, shadowOf(activity).getResultIntent().getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, 0));
    }

    @Test
    public void todoWidgetShowsItsLinesOrTheEmptyText() {
        int id = place(MiuiTodo4x2WidgetProvider.class, R.layout.appwidget_miui_todo_4x2);
        assertEquals("暂无待办", text(view(id), R.id.todo_tv));
        design(id);
        ((EditText) ((ViewGroup) dialog().findViewById(androidx.appcompat.R.id.custom)).getChildAt(0)).setText("买菜\n写周报");
        dialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals("买菜\n写周报", text(view(id), R.id.todo_tv));
        assertEquals(Collections.singletonList(MiuiWidgetEnum.MiuiTodo4x2), MiuiWidgetEnum.getAll());
        assertEquals("4x2 " + MiuiTodo4x2Widget.class, MiuiWidgetEnum.MiuiTodo4x2.getDiscoverSpanSize() + "x" + MiuiWidgetEnum.MiuiTodo4x2.spanHeight + " " + MiuiWidgetEnum.MiuiTodo4x2.getWidgetClass());
    }

    @Test
    public void widgetListItemShowsThePreviewWithoutClicks() {
        AppCompatActivity activity = Robolectric.setupActivity(AppCompatActivity.class);
        FragmentMainHomeItemWidgetPreivewBinding item = FragmentMainHomeItemWidgetPreivewBinding.inflate(activity.getLayoutInflater());
        item.widgetViewer.setWidget(AppWidgetCenter.create(MuYuWidget.class, activity, 0));
        assertEquals("今日功德：0", text(item.widgetViewer, R.id.knock_count_tv));
        assertFalse(item.widgetViewer.findViewById(R.id.detail_img).hasOnClickListeners());
    }

    private static BaseWidget placeConstellation(boolean loggedIn) throws Exception {
        startServer();
        BaseApp.account.update(loggedIn ? PbData.AccountInfo.newBuilder().setToken("token-1").build() : null);
        return AppWidgetCenter.instance.get(app(), place(Constellation2x2WidgetProvider.class, R.layout.appwidget_constellation_2x2));
    }

    private static String refreshTap(BaseWidget widget) {
        tap(widget.systemWidgetId, R.id.action_layout);
        return toast();
    }

    @Test
    public void constellationPanelsAskToLogInThenToPickASignAndLoginReachesEveryWidget() throws Exception {
        int id = placeConstellation(false).systemWidgetId;
        int other = place(Constellation2x2WidgetProvider.class, R.layout.appwidget_constellation_2x2);
        assertEquals("请先登录", text(view(id), R.id.status_tips));
        tap(id, R.id.comm_status_layout);
        assertEquals(LoginOptionsFragment.class.getName(), shadowOf(app()).getNextStartedActivity().getStringExtra("_fragment"));

        BaseApp.account.update(PbData.AccountInfo.newBuilder().setToken("token-1").build());
        AppWidgetCenter.instance.broadcast("ACTION_LOGIN", null);
        assertEquals("还没有选择星座", text(view(id), R.id.status_tips));
        assertEquals("还没有选择星座", text(view(other), R.id.status_tips));
        tap(id, R.id.comm_status_layout);
        assertEquals("长按小部件，在设置里选择星座", toast());
        assertEquals("请先设置星座", refreshTap(AppWidgetCenter.instance.get(app(), id)));
    }

    @Test
    public void chosenSignShowsTodaysFortuneAndRefreshesOnlyWhenStale() throws Exception {
        BaseWidget widget = placeConstellation(true);
        int id = widget.systemWidgetId;
        design(id);
        shadowOf(dialog().getListView()).performItemClick(4);
        await(() -> "狮子座".equals(text(view(id), R.id.constellation_title)));
        String today = new SimpleDateFormat("yyyMMdd").format(new Date());
        assertEquals(today, widget.prefs.getString("update_date", null));
        String love = text(view(id), R.id.love_per_tv);
        assertEquals(love, ((ProgressBar) view(id).findViewById(R.id.love_progress_bar)).getProgress() + "%");
        assertEquals(R.drawable.ic_sign_leo, shadowOf(((ImageView) view(id).findViewById(R.id.constellation_icon)).getDrawable()).getCreatedFromResId());

        widget.prefs.putString("data", "{\"name\":\"狮子座\",\"love\":\"7\"}");
        assertEquals("今天的运势已是最新", refreshTap(widget));
        widget.prefs.putString("update_date", "20000101");
        refreshTap(widget);
        await(() -> today.equals(widget.prefs.getString("update_date", null)));
        assertFalse(widget.prefs.getString("data", "").contains("\"7\""));
        BaseApp.account.update(null);
        assertEquals("请先登录", refreshTap(widget));
    }

    @Test
    public void constellationBodyOpensTheCachedFortuneAndPreviewFollowsNightMode() throws Exception {
        BaseWidget widget = placeConstellation(true);
        widget.prefs.putString("data", "{\"name\":\"双鱼座\",\"love\":\"80\",\"work\":\"70\",\"money\":\"60\",\"health\":\"50\"}");
        widget.refresh();
        tap(widget.systemWidgetId, R.id.parent_layout);
        TextView fortune = (TextView) shown(open(shadowOf(app()).getNextStartedActivity())).getView();
        assertEquals("双鱼座\n爱情 80%\n事业 70%\n财运 60%\n健康 50%", fortune.getText().toString());

        assertEquals(R.drawable.appwidget_constellation_2x2_img_preview, preview(widget));
        RuntimeEnvironment.setQualifiers("+night");
        assertEquals(R.drawable.appwidget_constellation_2x2_img_preview_night, preview(widget));
    }

    private static int preview(BaseWidget widget) {
        return shadowOf(((ImageView) widget.createPreview(new RenderConfig(app(), widget.getData()))).getDrawable()).getCreatedFromResId();
    }
}
