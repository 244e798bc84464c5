/*
 * RxJava observer that turns a successful login response into a protobuf account record and then
 * spreads it through the app. It stores the record through native code, replaces the session's
 * account, broadcasts a login action with the record to widgets, and only then reports success to
 * the callback. Errors skip all of that and go straight to the callback as a failure. Subscription
 * and completion events are ignored.
 */
package unnamed;

import android.os.Bundle;

import com.jalnezo.comm.widget.global.app.BaseApp;
import com.jalnezo.comm.widget.global.app.bean.LoginResp;
import com.jalnezo.comm.widget.sdk.AppWidgetCenter;
import com.jalnezo.jni.RaccoonComm;
import com.jalnezo.proto.PbData;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class LoginObserver implements Observer<LoginResp> {
    public final BaseBindingFragment.RequestCallback callback;

    public LoginObserver(LoginType loginTypeEnum, BaseBindingFragment.RequestCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onError(Throwable e) {
        e.printStackTrace();
        // The callback gets the throwable and its message, which can be null for exceptions built
        // without one.
        callback.onResult(false, e, e.getMessage());
    }

    @Override
    public void onNext(LoginResp resp) {
        LoginResp.DataBean data = resp.getData();

        PbData.AccountInfo.Builder accountInfoBuilder = PbData.AccountInfo.newBuilder();
        accountInfoBuilder.setToken(data.getToken());
        accountInfoBuilder.setUserId(data.getUserId());

        // Generated protobuf setters throw on null strings, so each optional text field from the
        // response falls back to an empty string before it is set.
        String nick = data.getUserNick();
        if(nick == null){
            nick = "";
        }
        accountInfoBuilder.setUserNick(nick);

        String phone = data.getUserPhone();
        if(phone == null){
            phone = "";
        }

        accountInfoBuilder.setUserPhone(phone);

        String wxHeadImgUrl = data.getWxHeadImgUrl();
        if(wxHeadImgUrl == null){
            wxHeadImgUrl = "";
        }

        accountInfoBuilder.setWxHeadImgUrl(wxHeadImgUrl);

        String wxUserNick = data.getWxUserNick();
        if(wxUserNick == null){
            wxUserNick = "";
        }

        accountInfoBuilder.setWxUserNick(wxUserNick);


        String huaweiUserNick = data.getHuaweiUserNick();
        if(huaweiUserNick == null){
            huaweiUserNick = "";
        }

        accountInfoBuilder.setHuaweiUserNick(huaweiUserNick);

        String huaweiHeadImgUrl = data.getHuaweiHeadImgUrl();
        if(huaweiHeadImgUrl == null){
            huaweiHeadImgUrl = "";
        }

        accountInfoBuilder.setHuaweiHeadImgUrl(huaweiHeadImgUrl);

        String googleNick = data.getGoogleNick();
        if(googleNick == null){
            googleNick = "";
        }

        accountInfoBuilder.setGoogleNick(googleNick);

        String googleHeadImgUrl = data.getGoogleHeadImgUrl();
        if(googleHeadImgUrl == null){
            googleHeadImgUrl = "";
        }

        accountInfoBuilder.setGoogleHeadImgUrl(googleHeadImgUrl);

        String googleAccountId = data.getGoogleAccountId();
        if(googleAccountId == null){
            googleAccountId = "";
        }

        accountInfoBuilder.setGoogleAccountId(googleAccountId);


        // These three fields are written directly rather than through setters, so onChanged is
        // called after each write, as a generated setter would do.
        accountInfoBuilder.vipExpiryDate = data.getVipExpiryDate();
        accountInfoBuilder.onChanged();

        accountInfoBuilder.createTime = data.getCreateTime();
        accountInfoBuilder.onChanged();

        // Login time is the device clock in milliseconds when the response arrives, not a value
        // taken from the server.
        accountInfoBuilder.loginTime = System.currentTimeMillis();
        accountInfoBuilder.onChanged();

        PbData.AccountInfo accountInfo = accountInfoBuilder.build();

        // The serialized record is saved first, and then the in-memory session is updated, so both
        // hold the same account before anything is broadcast.
        RaccoonComm.saveAccount(accountInfo.toByteArray());

        BaseApp.instance.session.account.update(accountInfo);


        Bundle bundle = new Bundle();
        // Receivers of ACTION_LOGIN read the account from the bundle under the "_data" key.
        bundle.putSerializable("_data", accountInfo);
        AppWidgetCenter.instance.broadcast("ACTION_LOGIN", bundle);

        // The success path reports the server's message, not a fixed text.
        callback.onResult(true, null, resp.getMsg());
    }

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onComplete() {
    }
}
