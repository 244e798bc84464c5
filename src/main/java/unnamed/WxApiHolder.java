package unnamed;

import android.content.Context;

import com.example.raccoon.dialogwidget.R;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class WxApiHolder {
    private static IWXAPI api;

    public static synchronized IWXAPI get(Context context) {
        if (api == null) {
            String appId = context.getString(R.string.wx_app_id);
            api = WXAPIFactory.createWXAPI(context.getApplicationContext(), appId, true);
            api.registerApp(appId);
        }
        return api;
    }
}
