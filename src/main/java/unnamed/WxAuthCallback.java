package unnamed;

import com.example.raccoon.dialogwidget.R;
import com.example.raccoon.dialogwidget.wxapi.WXEntryActivity;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.xxxlin.core.utils.ToastUtils;

public class WxAuthCallback implements WXEntryActivity.AuthCallback {
    public final BaseBindingFragment<?> fragment;

    public WxAuthCallback(BaseBindingFragment<?> fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(SendAuth.Resp resp) {
        fragment.execute(Api.service.wechatLogin(resp.code), new LoginRequestCallback(fragment));
    }

    @Override
    public void onDenied(String str) {
        ToastUtils.show(R.string.wx_auth_denied);
    }

    @Override
    public void onError(String str) {
        ToastUtils.show(R.string.wx_auth_error);
    }
}
