/*
 * Signs in with the VK SDK and reports the user's id, email, first name and token to a weakly held
 * listener. set binds a login launcher to the activity, so it must run before login. Its callback
 * starts a user query on success and shows the auth error as a toast on failure. login launches
 * that flow with the OFFLINE and EMAIL scopes. The user query reports its first result to the
 * listener, and a failed query shows its message as a toast.
 */
package org.alrirex.auth.view.presenter;

import android.util.Log;

import androidx.activity.result.ActivityResultLauncher;

import com.vk.api.sdk.VK;
import com.vk.api.sdk.VKApiCallback;
import com.vk.api.sdk.auth.VKAccessToken;
import com.vk.api.sdk.auth.VKAuthenticationResult;
import com.vk.api.sdk.auth.VKScope;
import com.vk.api.sdk.utils.VKUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

import javax.inject.Inject;

import org.alrirex.auth.LibAuth;
import org.alrirex.auth.model.VKUser;
import org.alrirex.auth.model.VKUsersCommand;
import org.alrirex.auth.view.presenter.callback.IHelperLoginVkListener;
import org.alrirex.auth.view.ui.activity.ActivityBase;

public class HelperLoginVk implements IHelperLoginVk {

    private WeakReference<IHelperLoginVkListener> refListener;
    private WeakReference<ActivityBase> refActivity;
    private ActivityResultLauncher<Collection<VKScope>> authLauncher;

    @Inject
    IHelperPopup helperPopup;

    public HelperLoginVk(){
        LibAuth.getComponent().inject(this);

    }

    @Override
    public void setListener(IHelperLoginVkListener listener){
        refListener = new WeakReference<>(listener);
    }

    @Override
    public void set(ActivityBase activity){
        refActivity = new WeakReference<>(activity);
        // The fingerprints are used only for the debug log line below.
        String[] fingers = VKUtils.INSTANCE.getCertificateFingerprint(refActivity.get(), refActivity.get().getPackageName());
        Log.d("HelperLoginVk", "fingerPrints[" + Arrays.toString(fingers) + "]");
        // The callback handles only Success and Failed results; any other result type is ignored.
        authLauncher = VK.login(refActivity.get(), (result) -> {
            if(result instanceof VKAuthenticationResult.Success){
                final VKAccessToken token = ((VKAuthenticationResult.Success)result).getToken();
                requestUser(token.getAccessToken(), token.getEmail());
            }
            else if(result instanceof VKAuthenticationResult.Failed){
                final String error = ((VKAuthenticationResult.Failed)result).getException().getAuthError();
                helperPopup.showToast(error);
            }
        });
    }

    @Override
    public void login(){
        // If set has not run, or the activity has been collected, login does nothing.
        if(refActivity == null || refActivity.get() == null)
            return;
        // The email reported later comes from this token, not from the user query, so it depends
        // on the EMAIL scope requested here.
        authLauncher.launch(new ArrayList<VKScope>(){{
            add(VKScope.OFFLINE);
            add(VKScope.EMAIL);
        }});
    }

    private void requestUser(String token, String email){
        VK.execute(new VKUsersCommand(), new VKApiCallback<List<? extends VKUser>>(){
            @Override
            public void success(List<? extends VKUser> result){
                // An empty result ends the flow without any callback; only the first user is used.
                if(result.isEmpty())
                    return;
                VKUser user = result.get(0);
                if(refListener != null && refListener.get() != null)
                    refListener.get().onLoginSuccess(String.valueOf(user.getId()), email, user.getFirstName(), token);
            }

            @Override
            public void fail(Exception error){
                helperPopup.showToast(error.getLocalizedMessage());
            }
        });
    }
}
