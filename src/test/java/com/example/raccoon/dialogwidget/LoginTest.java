package com.example.raccoon.dialogwidget;

import static com.example.raccoon.dialogwidget.TestSupport.app;
import static com.example.raccoon.dialogwidget.TestSupport.await;
import static com.example.raccoon.dialogwidget.TestSupport.idle;
import static com.example.raccoon.dialogwidget.TestSupport.open;
import static com.example.raccoon.dialogwidget.TestSupport.shown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.example.raccoon.dialogwidget.wxapi.WXEntryActivity;
import com.example.raccoon.dialogwidget.wxapi.WXPayEntryActivity;
import com.jalnezo.comm.widget.global.app.BaseApp;
import com.jalnezo.comm.widget.sdk.AppWidgetCenter;
import com.jalnezo.comm.widget.sdk.activity.SDKFunctionActivity;
import com.jalnezo.proto.PbData;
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
import java.util.Collections;

import stub.StubServer;
import unnamed.LoginOptionsFragment;
import unnamed.MuYuWidgetProvider;
import unnamed.PhoneLoginFragment;
import unnamed.WxAuthCallback;
import unnamed.WxPayCallback;

@RunWith(RobolectricTestRunner.class)
public class LoginTest {
    private SDKFunctionActivity activity;
    private LoginOptionsFragment options;

    @Before
    public void openLogin() throws Exception {
        TestSupport.startServer();
        BaseApp.account.update(null);
        activity = open(LoginOptionsFragment.class, 0);
        options = (LoginOptionsFragment) shown(activity);
    }

    private void assertLoggedIn() throws InterruptedException {
        await(activity::isFinishing);
        assertTrue(BaseApp.account.isLoggedIn());
        assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
    }

    @Test
    public void huaweiCodeLogsInSavesTheAccountAndTellsTheWidgets() throws Exception {
        TestSupport.place(MuYuWidgetProvider.class, R.layout.appwidget_constellation_muyu);
        WidgetFrameworkTest.RecordingWidget widget = (WidgetFrameworkTest.RecordingWidget) AppWidgetCenter.instance.get(app(), 41, WidgetFrameworkTest.RecordingWidget.class);
        options.binding.huaweiLoginImg.performClick();
        ShadowActivity.IntentForResult signIn = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(6201, signIn.requestCode);

        shadowOf(activity).receiveResult(signIn.intent, Activity.RESULT_OK, new Intent().putExtra("authorization_code", "hw-1"));
        assertLoggedIn();
        assertTrue(new File(app().getFilesDir(), "account.pb").length() > 0);
        assertEquals(Collections.singletonList("ACTION_LOGIN"), widget.actions);
    }

    @Test
    public void huaweiAnswerWithoutCodeLogsNobodyIn() {
        options.binding.huaweiLoginImg.performClick();
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivityForResult().intent, Activity.RESULT_CANCELED, null);
        assertEquals("华为帐号登录失败：2002: sign-in cancelled", ShadowToast.getTextOfLatestToast());
        assertFalse(BaseApp.account.isLoggedIn());
    }

    @Test
    public void wechatAnswersReachTheirCallbackOnce() throws Exception {
        options.binding.wxLoginLayout.performClick();
        assertEquals("请先安装微信", ShadowToast.getTextOfLatestToast());

        WXEntryActivity entry = Robolectric.buildActivity(WXEntryActivity.class).create().get();
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = BaseResp.ErrCode.ERR_USER_CANCEL;
        WXEntryActivity.startLogin(activity, new WxAuthCallback(options));
        entry.onResp(resp);
        assertEquals("微信授权已取消", ShadowToast.getTextOfLatestToast());
        assertNull(WXEntryActivity.callback);

        resp.errCode = BaseResp.ErrCode.ERR_AUTH_DENIED;
        WXEntryActivity.startLogin(activity, new WxAuthCallback(options));
        entry.onResp(resp);
        assertEquals("微信拒绝了授权", ShadowToast.getTextOfLatestToast());

        resp.errCode = BaseResp.ErrCode.ERR_OK;
        resp.code = "wx-1";
        WXEntryActivity.startLogin(activity, new WxAuthCallback(options));
        entry.onResp(resp);
        assertNull(WXEntryActivity.callback);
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
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());

        phone.binding.phoneEt.setText("13800000000");
        phone.binding.sendCodeBtn.performClick();
        await(() -> "验证码已发送".equals(ShadowToast.getTextOfLatestToast()));
        String code = StubServer.smsCodes.get("13800000000");
        phone.binding.codeEt.setText(code + "0");
        phone.binding.loginBtn.performClick();
        await(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(BaseApp.account.isLoggedIn());

        phone.binding.codeEt.setText(code);
        phone.binding.loginBtn.performClick();
        assertLoggedIn();
    }

    @Test
    public void payAnswersToastAndPaymentAsksForVipAgain() throws Exception {
        BaseApp.account.update(PbData.AccountInfo.newBuilder().setToken("token-1").build());
        BaseApp.instance.vipStatus.vipExpiryDate = 1;
        WXPayEntryActivity.callback = new WxPayCallback(BaseApp.instance);
        WXPayEntryActivity pay = Robolectric.buildActivity(WXPayEntryActivity.class).create().get();
        PayResp resp = new PayResp();
        pay.onResp(resp);
        assertEquals("支付成功", ShadowToast.getTextOfLatestToast());
        await(() -> BaseApp.instance.vipStatus.vipExpiryDate == 0);

        resp.errCode = -1;
        resp.errStr = "签名错误";
        pay.onResp(resp);
        assertEquals("-1  签名错误", ShadowToast.getTextOfLatestToast());
        resp.errCode = -2;
        pay.onResp(resp);
        assertEquals("支付已取消", ShadowToast.getTextOfLatestToast());
        pay.onResp(new SendAuth.Resp());
        assertEquals(3, ShadowToast.shownToastCount());
        assertTrue(pay.isFinishing());
    }
}
