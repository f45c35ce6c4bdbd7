// Stand-in for com.vk.api.sdk.VKApiManager (VK Android SDK): sign-in service. Answers users.get
// for the one stand-in account (the token and user id the stand-in server accepts).
package com.vk.api.sdk;

public class VKApiManager {

    public static final long USER_ID = 7001;
    public static final String TOKEN = "vk-token-7001";
    public static final String EMAIL = "vk7001@example.com";
    public static final String FIRST_NAME = "Anna";

    public <T> T execute(VKMethodCall call, VKApiResponseParser<T> parser) throws Exception {
        if (!"users.get".equals(call.getMethod())) {
            throw new Exception("Unknown method " + call.getMethod());
        }
        return parser.parse("{\"response\":[{\"id\":" + USER_ID + ",\"first_name\":\"" + FIRST_NAME + "\"}]}");
    }
}
