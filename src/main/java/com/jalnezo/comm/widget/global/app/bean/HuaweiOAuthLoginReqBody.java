package com.jalnezo.comm.widget.global.app.bean;

/**
 * The Huawei login request: the authorization code of the sign-in.
 */
public class HuaweiOAuthLoginReqBody {
    private String code;

    public HuaweiOAuthLoginReqBody setCode(String code) {
        this.code = code;
        return this;
    }
}
