/*
 * Receives WeChat Pay results. WeChat launches this activity, handleWxIntent passes the intent to
 * the SDK, and onResp shows a toast for the result and then finishes. On success the static
 * callback is cast to WxPayCallback, and its host's VIP status is refreshed.
 */
package com.example.raccoon.dialogwidget.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.example.raccoon.dialogwidget.R;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.xxxlin.core.utils.ToastUtils;

import unnamed.WxApiHolder;
import unnamed.WxPayCallback;

/**
 * 微信支付
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {
	
	public static PayCallback callback;
    /**
     * It has no methods of its own; callers store an implementation in callback, and onResp casts
     * that to WxPayCallback.
     */
    public interface PayCallback {
    }

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(new View(this));
		handleWxIntent();
	}

	@Override
	public void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		setIntent(intent);
		handleWxIntent();
	}
	
	public final void handleWxIntent() {
		WxApiHolder.get(this).handleIntent(getIntent(), this);
	}

	@Override
	public void onReq(BaseReq baseReq) {
	}

	@Override
	public void onResp(BaseResp baseResp) {
		// Responses of any other type are ignored, but the activity still finishes below.
		if (baseResp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
			// Codes other than these three show no toast.
			switch (baseResp.errCode) {
				case BaseResp.ErrCode.ERR_OK: {
					// This cast requires callback to have been set to a WxPayCallback before a
					// successful payment arrives.
					WxPayCallback payCallback = (WxPayCallback) callback;
					ToastUtils.show(R.string.pay_success);
					payCallback.host.vipStatus.refresh(true);
				}
				break;
				case BaseResp.ErrCode.ERR_COMM: {
					ToastUtils.showText(baseResp.errCode + "  " + baseResp.errStr, Toast.LENGTH_SHORT);
				}
				break;
				case BaseResp.ErrCode.ERR_USER_CANCEL: {
					ToastUtils.show(R.string.pay_cancel);
				}
				break;
			}
		}
		finish();
	}
}
