package com.example.raccoon.dialogwidget;

import static android.content.DialogInterface.BUTTON_POSITIVE;
import static com.example.raccoon.dialogwidget.app.config.WidgetGroupEnum.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.appwidget.*;
import android.content.Intent;
import android.content.pm.*;
import android.media.AudioManager;
import android.os.*;
import android.view.*;
import android.widget.*;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.example.raccoon.dialogwidget.app.AppCoreService;
import com.example.raccoon.dialogwidget.app.activity.WidgetDesignActivity;
import com.example.raccoon.dialogwidget.app.activity.test.*;
import com.example.raccoon.dialogwidget.app.view.HomeWidgetViewer;
import com.example.raccoon.dialogwidget.app.view.test.TestAlbum;
import com.example.raccoon.dialogwidget.wxapi.*;
import com.jalnezo.comm.widget.global.app.BaseApp;
import com.jalnezo.comm.widget.global.db.AppDatabase;
import com.jalnezo.comm.widget.sdk.AppWidgetCenter;
import com.jalnezo.comm.widget.sdk.activity.SDKFunctionActivity;
import com.jalnezo.proto.PbData;
import com.jalnezo.widget.sentence.activity.LyricsActivity;
import com.tencent.mm.opensdk.channel.a.a;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.util.*;
import java.util.function.BooleanSupplier;

import stub.StubServer;
import unnamed.*;

// The app's jobs through its own entries; a sandbox runs its own server stand-in.
@RunWith(RobolectricTestRunner.class)
public class AppTest {
    private static boolean serverStarted;

    static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    private static ShadowAppWidgetManager homeScreen() {
        return shadowOf(AppWidgetManager.getInstance(app()));
    }

    private static int place(Class<? extends AppWidgetProvider> provider, int initialLayout) {
        // The app reads the wall clock, the framework Robolectric's; widgets of earlier tests go.
        SystemClock.setCurrentTimeMillis(System.currentTimeMillis());
        if (ReflectionHelpers.<Map<?, ?>>getField(homeScreen(), "widgetInfos").isEmpty()) {
            ReflectionHelpers.<Map<?, ?>>getField(AppWidgetCenter.instance, "widgets").clear();
        }
        return homeScreen().createWidget(provider, initialLayout);
    }

    private static View view(int widgetId) {
        return homeScreen().getViewFor(widgetId);
    }

    private static String text(View root, int viewId) {
        return ((TextView) root.findViewById(viewId)).getText().toString();
    }

    private static void tap(int widgetId, int viewId) {
        view(widgetId).findViewById(viewId).performClick();
        Robolectric.buildService(AppCoreService.class, shadowOf(app()).getNextStartedService()).create().startCommand(0, 1);
        idle();
    }

    private static Intent started() {
        return shadowOf(app()).getNextStartedActivity();
    }

