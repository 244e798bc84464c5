/*
 * An account record that keeps its values in a builder and encodes them in protobuf wire format by
 * hand. AccountInfo holds a reference to the Builder that made it, not a copy, so later setter
 * calls on that builder change the built record. toByteArray writes the ten text fields as fields
 * 1 to 10 and the four numbers as fields 11 to 14.
 */
package com.jalnezo.proto;

import com.google.protobuf.CodedOutputStream;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.Serializable;
import java.util.Objects;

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
            // Slot 0 holds the token; it starts as an empty string and text() refuses null, so
            // this never returns null.
            return fields.texts[0];
        }

        public byte[] toByteArray() {
            // This order fixes the field numbers: userId is 11, vipExpiryDate 12, createTime 13
            // and loginTime 14.
            long[] numbers = {fields.userId, fields.vipExpiryDate, fields.createTime, fields.loginTime};
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            CodedOutputStream output = CodedOutputStream.newInstance(bytes);
            try {
                for (int i = 0; i < fields.texts.length; i++) {
                    // Field numbers start at 1, so texts[0], the token, is field 1 and texts[9] is
                    // field 10; empty strings are still written.
                    output.writeString(i + 1, fields.texts[i]);
                }
                for (int i = 0; i < numbers.length; i++) {
                    // With ten texts, i = 0 gives field 11 and i = 3 gives field 14; writeInt64
                    // encodes a negative value in ten bytes.
                    output.writeInt64(fields.texts.length + i + 1, numbers[i]);
                }
                // Without flush, CodedOutputStream may keep bytes in its buffer and the returned
                // array would be cut short.
                output.flush();
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
            return bytes.toByteArray();
        }

        public static final class Builder implements Serializable {
            /**
             * Ten slots, one for each text setter, all starting empty rather than null.
             */
            private final String[] texts = {"", "", "", "", "", "", "", "", "", ""};
            private long userId;
            /**
             * vipExpiryDate, createTime and loginTime have no setters and are assigned directly.
             */
            public long vipExpiryDate;
            public long createTime;
            public long loginTime;

            // Like generated setters, these refuse null.
            private Builder text(int index, String value) {
                texts[index] = Objects.requireNonNull(value);
                return this;
            }

            public Builder setUserId(long value) {
                userId = value;
                return this;
            }

            public Builder setToken(String value) {
                return text(0, value);
            }

            public Builder setUserNick(String value) {
                return text(1, value);
            }

            public Builder setUserPhone(String value) {
                return text(2, value);
            }

            public Builder setWxHeadImgUrl(String value) {
                return text(3, value);
            }

            public Builder setWxUserNick(String value) {
                return text(4, value);
            }

            public Builder setHuaweiUserNick(String value) {
                return text(5, value);
            }

            public Builder setHuaweiHeadImgUrl(String value) {
                return text(6, value);
            }

            public Builder setGoogleNick(String value) {
                return text(7, value);
            }

            public Builder setGoogleHeadImgUrl(String value) {
                return text(8, value);
            }

            public Builder setGoogleAccountId(String value) {
                return text(9, value);
            }

            public void onChanged() {
            }

            public AccountInfo build() {
                // Each call returns a new AccountInfo over the same builder, so two records built
                // from one builder share their values.
                return new AccountInfo(this);
            }
        }
    }
}
