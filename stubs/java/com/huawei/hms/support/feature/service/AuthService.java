// Stand-in for the Huawei account kit (HMS Core), which no public registry serves.
package com.huawei.hms.support.feature.service;

import android.content.Intent;

import com.huawei.hms.support.account.request.AccountAuthParams;

public class AuthService {
    private final AccountAuthParams params;

    public AuthService(AccountAuthParams params) {
        this.params = params;
    }

    public Intent getSignInIntent() {
        return new Intent("com.huawei.hms.account.signIn").putExtra("authorization_code_asked", params.authorizationCode);
    }
}
