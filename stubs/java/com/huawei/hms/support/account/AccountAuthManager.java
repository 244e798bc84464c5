// Stand-in for the Huawei account kit (HMS Core), which no public registry serves.
package com.huawei.hms.support.account;

import android.app.Activity;
import android.content.Intent;

import com.huawei.hmf.tasks.Task;
import com.huawei.hms.support.account.request.AccountAuthParams;
import com.huawei.hms.support.account.result.AuthAccount;
import com.huawei.hms.support.feature.service.AuthService;

public class AccountAuthManager {

    /**
     * The activity is ignored in this stub, unlike the account kit, which uses it for sign-in.
     */
    public static AuthService getService(Activity activity, AccountAuthParams params) {
        return new AuthService(params);
    }

    public static Task<AuthAccount> parseAuthResultFromIntent(Intent data) {
        String code = data == null ? null : data.getStringExtra("authorization_code");
        return code == null ? new Task<>(null, new Exception("2002: sign-in cancelled"))
                : new Task<>(new AuthAccount(code), null);
    }
}
