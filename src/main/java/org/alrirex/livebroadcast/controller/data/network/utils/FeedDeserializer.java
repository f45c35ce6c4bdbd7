/*
 * Gson deserializer that picks the concrete FeedItem subclass for each feed element from its
 * numeric type member. It then passes the whole element back to the context to parse as that
 * class. Each element must be a JSON object with a primitive type member, because the first step
 * reads that member with no checks. Types with no case here, and carousels that lack slides, are
 * parsed as FeedItemUnknown.
 */
package org.alrirex.livebroadcast.controller.data.network.utils;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;

import org.alrirex.livebroadcast.model.feed.FeedItem;
import org.alrirex.livebroadcast.model.feed.FeedItemBanner;
import org.alrirex.livebroadcast.model.feed.FeedItemBannerTGB;
import org.alrirex.livebroadcast.model.feed.FeedItemCarousel;
import org.alrirex.livebroadcast.model.feed.FeedItemCarouselPost;
import org.alrirex.livebroadcast.model.feed.FeedItemNewPromo;
import org.alrirex.livebroadcast.model.feed.FeedItemPostBlockUser;
import org.alrirex.livebroadcast.model.feed.FeedItemPostCreate;
import org.alrirex.livebroadcast.model.feed.FeedItemPostSpecproject;
import org.alrirex.livebroadcast.model.feed.FeedItemPremium;
import org.alrirex.livebroadcast.model.feed.FeedItemStories;
import org.alrirex.livebroadcast.model.feed.FeedItemType;
import org.alrirex.livebroadcast.model.feed.FeedItemUnknown;
import org.alrirex.livebroadcast.model.feed.FeedNewItemTGB;
import org.alrirex.livebroadcast.model.feed.FeedPostCard;
import org.alrirex.livebroadcast.model.feed.FeedPostText;

public class FeedDeserializer implements JsonDeserializer<FeedItem> {

    /**
     * Name of the JSON member whose integer value decides the target class.
     */
    private final static String TYPE_POST_MEMBER_NAME = "type";

    @Override
    public FeedItem deserialize(JsonElement jsonElement, Type type, JsonDeserializationContext context) throws JsonParseException {

        // Reads the type as an int and converts it through FeedItemType.fromInt. A non-object
        // element or a missing type member fails at this line, before any case is chosen.
        FeedItemType typeEnum = FeedItemType.fromInt(jsonElement.getAsJsonObject().getAsJsonPrimitive(TYPE_POST_MEMBER_NAME).getAsInt());

        // Each case hands the same element to the context with a fixed subclass; for example, a
        // type mapped to POST_CARD is parsed as FeedPostCard.
        switch (typeEnum){

            case POST_TEXT:
                return context.deserialize(jsonElement, FeedPostText.class);

            case POST_CARD:
                return context.deserialize(jsonElement, FeedPostCard.class);

            case POST_CAROUSEL_POST:
                return context.deserialize(jsonElement, FeedItemCarouselPost.class);

            case POST_BANNER_PARTNER:
                return context.deserialize(jsonElement, FeedItemBanner.class);

            case POST_BANNER_TGB:
                return context.deserialize(jsonElement, FeedItemBannerTGB.class);

            case POST_BANNER_SPEC_PROJECT:
                return  context.deserialize(jsonElement, FeedItemPostSpecproject.class);

            case POST_CREATE:
                return  context.deserialize(jsonElement, FeedItemPostCreate.class);

            case POST_BANNER_TGB_NEW:
                return context.deserialize(jsonElement, FeedNewItemTGB.class);

            case POST_BANNER_PROMO_NEW:
                return  context.deserialize(jsonElement, FeedItemNewPromo.class);

            case POST_STORIES:
                return context.deserialize(jsonElement, FeedItemStories.class);

            case POST_BLOCK_USER:
                return context.deserialize(jsonElement, FeedItemPostBlockUser.class);

            case POST_PREMIUM:
                return context.deserialize(jsonElement, FeedItemPremium.class);

            // No break follows the if. When the element is not an object with a slides member,
            // control falls through into default and yields FeedItemUnknown.
            case POST_CAROUSEL:
                // карусель без поля "slides" считается неизвестным элементом
                if ( jsonElement.isJsonObject() && jsonElement.getAsJsonObject().has("slides") )
                    return context.deserialize(jsonElement, FeedItemCarousel.class);

            default:
                return context.deserialize(jsonElement, FeedItemUnknown.class);
        }
    }
}
