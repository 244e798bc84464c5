package com.jalnezo.proto;

import com.google.protobuf.CodedOutputStream;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.Serializable;
import java.util.Objects;

/**
 * The account message, written in the protobuf wire format: the texts are fields 1 to 10, the
 * numbers fields 11 to 14.
 */
public final class PbData {

    public static final class AccountInfo implements Serializable {
        private final Builder fields;

        private AccountInfo(Builder fields) {
            this.fields = fields;
        }

        public static Builder newBuilder() {
            return new Builder();
        }

        public String getToken() {
            return fields.token;
        }

        public byte[] toByteArray() {
            String[] texts = {fields.token, fields.userNick, fields.userPhone, fields.wxHeadImgUrl, fields.wxUserNick,
                    fields.huaweiUserNick, fields.huaweiHeadImgUrl, fields.googleNick, fields.googleHeadImgUrl, fields.googleAccountId};
            long[] numbers = {fields.userId, fields.vipExpiryDate, fields.createTime, fields.loginTime};
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            CodedOutputStream output = CodedOutputStream.newInstance(bytes);
            try {
                for (int i = 0; i < texts.length; i++) {
                    output.writeString(i + 1, texts[i]);
                }
                for (int i = 0; i < numbers.length; i++) {
                    output.writeInt64(texts.length + i + 1, numbers[i]);
                }
                output.flush();
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
            return bytes.toByteArray();
        }

        public static final class Builder implements Serializable, Cloneable {
            private String token = "";
            private String userNick = "";
            private String userPhone = "";
            private String wxHeadImgUrl = "";
            private String wxUserNick = "";
            private String huaweiUserNick = "";
            private String huaweiHeadImgUrl = "";
            private String googleNick = "";
            private String googleHeadImgUrl = "";
            private String googleAccountId = "";
            private long userId;
            public long vipExpiryDate;
            public long createTime;
            public long loginTime;

            // Like the generated setters, these refuse null.
            public Builder setToken(String value) {
                token = Objects.requireNonNull(value);
                return this;
            }

            public Builder setUserId(long value) {
                userId = value;
                return this;
            }

            public Builder setUserNick(String value) {
                userNick = Objects.requireNonNull(value);
                return this;
            }

            public Builder setUserPhone(String value) {
                userPhone = Objects.requireNonNull(value);
                return this;
            }

            public Builder setWxHeadImgUrl(String value) {
                wxHeadImgUrl = Objects.requireNonNull(value);
                return this;
            }

            public Builder setWxUserNick(String value) {
                wxUserNick = Objects.requireNonNull(value);
                return this;
            }

            public Builder setHuaweiUserNick(String value) {
                huaweiUserNick = Objects.requireNonNull(value);
                return this;
            }

            public Builder setHuaweiHeadImgUrl(String value) {
                huaweiHeadImgUrl = Objects.requireNonNull(value);
                return this;
            }

            public Builder setGoogleNick(String value) {
                googleNick = Objects.requireNonNull(value);
                return this;
            }

            public Builder setGoogleHeadImgUrl(String value) {
                googleHeadImgUrl = Objects.requireNonNull(value);
                return this;
            }

            public Builder setGoogleAccountId(String value) {
                googleAccountId = Objects.requireNonNull(value);
                return this;
            }

            // No parent builder to tell of a change.
            public void onChanged() {
            }

            public AccountInfo build() {
                try {
                    return new AccountInfo((Builder) clone());
                } catch (CloneNotSupportedException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
    }
}
