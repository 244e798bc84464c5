/*
 * Retrofit endpoints for fetching game roles and game records with a cookie header, plus the
 * shared preferences that hold the cookie and role id.
 */
package unnamed;

import com.google.gson.JsonObject;
import com.jalnezo.comm.widget.global.utils.UsageStatsUtils;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface MihoyoApi {
    /**
     * Created once when the interface is first used. The system property overrides Api.BASE_URL.
     */
    MihoyoApi service = AppUtils.createApi(MihoyoApi.class, System.getProperty("mihoyo.server.url", Api.BASE_URL));

    // The community cookie and the game role that the test screen keeps.
    WidgetPrefs prefs = new WidgetPrefs(UsageStatsUtils.getContext(), "mihoyo");

    /**
     * The cookie goes in the request header, not the query.
     */
    @GET("mihoyo/roles")
    Call<JsonObject> getUserGameRolesByCookie(@Header("Cookie") String cookie);

    /**
     * The record name fills the path, so "dailyNote" requests mihoyo/dailyNote for the given role
     * id.
     */
    @GET("mihoyo/{record}")
    Call<JsonObject> getRecord(@Path("record") String record, @Header("Cookie") String cookie, @Query("role_id") String roleId);
}
