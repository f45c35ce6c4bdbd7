/*
 * Turns each element of a mixed comment list into the matching model class, chosen by its "type"
 * string.
 */
package org.alrirex.post.controller.data.network;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;

import org.alrirex.post.model.ModelComment;
import org.alrirex.post.model.ModelCommentBanner;
import org.alrirex.post.model.ModelCommentBase;

/**
 * Used where the JSON holds ModelCommentBase items, such as the data list of ResponsePostComments.
 */
public class PostCommentsDeserializer implements JsonDeserializer<ModelCommentBase> {

    @Override
    public ModelCommentBase deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {

        final JsonObject jsonObject = json.getAsJsonObject();
        final String type = jsonObject.getAsJsonPrimitive("type").getAsString();

        Class<? extends ModelCommentBase> deserializeClass = null;
        // Only "comment" and "banner" are recognised; any other type leaves deserializeClass null.
        switch (type) {
            case "comment":
                deserializeClass = ModelComment.class;
                break;
            case "banner":
                deserializeClass = ModelCommentBanner.class;
                break;
        }

        if (deserializeClass == null) {
            // Unknown kinds become null entries instead of failing the whole parse, so list
            // consumers must tolerate nulls.
            return null;
        }

        // Deserializing as the concrete subclass, not typeOfT, keeps Gson from routing back into
        // this deserializer when it is registered for ModelCommentBase.
        return context.deserialize(json, deserializeClass);
    }
}
