/*
 * Builds the ApiNotifications proxy once, at construction, using a Gson configured with the
 * polymorphic NotificationObject deserializer, and exposes it to the repositories.
 */
package org.alrirex.notifications.controller.data.network;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import org.alrirex.appshareddata.network.factory.RetrofitBuilderFactory;
import org.alrirex.notifications.model.NotificationObject;

public class ServiceNotifications {
    private ApiNotifications api;

    public ServiceNotifications(){
        api = initializeApi();
    }

    private ApiNotifications initializeApi() {
        // Without this registration, the NotificationObject lists in ResponseNotifications would
        // be read as the base type instead of their subclasses.
        Gson gson = new GsonBuilder()
                .registerTypeAdapter(NotificationObject.class, new NotificationObjectDeserializer())
                .create();

        // The shared RetrofitBuilderFactory gets this Gson so responses are decoded with the
        // custom adapter.
        return RetrofitBuilderFactory
                .create(gson)
                .build()
                .create(ApiNotifications.class);
    }

    public ApiNotifications getApi() {
        return api;
    }
}
