/*
 * Finishes a social sign-up by posting the registration profile, the stored token and, when
 * cached, the name to the profile update endpoint. As in registration, a new request() cancels the
 * previous call, and the cancelled call's failure is ignored. Failures are reported as a toast and
 * as the registration error analytics event, so a listener gets no callback at all for a failed
 * attempt.
 */
package org.alrirex.auth.controller.data.repository;

import javax.inject.Inject;

import okhttp3.MultipartBody;

import org.alrirex.auth.LibAuth;
import org.alrirex.auth.R;
import org.alrirex.auth.controller.data.memorycache.ICacheAuth;
import org.alrirex.auth.controller.data.network.ApiUrl;
import org.alrirex.auth.controller.data.network.IApiAuth;
import org.alrirex.auth.controller.data.network.response.ResponseUser;
import org.alrirex.auth.controller.data.repository.callback.IRepositoryUserUpdateListener;
import org.alrirex.auth.view.presenter.IHelperPopup;
import org.alrirex.auth.view.util.IHelperAnalyticsWelcome;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Completes a new social login: sends the profile from the registration screens with the token
 * the social login returned. The listener hears only success; errors are shown here.
 */
public class RepositoryUserUpdate extends RepositoryRegisterBase implements IRepositoryUserUpdate {

    @Inject IApiAuth apiAuth;

    /**
     * This field hides the inherited cacheAuth. The token and name below come from this field,
     * while getBody() reads the base class field.
     */
    @Inject ICacheAuth cacheAuth;

    @Inject IHelperPopup helperPopup;

    @Inject IHelperAnalyticsWelcome helperAnalyticsWelcome;

    /**
     * The most recent call started, kept so the next request() can cancel it.
     */
    private Call<ResponseUser> request;

    public RepositoryUserUpdate() {
        LibAuth.getComponent().inject(this);
    }

    @Override
    public void request(final IRepositoryUserUpdateListener listener) {
        if (null != request) {
            request.cancel();
        }
        // The name is added only when cached, whereas registration always sends the name the
        // caller passes in.
        MultipartBody.Builder body = getBody().addFormDataPart("token", cacheAuth.getToken());
        if (cacheAuth.getUserName() != null) {
            body.addFormDataPart("name", cacheAuth.getUserName());
        }
        request = apiAuth.profileUpdate(ApiUrl.PROFILE_UPDATE.getValue(), body.build());
        request.enqueue(new Callback<ResponseUser>() {
            @Override
            public void onResponse(Call<ResponseUser> call, Response<ResponseUser> response) {
                // A non-2xx reply or an empty body has no server message, so a fixed text is shown
                // and tracked instead.
                if (!response.isSuccessful() || null == response.body()) {
                    notifyError("Unknown error");
                    return;
                }
                // On success, the token given to the listener is the cached one, not a value taken
                // from this reply.
                if (response.body().isSuccess()) {
                    // The app keeps the second value as its access token.
                    listener.onSuccess(response.body().getData(), cacheAuth.getToken());
                } else {
                    notifyError(response.body().getErrorMessage());
                }
            }

            @Override
            public void onFailure(Call<ResponseUser> call, Throwable t) {
                // Cancelling a call delivers onFailure. Returning here keeps a superseded attempt
                // from showing an error toast.
                if (call.isCanceled()) {
                    return;
                }
                notifyError(t.getMessage());
            }
        });
    }

    /**
     * Logged under the registration error event, the same one used for the other registration
     * failures, with the shown text as the error code.
     */
    private void notifyError(String error) {
        helperPopup.showToast(error);
        helperAnalyticsWelcome.trackEvent(R.string.analytics_event_reg_error, R.string.analytics_param_error_code, error);
    }
}
