/*
 * Retrofit endpoint that fetches a constellation fortune by name and type.
 */
package unnamed;

import com.jalnezo.widget.constellation.data.Constellation;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface ConstellationApi {
    /**
     * Read once when the interface is initialized. The system property wins, otherwise
     * Api.BASE_URL is used.
     */
    String BASE_URL = System.getProperty("constellation.server.url", Api.BASE_URL);

    @GET("constellation/fortune")
    Call<Constellation> getFortune(@Query("name") String name, @Query("type") String type);
}
