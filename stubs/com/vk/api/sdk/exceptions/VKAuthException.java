// Stand-in for com.vk.api.sdk.exceptions.VKAuthException (VK Android SDK): sign-in service.
package com.vk.api.sdk.exceptions;

public class VKAuthException extends Exception {

    private final String authError;

    public VKAuthException(String authError) {
        super(authError);
        this.authError = authError;
    }

    public String getAuthError() {
        return authError;
    }
}
