// Stand-in for com.vk.api.sdk.VKApiManager (VK Android SDK): sign-in service. Answers users.get
// for the stand-in's one VK account, whose token and user id the stand-in server accepts.
package com.vk.api.sdk;

public class VKApiManager {

    /** The account the stand-in signs in with (its token is in the stand-in server's seed.json). */
    private static final long userId = 7001;
    static final String email = "vk7001@example.com";
    private static final String firstName = "Анна";

    static String token() {
        return "vk-token-" + userId;
    }

    public <T> T execute(VKMethodCall call, VKApiResponseParser<T> parser) throws Exception {
        if (!"users.get".equals(call.getMethod())) {
            throw new Exception("Unknown method " + call.getMethod());
        }
        return parser.parse("{\"response\":[{\"id\":" + userId + ",\"first_name\":\"" + firstName + "\"}]}");
    }
}
