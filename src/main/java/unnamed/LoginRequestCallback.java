/*
 * A login request callback that shows a blocking spinner while the request runs, toasts the
 * result, and on success finishes the activity's task with RESULT_OK.
 */
package unnamed;

import android.app.Activity;
import android.widget.Toast;

import com.xxxlin.core.utils.ToastUtils;

public class LoginRequestCallback implements BaseBindingFragment.RequestCallback {
    private final BaseBindingFragment<?> fragment;
    private LoadingDialog loading;

    public LoginRequestCallback(BaseBindingFragment<?> fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onStart() {
        // Each start creates a new dialog. onResult dismisses this same instance, so it relies on
        // onStart having run first.
        loading = new LoadingDialog(fragment.requireContext());
        loading.dialog.show();
    }

    @Override
    public void onResult(boolean success, Throwable throwable, String msg) {
        loading.dialog.dismiss();
        // The message is shown whether or not the login succeeded.
        ToastUtils.show(msg, Toast.LENGTH_SHORT);
        if (success) {
            // The result is set before finishing so the caller receives RESULT_OK.
            fragment.requireActivity().setResult(Activity.RESULT_OK);
            fragment.requireActivity().finishAndRemoveTask();
        }
    }
}
