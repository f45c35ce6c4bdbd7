// Stand-in for com.vk.api.sdk.auth.VKAccessToken (VK Android SDK): sign-in service.
package com.vk.api.sdk.auth;

public class VKAccessToken {

    private final String accessToken;
    private final String email;

    public VKAccessToken(String accessToken, String email) {
        this.accessToken = accessToken;
        this.email = email;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public String getEmail() {
        return email;
    }
}
