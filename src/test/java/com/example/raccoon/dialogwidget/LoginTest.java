package com.example.raccoon.dialogwidget;

import static com.example.raccoon.dialogwidget.TestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.example.raccoon.dialogwidget.wxapi.WXEntryActivity;
import com.example.raccoon.dialogwidget.wxapi.WXPayEntryActivity;
import com.jalnezo.comm.widget.global.app.BaseApp;
import com.jalnezo.comm.widget.sdk.activity.SDKFunctionActivity;
import com.jalnezo.proto.PbData;
import com.tencent.mm.opensdk.channel.a.a;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;

import stub.StubServer;
import unnamed.Constellation2x2WidgetProvider;
import unnamed.LoginOptionsFragment;
import unnamed.PhoneLoginFragment;
import unnamed.WxAuthCallback;

@RunWith(RobolectricTestRunner.class)
public class LoginTest {
    private SDKFunctionActivity activity;
    private LoginOptionsFragment options;

    @Before
    public void openLogin() throws Exception {
        startServer();
        BaseApp.account.update(null);
        activity = open(SDKFunctionActivity.createIntent(LoginOptionsFragment.class));
        options = (LoginOptionsFragment) shown(activity);
    }

    private void assertLoggedIn() throws InterruptedException {
        await(activity::isFinishing);
        assertTrue(BaseApp.account.isLoggedIn());
        assertEquals("登录成功", toast());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
    }

    private Intent huaweiSignIn() {
        options.binding.huaweiLoginImg.performClick();
        ShadowActivity.IntentForResult signIn = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(6201, signIn.requestCode);
        return signIn.intent;
    }

    @Test
    public void huaweiCodeLogsInSavesTheAccountAndTellsTheWidgets() throws Exception {
        int widget = place(Constellation2x2WidgetProvider.class, R.layout.appwidget_constellation_2x2);
        shadowOf(activity).receiveResult(huaweiSignIn(), Activity.RESULT_OK, new Intent().putExtra("authorization_code", "hw-1"));
        assertLoggedIn();
        assertTrue(new File(app().getFilesDir(), "account.pb").length() > 0);
        assertEquals("还没有选择星座", text(view(widget), R.id.status_tips));
    }

    @Test
    public void huaweiAnswerWithoutCodeLogsNobodyIn() {
        shadowOf(activity).receiveResult(huaweiSignIn(), Activity.RESULT_CANCELED, null);
        assertEquals("华为帐号登录失败：2002: sign-in cancelled", toast());
        assertFalse(BaseApp.account.isLoggedIn());
    }

    private void wechatAnswers(int errCode) {
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = errCode;
        resp.code = "wx-1";
        WXEntryActivity.startLogin(activity, new WxAuthCallback(options));
        Robolectric.buildActivity(WXEntryActivity.class).create().get().onResp(resp);
        assertNull(WXEntryActivity.callback);
    }

    @Test
    public void wechatAnswersReachTheirCallbackOnce() throws Exception {
        options.binding.wxLoginLayout.performClick();
        assertEquals("请先安装微信", toast());
        wechatAnswers(BaseResp.ErrCode.ERR_USER_CANCEL);
        assertEquals("微信授权已取消", toast());
        wechatAnswers(BaseResp.ErrCode.ERR_AUTH_DENIED);
        assertEquals("微信拒绝了授权", toast());
        wechatAnswers(BaseResp.ErrCode.ERR_OK);
        assertLoggedIn();
    }

    @Test
    public void phoneLoginTakesOnlyTheSentCode() throws Exception {
        options.binding.phoneLayout.performClick();
        idle();
        PhoneLoginFragment phone = (PhoneLoginFragment) shown(activity);
        Object transaction = activity.getSupportFragmentManager().getBackStackEntryAt(0);
        assertEquals(R.anim.login_fragment_page_entry, (int) ReflectionHelpers.getField(transaction, "mEnterAnim"));
        phone.binding.loginBtn.performClick();
        assertEquals("请输入手机号", toast());

        phone.binding.phoneEt.setText("13800000000");
        phone.binding.sendCodeBtn.performClick();
        await(() -> "验证码已发送".equals(toast()));
        String code = StubServer.smsCodes.get("13800000000");
        phone.binding.codeEt.setText(code + "0");
        phone.binding.loginBtn.performClick();
        await(() -> "验证码错误".equals(toast()));
        assertFalse(BaseApp.account.isLoggedIn());
        phone.binding.codeEt.setText(code);
        phone.binding.loginBtn.performClick();
        assertLoggedIn();
    }

    // An answer as the WeChat app sends it to the given entry screen.
    private static void wechatAnswers(Class<? extends Activity> entry, BaseResp resp) {
        Bundle answer = new Bundle();
        resp.toBundle(answer);
        Robolectric.buildActivity(entry, new Intent().putExtras(answer).putExtra("_wxapi_command_type", resp.getType())
                .putExtra("wx_token_key", "com.tencent.mm.openapi.token").putExtra("_mmessage_appPackage", "com.tencent.mm")
                .putExtra("_mmessage_checksum", a.a(null, 0, "com.tencent.mm"))).create();
    }

    @Test
    public void payAnswersToastOnceAndPaymentAsksForVipAgain() throws Exception {
        BaseApp.account.update(PbData.AccountInfo.newBuilder().setToken("token-1").build());
        BaseApp.instance.vipStatus.vipExpiryDate = 1;
        PayResp resp = new PayResp();
        wechatAnswers(WXPayEntryActivity.class, resp);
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
