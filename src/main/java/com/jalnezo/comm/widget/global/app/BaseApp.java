/*
 * An Application subclass that stores itself in a static field when created and holds the account
 * and VIP state. Account is one static object, and each Session refers to that same object, so an
 * update made through either path is seen by both. onCreate also installs the payment callback on
 * the payment entry activity.
 */
package com.jalnezo.comm.widget.global.app;

import com.example.raccoon.dialogwidget.wxapi.WXPayEntryActivity;
import com.jalnezo.proto.PbData;
import com.xxxlin.core.BaseApplication;

import unnamed.WxPayCallback;

public class BaseApp extends BaseApplication {

    public static BaseApp instance;

    public static final Account account = new Account();

    public final Session session = new Session();

    public final VipStatus vipStatus = new VipStatus();

    @Override
    public void onCreate() {
        super.onCreate();
        // Other code reaches the context through instance, so it stays null until this line runs;
        // anything that reads it earlier gets null.
        instance = this;
        WXPayEntryActivity.callback = new WxPayCallback(this);
    }

    public static class Session {
        public final Account account = BaseApp.account;
    }

    public static class Account {
        public PbData.AccountInfo info;

        public boolean isLoggedIn() {
            // A missing account and an empty token both count as logged out.
            return info != null && !info.getToken().isEmpty();
        }

        public void update(PbData.AccountInfo info) {
            this.info = info;
        }
    }
}
