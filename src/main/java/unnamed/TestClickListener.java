package unnamed;

import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.example.raccoon.dialogwidget.app.activity.test.TestActivity;
import com.google.gson.JsonObject;
import com.xxxlin.core.utils.ToastUtils;

import java.util.function.Consumer;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public abstract class TestClickListener implements View.OnClickListener {
    protected final TestActivity activity;

    protected TestClickListener(TestActivity activity) {
        this.activity = activity;
    }

    static void toast(String text) {
        ToastUtils.show(text, Toast.LENGTH_SHORT);
    }

    AlertDialog.Builder dialog(String title) {
        return new AlertDialog.Builder(activity).setTitle(title);
    }

    // Shows the server's answer after handing it to onAnswer; a failure is toasted.
    void show(Call<JsonObject> call, Consumer<JsonObject> onAnswer) {
        call.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                if (response.isSuccessful()) {
                    onAnswer.accept(response.body());
                    dialog(call.request().url().encodedPath()).setMessage(response.body().toString()).show();
                } else {
                    onFailure(call, new Exception("HTTP " + response.code()));
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                toast("请求失败：" + t.getMessage());
            }
        });
    }
}
