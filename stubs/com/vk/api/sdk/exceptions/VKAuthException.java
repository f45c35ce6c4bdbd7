// Stand-in for com.vk.api.sdk.exceptions.VKAuthException (VK Android SDK): sign-in service.
package com.vk.api.sdk.exceptions;

public class VKAuthException extends Exception {

    private String authError;

    public String getAuthError() {
        return authError;
    }
}
