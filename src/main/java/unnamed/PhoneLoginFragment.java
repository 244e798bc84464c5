/*
 * A phone login screen with two actions. One sends an SMS code and toasts the server's message.
 * The other logs in through execute, showing a spinner and finishing the activity on success. Both
 * actions require a non-empty trimmed phone number.
 */
package unnamed;

import android.view.View;
import android.widget.Toast;

import com.example.raccoon.dialogwidget.R;
import com.example.raccoon.dialogwidget.databinding.FragmentLoginPhoneBinding;
import com.jalnezo.comm.widget.global.app.bean.LoginResp;
import com.xxxlin.core.utils.ToastUtils;

import java.io.IOException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PhoneLoginFragment extends BaseBindingFragment<FragmentLoginPhoneBinding> implements View.OnClickListener {

    @Override
    public void initView() {
        // Both buttons share this fragment's onClick, which tells them apart by view.
        binding.sendCodeBtn.setOnClickListener(this);
        binding.loginBtn.setOnClickListener(this);
    }

    @Override
    public void initData() {
    }

    @Override
    public void onClick(View v) {
        String phone = binding.phoneEt.getText().toString().trim();
        // An empty phone number blocks both actions.
        if (phone.isEmpty()) {
            ToastUtils.show(R.string.phone_empty);
            return;
        }
        if (v == binding.loginBtn) {
            // The phoneLogin path must end in a LoginType name, otherwise execute fails before
            // onStart. The trimmed code is sent as typed.
            execute(Api.service.phoneLogin(phone, binding.codeEt.getText().toString().trim()), new LoginRequestCallback(this));
            return;
        }
        // Sending the code bypasses execute, so no spinner is shown. The message is toasted
        // whatever the HTTP status.
        Api.service.sendSmsCode(phone).enqueue(new Callback<LoginResp>() {
            @Override
            public void onResponse(Call<LoginResp> call, Response<LoginResp> response) {
                try {
                    ToastUtils.show(Api.message(response), Toast.LENGTH_SHORT);
                } catch (IOException e) {
                    // If reading the message fails, the failure path toasts the exception's
                    // message instead.
                    onFailure(call, e);
                }
            }

            @Override
            public void onFailure(Call<LoginResp> call, Throwable t) {
                ToastUtils.show(t.getMessage(), Toast.LENGTH_SHORT);
            }
        });
    }
}
