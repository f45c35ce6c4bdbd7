// Stand-in for com.vk.api.sdk.auth.VKScope (VK Android SDK): sign-in service.
package com.vk.api.sdk.auth;

public enum VKScope {
    OFFLINE,
    EMAIL
}
