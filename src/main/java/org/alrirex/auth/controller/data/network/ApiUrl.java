/*
 * Names the action strings that callers pass as the "action" field or query parameter of IApiAuth
 * requests; getValue returns the raw string.
 */
package org.alrirex.auth.controller.data.network;

public enum ApiUrl {

    LOGIN("user_auth"),

    LOGIN_SOCIAL("user_crosslogin"),

    LIST_CITY("user_getcity"),

    REGISTER("user_signup"),

    PROFILE_UPDATE("user_profileupdatexl"),

    PASSWORD_RESET("user_forgot")
    ;

    private final String value;

    ApiUrl(String url) {
        this.value = url;
    }

    public String getValue() {
        return value;
    }
}
