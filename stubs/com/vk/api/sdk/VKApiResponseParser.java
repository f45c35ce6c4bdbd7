// Stand-in for com.vk.api.sdk.VKApiResponseParser (VK Android SDK): sign-in service.
package com.vk.api.sdk;

public interface VKApiResponseParser<T> {

    T parse(String response) throws Exception;
}
