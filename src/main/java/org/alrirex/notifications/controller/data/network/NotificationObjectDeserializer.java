/*
 * Gson deserializer that picks the concrete NotificationObject subclass from the integer type
 * field of each JSON object and then delegates the field mapping to Gson itself.
 */
package org.alrirex.notifications.controller.data.network;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;

import org.alrirex.notifications.model.NotificationFriendRequest;
import org.alrirex.notifications.model.NotificationItemCalendar;
import org.alrirex.notifications.model.NotificationItemWithUser;
import org.alrirex.notifications.model.NotificationObject;
import org.alrirex.notifications.model.TYPE_NOTIFICATION;

class NotificationObjectDeserializer implements JsonDeserializer<NotificationObject> {
    public NotificationObject deserialize(final JsonElement json, final Type typeOfT, final JsonDeserializationContext context)
            throws JsonParseException {

        JsonObject jsonObject = json.getAsJsonObject();
        // The type field must be a JSON number that can be read as an int.
        int type = jsonObject.getAsJsonPrimitive("type").getAsInt();

        if (TYPE_NOTIFICATION.FRIEND_REQUEST.getValue() == type) {
            // Delegating with a concrete subclass does not recurse into this adapter, because
            // registerTypeAdapter in ServiceNotifications binds it only to the exact
            // NotificationObject type.
            return context.deserialize(json, NotificationFriendRequest.class);
        } else if (TYPE_NOTIFICATION.CALENDAR.getValue() == type) {
            return context.deserialize(json, NotificationItemCalendar.class);
        } else {
            // Any type value other than the friend-request and calendar ones, including unknown
            // values, becomes NotificationItemWithUser.
            return context.deserialize(json, NotificationItemWithUser.class);
        }
    }
}
