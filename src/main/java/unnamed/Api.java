/*
 * Retrofit interface for account calls: OAuth, code-based and phone login, SMS codes and VIP
 * status, all answering with LoginResp. service is built once when the interface is first used,
 * against a base URL read from a system property with a local default.
 */
package unnamed;

import com.jalnezo.comm.widget.global.app.bean.HuaweiOAuthLoginReqBody;
import com.jalnezo.comm.widget.global.app.bean.LoginResp;
import com.google.gson.Gson;

import java.io.IOException;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface Api {
    /**
     * Retrofit needs the base URL to end in /, so the relative paths below resolve beneath it.
     */
    String BASE_URL = System.getProperty("app.server.url", "http://localhost:8080/");

    Api service = AppUtils.createApi(Api.class, BASE_URL);

    @POST("login/huawei")
    Call<LoginResp> huaweiLogin(@Body HuaweiOAuthLoginReqBody body);

    @FormUrlEncoded
    @POST("login/wechat")
    Call<LoginResp> wechatLogin(@Field("code") String code);

    @FormUrlEncoded
    @POST("sms/send")
    Call<LoginResp> sendSmsCode(@Field("phone") String phone);

    @FormUrlEncoded
    @POST("login/phone")
    Call<LoginResp> phoneLogin(@Field("phone") String phone, @Field("code") String code);

    @GET("vip/status")
    Call<LoginResp> vipStatus(@Query("token") String token);

    static String message(Response<LoginResp> response) throws IOException {
        // On success the message comes from the parsed body; otherwise the error body is parsed as
        // LoginResp by hand, since Retrofit does not convert error bodies. Reading errorBody
        // consumes it, so call this only once per response.
        return response.isSuccessful() ? response.body().getMsg()
                : new Gson().fromJson(response.errorBody().charStream(), LoginResp.class).getMsg();
    }
}
