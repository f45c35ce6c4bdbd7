package org.alrirex.auth.controller.data.network.response;

import com.google.gson.annotations.SerializedName;

/**
 * Token read from the external OAuth token reply.
 */
public class ResponseMailRuToken {

    @SerializedName("access_token")
    private String accessToken;

    public String getAccessToken() {
        return accessToken;
    }
}
