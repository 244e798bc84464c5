package com.jalnezo.comm.widget.global.app;

import com.jalnezo.comm.widget.global.app.bean.LoginResp;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import unnamed.Api;

/**
 * Holds the VIP expiry value fetched from the server for the current account.
 */
public class VipStatus {
    public long vipExpiryDate;

    public void refresh(boolean force) {
        // An account must be logged in, because a null info throws here. The callback runs on the
        // main thread, since the Retrofit callback executor posts to the main handler.
        Api.service.vipStatus(BaseApp.account.info.getToken()).enqueue(new Callback<LoginResp>() {
            @Override
            public void onResponse(Call<LoginResp> call, Response<LoginResp> response) {
                if (response.isSuccessful()) {
                    // An unsuccessful response or a network failure leaves the previous value as
                    // it was.
                    vipExpiryDate = response.body().getData().getVipExpiryDate();
                }
            }

            @Override
            public void onFailure(Call<LoginResp> call, Throwable t) {
            }
        });
    }
}
