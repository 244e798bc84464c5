/*
 * Login screen that offers three ways in: Huawei account sign-in, phone login and WeChat login.
 * Huawei sign-in asks HMS for an authorization code and starts its sign-in screen from the host
 * activity with request code 6201. The result comes back through onActivityResult, where the code
 * is sent to the backend behind a loading dialog. Phone login swaps in another fragment, and
 * WeChat login is handed to the WeChat entry activity after checking that the app is installed. A
 * successful Huawei login closes the activity with RESULT_OK.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.example.raccoon.dialogwidget.R;
import com.example.raccoon.dialogwidget.databinding.FragmentLoginWxBinding;
import com.example.raccoon.dialogwidget.wxapi.WXEntryActivity;
import com.huawei.hmf.tasks.Task;
import com.huawei.hms.support.account.AccountAuthManager;
import com.huawei.hms.support.account.request.AccountAuthParams;
import com.huawei.hms.support.account.request.AccountAuthParamsHelper;
import com.huawei.hms.support.account.result.AuthAccount;
import com.huawei.hms.support.feature.service.AuthService;
import com.jalnezo.comm.widget.global.app.bean.HuaweiOAuthLoginReqBody;
import com.xxxlin.core.utils.ToastUtils;

import java.util.Locale;

public class LoginOptionsFragment extends BaseBindingFragment<FragmentLoginWxBinding> implements View.OnClickListener {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initView() {
        // onClick tells these three views apart by identity, so any other view routed here is
        // ignored.
        binding.huaweiLoginImg.setOnClickListener(this);
        binding.wxLoginLayout.setOnClickListener(this);
        binding.phoneLayout.setOnClickListener(this);
    }

    @Override
    public void initData() {

    }

    @Override
    public void onClick(View v) {
        if (v == binding.huaweiLoginImg) {

            // Only an authorization code is requested; it is the value later passed to the backend
            // login call.
            AccountAuthParams accountAuthParams = new AccountAuthParamsHelper(AccountAuthParams.DEFAULT_AUTH_REQUEST_PARAM)
                    .setAuthorizationCode().createParams();

            AuthService service = AccountAuthManager.getService(getActivity(), accountAuthParams);
            Intent signInIntent = service.getSignInIntent();
            // The request code 6201 must match the check in onActivityResult, or the sign-in
            // result is never handled.
            getActivity().startActivityForResult(signInIntent, 6201);
        } else if (v == binding.phoneLayout) {

            // The phone fragment replaces whatever is in the root container, with custom enter and
            // exit animations; pop animations of 0 mean none when going back.
            FragmentTransactionRecord transaction = new FragmentTransactionRecord(getParentFragmentManager());

            transaction.enterAnim = R.anim.login_fragment_page_entry;
            transaction.exitAnim = R.anim.login_fragment_page_out;
            transaction.popEnterAnim = 0;
            transaction.popExitAnim = 0;

            transaction.replace(R.id.root, new PhoneLoginFragment(), null);

            transaction.commit();

        } else if (v == binding.wxLoginLayout) {
            // Without WeChat installed, the user gets a tip and no login screen is started.
            if (!WxApiHolder.get(getContext()).isWXAppInstalled()) {
                ToastUtils.showRes(R.string.not_install_wechat_tip);
                return;
            }

            WXEntryActivity.startLogin(getContext(), new WxAuthCallback(this));
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 6201) {
            // The HMS result is parsed whatever the resultCode, and success is judged only by the
            // returned task.
            Task<AuthAccount> authAccountTask = AccountAuthManager.parseAuthResultFromIntent(data);
            if (authAccountTask.isSuccessful()) {

                // The dialog is created before the request, shown when it starts and dismissed in
                // onResult on both success and failure.
                LoadingDialog dialog = new LoadingDialog(getContext());

                AuthAccount authAccount = authAccountTask.getResult();

                execute(Api.service.huaweiLogin(new HuaweiOAuthLoginReqBody().setCode(authAccount.getAuthorizationCode())), new BaseBindingFragment.RequestCallback() {

                    @Override
                    public void onStart() {
                        dialog.dialog.show();
                    }

                    @Override
                    public void onResult(boolean success, Throwable throwable, String msg) {
                        dialog.dialog.dismiss();

                        // The server message is shown on both outcomes, but only success closes
                        // the activity.
                        ToastUtils.show(msg, Toast.LENGTH_SHORT);
                        if (success) {
                            getActivity().setResult(Activity.RESULT_OK);
                            getActivity().finishAndRemoveTask();
                        }
                    }
                });
            } else {
                // On sign-in failure the HMS exception message is put into a localized format
                // string and shown as a toast.
                ToastUtils.show(String.format(Locale.getDefault(), getString(R.string.call_huawei_login_fail_format), authAccountTask.getException().getMessage()), Toast.LENGTH_SHORT);
            }
        }
    }
}
