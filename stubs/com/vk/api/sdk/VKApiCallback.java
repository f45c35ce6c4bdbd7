// Stand-in for com.vk.api.sdk.VKApiCallback (VK Android SDK): sign-in service.
package com.vk.api.sdk;

public interface VKApiCallback<T> {

    void success(T result);

    void fail(Exception error);
}
