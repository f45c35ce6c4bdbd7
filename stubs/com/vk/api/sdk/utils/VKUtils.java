// Stand-in for com.vk.api.sdk.utils.VKUtils (VK Android SDK): sign-in service.
package com.vk.api.sdk.utils;

import android.content.Context;

public class VKUtils {

    public static final VKUtils INSTANCE = new VKUtils();

    public String[] getCertificateFingerprint(Context context, String packageName) {
        return new String[0];
    }
}
