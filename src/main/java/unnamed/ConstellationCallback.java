/*
 * A Retrofit callback that hands a successful constellation response to the update listener.
 * Non-2xx statuses are routed to the failure path.
 */
package unnamed;

import android.widget.Toast;

import com.jalnezo.comm.widget.global.utils.UsageStatsUtils;
import com.example.raccoon.dialogwidget.R;
import com.jalnezo.widget.constellation.data.Constellation;
import com.xxxlin.core.utils.ToastUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ConstellationCallback implements Callback<Constellation> {
    private final ConstellationUpdateListener listener;
    private final boolean onlyDebug;

    public ConstellationCallback(ConstellationUpdateListener listener, boolean onlyDebug) {
        this.listener = listener;
        this.onlyDebug = onlyDebug;
    }

    @Override
    public void onResponse(Call<Constellation> call, Response<Constellation> response) {
        // Only 2xx statuses reach the listener.
        if (response.isSuccessful()) {
            listener.onUpdate(response.body());
        } else {
            // A non-2xx status becomes a failure whose message is "HTTP " plus the code, for
            // example "HTTP 500".
            onFailure(call, new Exception("HTTP " + response.code()));
        }
    }

    @Override
    public void onFailure(Call<Constellation> call, Throwable t) {
        // Failures are silent unless onlyDebug is set; in that case the message is toasted through
        // the data_update_fail format.
        if (onlyDebug) {
            ToastUtils.show(UsageStatsUtils.getContext().getString(R.string.data_update_fail, t.getMessage()), Toast.LENGTH_SHORT);
        }
    }
}
