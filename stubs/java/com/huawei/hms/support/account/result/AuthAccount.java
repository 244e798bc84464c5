// Stand-in for the Huawei account kit (HMS Core), which no public registry serves.
package com.huawei.hms.support.account.result;

public class AuthAccount {
    private final String authorizationCode;

    public AuthAccount(String authorizationCode) {
        this.authorizationCode = authorizationCode;
    }

    public String getAuthorizationCode() {
        return authorizationCode;
    }
}
