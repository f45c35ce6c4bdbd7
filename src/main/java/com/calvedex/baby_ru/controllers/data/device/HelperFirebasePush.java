/*
 * Requests the current Firebase Cloud Messaging token and, when it is non-empty, passes it to the
 * server repository through updatePushAndDeviceID. Failures are only logged and are not retried.
 */
package com.calvedex.baby_ru.controllers.data.device;

import android.text.TextUtils;

import com.google.firebase.messaging.FirebaseMessaging;
import com.calvedex.baby_ru.server.ServerRepoFactory;
import com.calvedex.baby_ru.util.Log;

public class HelperFirebasePush implements IHelperFirebasePush {

    @Override
    public void updateToken() {
        FirebaseMessaging.getInstance().getToken().addOnSuccessListener(token -> {
            Log.d("HelperFirebasePush", "updateToken, success");

            // TextUtils.isEmpty covers both null and empty tokens, so neither reaches the server.
            if (TextUtils.isEmpty(token)) {
                return;
            }

            ServerRepoFactory.getInstance().getRepository().updatePushAndDeviceID(token);
        }).addOnFailureListener(e -> {
            Log.d("HelperFirebasePush", "updateToken, error[" + e.getLocalizedMessage() + "]");
        });
    }
}
