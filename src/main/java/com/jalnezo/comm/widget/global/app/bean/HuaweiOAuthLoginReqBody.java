/*
 * Request body for the OAuth login call; Gson serializes the private code field, and setCode
 * returns this so calls can be chained.
 */
package com.jalnezo.comm.widget.global.app.bean;

public class HuaweiOAuthLoginReqBody {
    private String code;

    public HuaweiOAuthLoginReqBody setCode(String code) {
        this.code = code;
        return this;
    }
}
