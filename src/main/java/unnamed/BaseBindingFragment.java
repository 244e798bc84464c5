/*
 * A fragment base class that builds its view binding by reflection from the subclass's generic
 * type argument. Once the view exists it calls initView and then initData. execute sends a
 * Retrofit login call asynchronously. It turns the HTTP outcome into Observer events on a
 * LoginObserver, which is keyed by the last segment of the request path. Callers get a
 * RequestCallback whose onStart fires before the call is queued.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.jalnezo.comm.widget.global.app.bean.LoginResp;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposables;

import java.io.IOException;
import java.lang.reflect.ParameterizedType;
import java.util.List;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * VB is the generated binding type that each concrete subclass names directly in its extends
 * clause.
 */
public abstract class BaseBindingFragment<VB extends LayoutBinding> extends Fragment {

    public VB binding;

    @Override
    @SuppressWarnings("unchecked")
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // This only works when the direct superclass is parameterized with a class. For example,
        // PhoneLoginFragment extends BaseBindingFragment<FragmentLoginPhoneBinding>, so index 0
        // yields FragmentLoginPhoneBinding. A deeper subclass that does not restate the type
        // argument gets a plain Class here, and the cast fails.
        Class<?> bindingClass = (Class<?>) ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
        try {
            // This calls the binding's static inflate(LayoutInflater, ViewGroup, boolean), so the
            // receiver is null. attachToRoot is false because the fragment manager attaches the
            // returned root itself.
            binding = (VB) bindingClass.getMethod("inflate", LayoutInflater.class, ViewGroup.class, boolean.class).invoke(null, inflater, container, false);
        } catch (ReflectiveOperationException e) {
            // A missing or inaccessible inflate method becomes an unchecked failure during view
            // creation.
            throw new IllegalStateException(e);
        }
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // initView runs before initData, and both run after binding is assigned in onCreateView.
        initView();
        initData();
    }

    public abstract void initView();

    public abstract void initData();

    public void execute(Call<LoginResp> request, RequestCallback callback) {
        List<String> path = request.request().url().pathSegments();
        // The login kind comes from the last URL path segment, upper-cased with the root locale,
        // so a path ending in "phone" selects PHONE. A segment matching no constant makes valueOf
        // throw before onStart is called.
        Observer<LoginResp> observer = new LoginObserver(LoginType.valueOf(path.get(path.size() - 1).toUpperCase(Locale.ROOT)), callback);
        // Disposing the observer's subscription cancels the underlying Retrofit call.
        observer.onSubscribe(Disposables.fromAction(request::cancel));
        // onStart is called before enqueue, so the start signal always comes before any result.
        callback.onStart();
        request.enqueue(new Callback<LoginResp>() {
            @Override
            public void onResponse(Call<LoginResp> call, Response<LoginResp> response) {
                try {
                    // A 2xx response emits the body and then completes. Any other status becomes
                    // an IOException carrying the text from Api.message.
                    if (response.isSuccessful()) {
                        observer.onNext(response.body());
                        observer.onComplete();
                    } else {
                        observer.onError(new IOException(Api.message(response)));
                    }
                } catch (IOException e) {
                    observer.onError(e);
                }
            }

            @Override
            public void onFailure(Call<LoginResp> call, Throwable t) {
                // Transport failures and cancellations reach the observer as errors.
                observer.onError(t);
            }
        });
    }

    /**
     * The listener pair used by execute. LoginRequestCallback implements it.
     */
    public interface RequestCallback {

        void onStart();

        void onResult(boolean success, Throwable throwable, String msg);
    }
}