    private static <T extends Activity> T start(Class<T> activity, Intent intent) {
        return Robolectric.buildActivity(activity, intent).setup().get();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    private static void await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            Thread.sleep(10);
            idle();
        }
        assertTrue(condition.getAsBoolean());
    }

    private static void startServer() throws Exception {
        if (!serverStarted) {
            System.setProperty("app.server.url", "http://localhost:" + StubServer.start(0).getAddress().getPort() + "/");
            serverStarted = true;
        }
    }

    // Opens the fragment that the intent names.
    private static Fragment open(Intent intent) {
        return start(SDKFunctionActivity.class, intent.setClass(app(), SDKFunctionActivity.class))
                .getSupportFragmentManager().findFragmentById(R.id.root);
    }

    private static Activity design(int widgetId) {
        return start(WidgetDesignActivity.class, new Intent().putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, widgetId));
    }

    private static AlertDialog dialog() {
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    private static View dialogView() {
        return ((ViewGroup) dialog().findViewById(androidx.appcompat.R.id.custom)).getChildAt(0);
    }

    private static String dialogMessage() {
        return text(dialog().getWindow().getDecorView(), android.R.id.message);
    }

    @Test
    public void muyuCountsTodaysKnocksAndShowsThemInDetail() {
        int id = place(MuYuWidgetProvider.class, R.layout.appwidget_constellation_muyu);
        tap(id, R.id.muyu_layout);
        assertEquals("今日功德：1", text(view(id), R.id.knock_count_tv));
        assertTrue(shadowOf(SoundPlayer.Holder.INSTANCE.soundPool).wasResourcePlayed(R.raw.muyu));
        tap(id, R.id.detail_img);
        assertEquals("今日功德：1", ((TextView) open(started()).getView()).getText());
    }

    @Test
    public void designChoiceRendersAndEndsWithTheWidgetId() {
        int id = place(MuYuWidgetProvider.class, R.layout.appwidget_constellation_muyu);
        Activity activity = design(id);
        shadowOf(dialog().getListView()).performItemClick(6);
        idle();
        assertEquals(0xFFE53935, ((TextView) view(id).findViewById(R.id.knock_count_tv)).getCurrentTextColor());
        assertEquals(id, shadowOf(activity).getResultIntent().getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, 0));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void todoWidgetShowsItsLinesOrTheEmptyText() {
        int id = place(MiuiTodo4x2WidgetProvider.class, R.layout.appwidget_miui_todo_4x2);
        assertEquals("暂无待办", text(view(id), R.id.todo_tv));
        design(id);
        ((EditText) dialogView()).setText("买菜");
        dialog().getButton(BUTTON_POSITIVE).performClick();
        idle();
        assertEquals("买菜", text(view(id), R.id.todo_tv));
    }

    private static BaseWidget constellation() throws Exception {
        startServer();
        return AppWidgetCenter.instance.get(app(), place(Constellation2x2WidgetProvider.class, R.layout.appwidget_constellation_2x2));
    }

    @Test
    public void constellationAsksToLogInByHuaweiThenToPickASign() throws Exception {
        BaseApp.account.update(null);
        int id = constellation().systemWidgetId;
        assertEquals("请先登录", text(view(id), R.id.status_tips));
        tap(id, R.id.comm_status_layout);
        LoginOptionsFragment login = (LoginOptionsFragment) open(started());
        login.binding.huaweiLoginImg.performClick();
        ShadowActivity host = shadowOf(login.requireActivity());
        host.receiveResult(host.getNextStartedActivityForResult().intent, Activity.RESULT_OK, new Intent().putExtra("authorization_code", "hw-1"));
        assertLoggedIn(login);
        assertTrue(new File(app().getFilesDir(), "account.pb").length() > 0);
        assertEquals("还没有选择星座", text(view(id), R.id.status_tips));
        tap(id, R.id.comm_status_layout);
        assertEquals("长按小部件，在设置里选择星座", toast());
    }

    @Test
    public void chosenSignShowsTodaysFortuneFetchedOnceADay() throws Exception {
        BaseApp.account.update(PbData.AccountInfo.newBuilder().setToken("token-1").build());
        BaseWidget widget = constellation();
        int id = widget.systemWidgetId;
        design(id);
        shadowOf(dialog().getListView()).performItemClick(4);
        await(() -> "狮子座".equals(text(view(id), R.id.constellation_title)));
        tap(id, R.id.parent_layout);
        String fortune = ((TextView) open(started()).getView()).getText().toString();
        assertTrue(fortune.startsWith("狮子座\n爱情 " + text(view(id), R.id.love_per_tv) + "\n"));
        tap(id, R.id.action_layout);
        assertEquals("今天的运势已是最新", toast());
        design(id);
        shadowOf(dialog().getListView()).performItemClick(5);
        await(() -> "处女座".equals(text(view(id), R.id.constellation_title)));
        widget.prefs.putString("update_date", "20000101");
        tap(id, R.id.action_layout);
        await(() -> !widget.prefs.getString("update_date", "").startsWith("2000"));
    }

    private static LoginOptionsFragment loginScreen() throws Exception {
        startServer();
        BaseApp.account.update(null);
        return (LoginOptionsFragment) open(SDKFunctionActivity.createIntent(LoginOptionsFragment.class));
    }

    private static void assertLoggedIn(LoginOptionsFragment screen) throws InterruptedException {
        await(screen.requireActivity()::isFinishing);
        assertTrue(BaseApp.account.isLoggedIn());
        assertEquals("登录成功", toast());
    }

    // An answer as the WeChat app sends it to the given entry screen.
    private static Activity wechatAnswers(Class<? extends Activity> entry, BaseResp resp) {
        Bundle answer = new Bundle();
        resp.toBundle(answer);
        return Robolectric.buildActivity(entry, new Intent().putExtras(answer).putExtra("_wxapi_command_type", resp.getType())
                .putExtra("wx_token_key", "com.tencent.mm.openapi.token").putExtra("_mmessage_appPackage", "com.tencent.mm")
                .putExtra("_mmessage_checksum", a.a(null, 0, "com.tencent.mm"))).create().get();
    }

    @Test
    public void wechatLoginTakesTheAuthorizedCode() throws Exception {
        LoginOptionsFragment login = loginScreen();
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = -3;
        WXEntryActivity.startLogin(app(), new WxAuthCallback(login));
        wechatAnswers(WXEntryActivity.class, resp);
        assertEquals("微信授权未完成", toast());
        resp.errCode = 0;
        resp.code = "wx-1";
        WXEntryActivity.startLogin(app(), new WxAuthCallback(login));
        wechatAnswers(WXEntryActivity.class, resp);
        assertLoggedIn(login);
    }

    @Test
    public void phoneLoginTakesOnlyTheSentCode() throws Exception {
        LoginOptionsFragment login = loginScreen();
        login.binding.phoneLayout.performClick();
        idle();
        PhoneLoginFragment phone = (PhoneLoginFragment) login.getParentFragmentManager().findFragmentById(R.id.root);
        phone.binding.phoneEt.setText("13800000000");
        phone.binding.sendCodeBtn.performClick();
        await(() -> StubServer.smsCodes.containsKey("13800000000"));
        phone.binding.codeEt.setText("x");
        phone.binding.loginBtn.performClick();
        await(() -> "验证码错误".equals(toast()));
        phone.binding.codeEt.setText(StubServer.smsCodes.get("13800000000"));
        phone.binding.loginBtn.performClick();
        assertLoggedIn(login);
    }

    @Test
    public void payAnswersToastOnceAndPaymentAsksForVipAgain() throws Exception {
        startServer();
        BaseApp.account.update(PbData.AccountInfo.newBuilder().setToken("token-1").build());
        BaseApp.instance.vipStatus.vipExpiryDate = 1;
        PayResp resp = new PayResp();
        assertTrue(wechatAnswers(WXPayEntryActivity.class, resp).isFinishing());
        await(() -> BaseApp.instance.vipStatus.vipExpiryDate == 0);
        resp.errCode = -1;
        resp.errStr = "签名错误";
        wechatAnswers(WXPayEntryActivity.class, resp);
        resp.errCode = -2;
        wechatAnswers(WXPayEntryActivity.class, resp);
        assertTrue(ShadowToast.showedToast("支付成功") && ShadowToast.showedToast("-1  签名错误"));
        assertEquals("支付已取消", toast());
        assertEquals(3, ShadowToast.shownToastCount());
    }

    @Test
    public void widgetListShowsEachWidgetsPreviewWithoutClicksByNightToo() {
        RuntimeEnvironment.setQualifiers("+night");
        Robolectric.setupActivity(TestActivity.class).binding.widgetList.performClick();
        ViewGroup list = (ViewGroup) ((ViewGroup) dialogView()).getChildAt(0);
        assertEquals(3, list.getChildCount());
        HomeWidgetViewer muyu = list.getChildAt(0).findViewById(R.id.widget_viewer);
        assertEquals("电子木鱼", text(list.getChildAt(0), R.id.widget_name));
        assertEquals("今日功德：0", text(muyu, R.id.knock_count_tv));
        assertFalse(muyu.findViewById(R.id.detail_img).hasOnClickListeners());
        ImageView constellation = (ImageView) ((ViewGroup) list.getChildAt(1).findViewById(R.id.widget_viewer)).getChildAt(0);
        assertEquals(R.drawable.appwidget_constellation_2x2_img_preview_night, shadowOf(constellation.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void testScreenTurnsTheVolumeAndOpensTheShortcutListsAndLyrics() throws Exception {
        TestActivity screen = Robolectric.setupActivity(TestActivity.class);
        AudioManager audio = screen.getSystemService(AudioManager.class);
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, 5, 0);
        screen.binding.volumeUp.performClick();
        assertEquals(6, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
        screen.binding.volumeDown.performClick();
        screen.binding.volumeDown.performClick();
        assertEquals(4, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
        screen.binding.shortcutList.performClick();
        RecyclerView list = start(TestShortcutActivity.class, started()).binding.recyclerView;
        assertEquals(1, list.getAdapter().getItemCount());
        View row = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("歌词", text(row, android.R.id.text1));
        row.performClick();
        assertEquals(LyricsActivity.class.getName(), started().getComponent().getClassName());
        shadowOf(screen.getSystemService(ShortcutManager.class)).setManifestShortcuts(List.of(new ShortcutInfo.Builder(screen, "lyrics").setShortLabel("歌词").build()));
        screen.binding.shortcutList2.performClick();
        assertEquals("歌词", dialog().getListView().getAdapter().getItem(0));
        screen.binding.lyrics.performClick();
        LyricsActivity lyrics = start(LyricsActivity.class, started());
        lyrics.titleEt.setText("晴天");
        lyrics.lyricsEt.setText("故事的小黄花\n\n 从出生那年就飘着 ");
        lyrics.saveBtn.performClick();
        await(() -> lyrics.savedTv.length() > 0);
        assertEquals("《晴天》已存 2 句", lyrics.savedTv.getText().toString());
        assertEquals(2, AppDatabase.getInstance().getOpenHelper().getReadableDatabase().query("SELECT * FROM sentence").getCount());
    }

    @Test
    public void mihoyoRecordsNeedACookieThenItsRole() throws Exception {
        startServer();
        TestActivity screen = Robolectric.setupActivity(TestActivity.class);
        screen.binding.mihoyoCommunity.performClick();
        dialog().getButton(BUTTON_POSITIVE).performClick();
        idle();
        assertEquals("Cookie 不能为空", toast());
        screen.binding.mihoyoCommunity.performClick();
        ((EditText) dialogView()).setText("ltuid=42");
        dialog().getButton(BUTTON_POSITIVE).performClick();
        idle();
        screen.binding.getUserGameRolesByCookie.performClick();
        await(() -> dialogMessage().contains("game_uid"));
        screen.binding.dailyNote.performClick();
        await(() -> dialogMessage().contains("dailyNote"));
        assertTrue(dialogMessage().contains("\"role_id\":\"" + MihoyoApi.prefs.getString("role_id", "-") + "\""));
    }

    @Test
    public void miuiGroupShowsOnlyOnMiuiAndAlbumIsTintedFromItsArt() {
        assertEquals(19, getAllEnum().size());
        ShadowSystemProperties.override("ro.miui.ui.version.name", "V140");
        assertEquals(MIUI.title, getAllTitle().get(18));
        assertEquals(0xFFE03830, new TestAlbum(app()).tintColor);
    }

}
