// Stand-in for com.vk.api.sdk.VK (VK Android SDK 4.x): sign-in service. login() hands back the
// stand-in account's token at once; execute() runs a command against the stand-in account.
package com.vk.api.sdk;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.core.app.ActivityOptionsCompat;

import com.vk.api.sdk.auth.VKAccessToken;
import com.vk.api.sdk.auth.VKAuthenticationResult;
import com.vk.api.sdk.auth.VKScope;
import com.vk.api.sdk.internal.ApiCommand;

import java.util.Collection;

public class VK {

    public static ActivityResultLauncher<Collection<VKScope>> login(ComponentActivity activity,
            ActivityResultCallback<VKAuthenticationResult> callback) {
        return new ActivityResultLauncher<Collection<VKScope>>() {
            @Override
            public void launch(Collection<VKScope> input, ActivityOptionsCompat options) {
                callback.onActivityResult(new VKAuthenticationResult.Success(
                        new VKAccessToken(VKApiManager.token(), VKApiManager.email)));
            }

            @Override
            public void unregister() {
            }

            @Override
            public ActivityResultContract<Collection<VKScope>, ?> getContract() {
                return null;
            }
        };
    }

    public static <T> void execute(ApiCommand<T> request, VKApiCallback<? super T> callback) {
        try {
            // The command runs and the callback fires on the caller's thread; the SDK runs the
            // command in the background and calls back on the main thread.
            callback.success(request.execute(new VKApiManager()));
        } catch (Exception e) {
            callback.fail(e);
        }
    }
}
