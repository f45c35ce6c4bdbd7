/*
 * Returns a fresh, unconfigured GsonBuilder, which RetrofitBuilderFactory uses when no Gson is
 * supplied.
 */
package org.alrirex.appshareddata.network.factory;

import androidx.annotation.NonNull;

import com.google.gson.GsonBuilder;

public class GsonBuilderFactory {

    public static @NonNull
    GsonBuilder create() {
        return new GsonBuilder();
    }
}
