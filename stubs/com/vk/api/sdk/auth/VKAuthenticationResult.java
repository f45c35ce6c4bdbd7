// Stand-in for com.vk.api.sdk.auth.VKAuthenticationResult (VK Android SDK 4.x): sign-in service.
package com.vk.api.sdk.auth;

import com.vk.api.sdk.exceptions.VKAuthException;

/**
 * Failed here gets no exception set, so getException gives null, unlike the SDK's.
 */
public abstract class VKAuthenticationResult {

    public static class Success extends VKAuthenticationResult {

        private final VKAccessToken token;

        public Success(VKAccessToken token) {
            this.token = token;
        }

        public VKAccessToken getToken() {
            return token;
        }
    }

    public static class Failed extends VKAuthenticationResult {

        private VKAuthException exception;

        public VKAuthException getException() {
            return exception;
        }
    }
}
