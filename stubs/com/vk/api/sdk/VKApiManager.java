// Stand-in for com.vk.api.sdk.VKApiManager (VK Android SDK): sign-in service. Answers users.get
// for the stand-in's one VK account, whose token and user id the stand-in server accepts.
package com.vk.api.sdk;

public class VKApiManager {

    /** The account the stand-in signs in with (tests may switch it). */
    public static long userId = 7001;
    public static String email = "vk7001@example.com";
    public static String firstName = "Анна";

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
