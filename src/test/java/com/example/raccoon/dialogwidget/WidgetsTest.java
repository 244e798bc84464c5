package com.example.raccoon.dialogwidget;

import static com.example.raccoon.dialogwidget.TestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.appwidget.AppWidgetManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.example.raccoon.dialogwidget.app.activity.WidgetDesignActivity;
import com.example.raccoon.dialogwidget.app.view.HomeWidgetViewer;
import com.example.raccoon.dialogwidget.databinding.FragmentMainHomeItemWidgetPreivewBinding;
import com.example.raccoon.dialogwidget.wxapi.WXEntryActivity;
import com.example.raccoon.dialogwidget.wxapi.WXPayEntryActivity;
import com.jalnezo.comm.widget.global.app.BaseApp;
import com.jalnezo.comm.widget.sdk.AppWidgetCenter;
import com.jalnezo.comm.widget.sdk.activity.SDKFunctionActivity;
import com.jalnezo.proto.PbData;
import com.jalnezo.widget.constellation.Constellation2x2Widget;
import com.jalnezo.widget.constellation.MuYuWidget;
import com.tencent.mm.opensdk.channel.a.a;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import stub.StubServer;
import unnamed.BaseWidget;
import unnamed.Constellation2x2WidgetProvider;
import unnamed.LoginOptionsFragment;
import unnamed.MiuiTodo4x2WidgetProvider;
import unnamed.MuYuWidgetProvider;
import unnamed.PhoneLoginFragment;
import unnamed.SoundPlayer;
import unnamed.WxAuthCallback;

// The widgets, and the login that they ask for.
@RunWith(RobolectricTestRunner.class)
public class WidgetsTest {

    private static Activity design(int widgetId) {
        return Robolectric.buildActivity(WidgetDesignActivity.class, new Intent().putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, widgetId)).setup().get();
    }

    private static AlertDialog dialog() {
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    @Test
    public void muyuCountsTodaysKnocksAndShowsThemInDetail() {
        int id = place(MuYuWidgetProvider.class, R.layout.appwidget_constellation_muyu);
        tap(id, R.id.muyu_layout);
        assertEquals("今日功德：1", text(view(id), R.id.knock_count_tv));
        assertTrue(shadowOf(SoundPlayer.Holder.INSTANCE.soundPool).wasResourcePlayed(R.raw.muyu));
        tap(id, R.id.detail_img);
        assertEquals("今日功德：1", ((TextView) open(shadowOf(app()).getNextStartedActivity()).getView()).getText());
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
        ((EditText) ((ViewGroup) dialog().findViewById(androidx.appcompat.R.id.custom)).getChildAt(0)).setText("买菜");
        dialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals("买菜", text(view(id), R.id.todo_tv));
    }

    @Test
    public void widgetListItemShowsPreviewsWithoutClicksByNightToo() {
        RuntimeEnvironment.setQualifiers("+night");
        AppCompatActivity activity = Robolectric.setupActivity(AppCompatActivity.class);
        HomeWidgetViewer viewer = FragmentMainHomeItemWidgetPreivewBinding.inflate(activity.getLayoutInflater()).widgetViewer;
        viewer.setWidget(AppWidgetCenter.create(MuYuWidget.class, activity, 0));
        assertEquals("今日功德：0", text(viewer, R.id.knock_count_tv));
        assertFalse(viewer.findViewById(R.id.detail_img).hasOnClickListeners());
        viewer.setWidget(AppWidgetCenter.create(Constellation2x2Widget.class, activity, 0));
        assertEquals(R.drawable.appwidget_constellation_2x2_img_preview_night, shadowOf(((ImageView) viewer.getChildAt(0)).getDrawable()).getCreatedFromResId());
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
        LoginOptionsFragment login = (LoginOptionsFragment) open(shadowOf(app()).getNextStartedActivity());
        login.binding.huaweiLoginImg.performClick();
        Intent signIn = shadowOf(login.requireActivity()).getNextStartedActivityForResult().intent;
        shadowOf(login.requireActivity()).receiveResult(signIn, Activity.RESULT_CANCELED, null);
        assertEquals("华为帐号登录失败：2002: sign-in cancelled", toast());
        shadowOf(login.requireActivity()).receiveResult(signIn, Activity.RESULT_OK, new Intent().putExtra("authorization_code", "hw-1"));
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
        String fortune = ((TextView) open(shadowOf(app()).getNextStartedActivity()).getView()).getText().toString();
        assertTrue(fortune.startsWith("狮子座\n爱情 " + text(view(id), R.id.love_per_tv) + "\n"));
        tap(id, R.id.action_layout);
        assertEquals("今天的运势已是最新", toast());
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
        resp.errCode = BaseResp.ErrCode.ERR_USER_CANCEL;
        WXEntryActivity.startLogin(app(), new WxAuthCallback(login));
        wechatAnswers(WXEntryActivity.class, resp);
        assertEquals("微信授权已取消", toast());
        resp.errCode = BaseResp.ErrCode.ERR_OK;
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
}
