/*
 * Turns one JSON object from a feed or list into the matching PostObjectBase subclass for Gson. An
 * object with a group_id member becomes a community; otherwise its string type is tested against
 * each model's isType in a fixed order, with banners split further by an integer system member and
 * anything unmatched falling back to a plain post. Carousels are built by hand from their slides,
 * each chosen by an integer type, and come back null when no slide is usable.
 */
package com.calvedex.baby_ru.api;

import com.google.gson.JsonArray;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.calvedex.baby_ru.model.CommentObject;
import com.calvedex.baby_ru.model.CommunityObject;
import com.calvedex.baby_ru.model.PostObject;
import com.calvedex.baby_ru.model.PostObjectBanner;
import com.calvedex.baby_ru.model.PostObjectBannerCompose;
import com.calvedex.baby_ru.model.PostObjectBannerYandex;
import com.calvedex.baby_ru.model.PostObjectBase;
import com.calvedex.baby_ru.model.PostObjectCarousel;
import com.calvedex.baby_ru.model.PostObjectColored;
import com.calvedex.baby_ru.model.PostObjectCompose;
import com.calvedex.baby_ru.model.PostObjectUpdateApp;
import com.calvedex.baby_ru.model.SlideBase;
import com.calvedex.baby_ru.model.SlideImage;
import com.calvedex.baby_ru.model.SlideUser;

import java.lang.reflect.Type;
import java.util.ArrayList;

/**
 * {@link PostObjectBase} deserializer.
 * Selects appropriate {@link PostObjectBase} type depending on json fields
 */
public class PostObjectBaseDeserializer implements JsonDeserializer<PostObjectBase> {
	private static final String GROUP_ID_MEMBER_NAME = "group_id";
	private static final String SYSTEM_MEMBER_NAME = "system";
	private static final String TYPE_MEMBER_NAME = "type";
	private static final String SLIDES_MEMBER_NAME = "slides";

	/**
	 * Builds a carousel holding only its slides; no other member of the carousel JSON is copied
	 * onto the new object. Example: slides of [{type accepted by SlideUser}, {type 99}] give a
	 * SlideUser then a SlideImage, as long as SlideUser does not also accept 99.
	 */
	private static PostObjectCarousel fromJson(JsonDeserializationContext context, JsonElement json) throws JsonParseException {
		// parse slides
		JsonArray slidesArray = json.getAsJsonObject().getAsJsonArray(SLIDES_MEMBER_NAME);
		int size = slidesArray.size();
		// An empty array gives null rather than an empty carousel, so the item itself comes out
		// null.
		if(size == 0) {
			return null;
		}
		ArrayList<SlideBase> slides = null;
		for(JsonElement slideJsonElement : slidesArray) {		// get slide type
			SlideBase slide;
			int slideType = slideJsonElement.getAsJsonObject().getAsJsonPrimitive(TYPE_MEMBER_NAME).getAsInt();
			if(SlideUser.isType(slideType)) {
				slide = context.deserialize(slideJsonElement, SlideUser.class);
			} else { // treat any unknown slide type as SlideImage
				slide = context.deserialize(slideJsonElement, SlideImage.class);
			}
			if(slide == null) {
				continue;
			}
			// The list is created on the first usable slide, so it stays null when every slide
			// came back null, and the method then returns null below.
			if(slides == null) {
				slides = new ArrayList<>();
			}
			slides.add(slide);
		}
		if(slides == null) {
			return null;
		}
		PostObjectCarousel result = new PostObjectCarousel();
		result.setSlides(slides);
		return result;
	}

	@Override
	public PostObjectBase deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {

		/**
		 * Community
		 */
		if(json.getAsJsonObject().has(GROUP_ID_MEMBER_NAME)) {
			// group_id is tested before type, so any object carrying it becomes a community
			// whatever its type says.
			return context.deserialize(json, CommunityObject.class);
		}

		/**
		 * Feed items
		 */
		String type = json.getAsJsonObject().getAsJsonPrimitive(TYPE_MEMBER_NAME).getAsString();
		// Checks run in this order and the first match wins, so moving one changes the result for
		// any type value that two checks both accept.
		if(PostObjectCompose.isType(type)) {
			return context.deserialize(json, PostObjectCompose.class);
		}
		if(PostObjectBannerCompose.isType(type)) {
			return context.deserialize(json, PostObjectBannerCompose.class);
		}
		if(PostObjectCarousel.isType(type)) {
			return fromJson(context, json);
		}
		if(PostObjectBanner.isType(type)) {
			// system is read only for banner types, and as an integer.
			int system = json.getAsJsonObject().getAsJsonPrimitive(SYSTEM_MEMBER_NAME).getAsInt();
			if(PostObjectBannerYandex.isSystem(system)) {
				return context.deserialize(json, PostObjectBannerYandex.class);
			} else {
				return context.deserialize(json, PostObjectBanner.class);
			}
		}
		if(PostObjectUpdateApp.isType(type)) {
			return context.deserialize(json, PostObjectUpdateApp.class);
		}
		if(CommentObject.isType(type)) {
			return context.deserialize(json, CommentObject.class);
		}
		if(PostObjectColored.isType(type)) {
			return context.deserialize(json, PostObjectColored.class);
		}

		/**
		 * Default
		 */
		return context.deserialize(json, PostObject.class);
	}

}
