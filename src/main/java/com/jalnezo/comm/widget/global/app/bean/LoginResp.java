/*
 * The response shape for every call in Api, filled by Gson from JSON. msg holds the server message
 * and data holds the account fields. Strings missing from the JSON stay null, longs stay 0, and
 * getData returns null when there is no data object.
 */
package com.jalnezo.comm.widget.global.app.bean;

public class LoginResp {
    private String msg;
    private DataBean data;

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    /**
     * The ten string fields match the ten text setters on PbData.AccountInfo.Builder one for one;
     * since those setters refuse null, a missing string here must be replaced before it is copied
     * across.
     */
    public static class DataBean {
        private String token;
        private long userId;
        private String userNick;
        private String userPhone;
        private String wxHeadImgUrl;
        private String wxUserNick;
        private String huaweiUserNick;
        private String huaweiHeadImgUrl;
        private String googleNick;
        private String googleHeadImgUrl;
        private String googleAccountId;
        /**
         * Copied into VipStatus.vipExpiryDate when a status call succeeds.
         */
        private long vipExpiryDate;
        private long createTime;

        public String getToken() {
            return token;
        }

        public long getUserId() {
            return userId;
        }

        public String getUserNick() {
            return userNick;
        }

        public String getUserPhone() {
            return userPhone;
        }

        public String getWxHeadImgUrl() {
            return wxHeadImgUrl;
        }

        public String getWxUserNick() {
            return wxUserNick;
        }

        public String getHuaweiUserNick() {
            return huaweiUserNick;
        }

        public String getHuaweiHeadImgUrl() {
            return huaweiHeadImgUrl;
        }

        public String getGoogleNick() {
            return googleNick;
        }

        public String getGoogleHeadImgUrl() {
            return googleHeadImgUrl;
        }

        public String getGoogleAccountId() {
            return googleAccountId;
        }

        public long getVipExpiryDate() {
            return vipExpiryDate;
        }

        public long getCreateTime() {
            return createTime;
        }
    }
}
