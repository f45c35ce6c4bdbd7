// Stand-in for com.vk.api.sdk.VKMethodCall (VK Android SDK): sign-in service.
package com.vk.api.sdk;

/**
 * Keeps only the method name; the SDK's call also carries arguments.
 */
public class VKMethodCall {

    private final String method;

    private VKMethodCall(String method) {
        this.method = method;
    }

    public String getMethod() {
        return method;
    }

    public static class Builder {

        private String method;

        public Builder method(String method) {
            this.method = method;
            return this;
        }

        public VKMethodCall build() {
            return new VKMethodCall(method);
        }
    }
}
