/*
 * Runs WeChat sign-in. startLogin stores the caller's callback in a static field and sends an auth
 * request through the API object from WxApiHolder. WeChat then launches this activity, and
 * onCreate or onNewIntent passes the intent to handleIntent, which calls back onReq or onResp.
 * Both paths clear the callback and finish, so a callback gets at most one result.
 */
package com.example.raccoon.dialogwidget.wxapi;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

import unnamed.WxApiHolder;

public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    /**
     * It is static so it lasts from startLogin until a separate activity instance receives the
     * response. A second startLogin before any response replaces the first callback.
     */
    public static AuthCallback callback;

    public static void startLogin(Context context, AuthCallback authCallback) {
        callback = authCallback;
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = "wechat_sdk_demo_test";
        WxApiHolder.get(context).sendReq(req);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(new View(this));
        WxApiHolder.get(this).handleIntent(getIntent(), this);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Storing the new intent makes getIntent return it for handleIntent.
        setIntent(intent);
        WxApiHolder.get(this).handleIntent(getIntent(), this);
    }

    @Override
    public void onReq(BaseReq baseReq) {
        doNothing();
        callback = null;
        finish();
    }

    @Override
    public void onResp(BaseResp baseResp) {
        if (callback != null) {
            // USER_CANCEL shares the default branch, so a cancel and any unlisted code both reach
            // onError. AUTH_DENIED is still matched by its value even though it is written after
            // default.
            switch (baseResp.errCode) {
                case BaseResp.ErrCode.ERR_OK:
                    callback.onSuccess((SendAuth.Resp) baseResp);
                    break;
                case BaseResp.ErrCode.ERR_USER_CANCEL:
                default:
                    callback.onError(baseResp.errStr);
                    break;
                case BaseResp.ErrCode.ERR_AUTH_DENIED:
                    callback.onDenied(baseResp.errStr);
                    break;
            }
        }
        callback = null;
        finish();
    }

    public final void doNothing() {
    }

    public interface AuthCallback {

        void onSuccess(SendAuth.Resp resp);

        void onDenied(String str);

        void onError(String str);

    }
}
