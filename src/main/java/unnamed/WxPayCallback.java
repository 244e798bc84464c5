package unnamed;

import com.example.raccoon.dialogwidget.wxapi.WXPayEntryActivity;
import com.jalnezo.comm.widget.global.app.BaseApp;

public class WxPayCallback implements WXPayEntryActivity.PayCallback {
    public final BaseApp host;

    public WxPayCallback(BaseApp host) {
        this.host = host;
    }
}
