// Stand-in for com.vk.api.sdk.internal.ApiCommand (VK Android SDK): sign-in service.
package com.vk.api.sdk.internal;

import com.vk.api.sdk.VKApiManager;

public abstract class ApiCommand<Result> {

    public final Result execute(VKApiManager manager) throws Exception {
        return onExecute(manager);
    }

    protected abstract Result onExecute(VKApiManager manager) throws Exception;
}
