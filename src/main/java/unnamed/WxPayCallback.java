package unnamed;

import com.example.raccoon.dialogwidget.wxapi.WXPayEntryActivity;
import com.jalnezo.comm.widget.global.app.BaseApp;

/**
 * A pending WeChat payment; once paid, the host's VIP status is asked for again.
 */
public class WxPayCallback implements WXPayEntryActivity.PayCallback {
    public final BaseApp host;

    public WxPayCallback(BaseApp host) {
        this.host = host;
    }
}
