/*
 * Helpers for converting dp to pixels and for building Retrofit services.
 */
package unnamed;

import android.content.Context;

import com.xxxlin.core.BaseApplication;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class AppUtils {

    public static int dp2px(Context context, int dp) {
        // Rounds to the nearest pixel, so a result of 2.5 px becomes 3.
        return Math.round(DimensionUtils.dpToPx(context, dp));
    }

    public static <T> T createApi(Class<T> api, String baseUrl) {
        // The executor posts every callback to the main-thread handler, so enqueue callbacks can
        // update views directly; Gson converts the JSON bodies.
        return new Retrofit.Builder().baseUrl(baseUrl).callbackExecutor(BaseApplication.handler::post)
                .addConverterFactory(GsonConverterFactory.create())
                .build().create(api);
    }
}
