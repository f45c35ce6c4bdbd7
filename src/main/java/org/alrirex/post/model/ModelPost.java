/*
 * Holds a post's content, author, community, card styling, photos, links, banners, likes, bookmark
 * and reactions. Nested author, community and card objects may be absent. Each getter that reaches
 * into them returns null, false or 0 in that case instead of throwing. Only likes, bookmark and
 * reactions have setters, so those are the only parts that can change after the post is built.
 */
package org.alrirex.post.model;

import android.graphics.Color;

import java.util.ArrayList;
import java.util.Map;

import org.alrirex.model.Children;
import org.alrirex.model.User;

public final class ModelPost {
	private long id;
	private String title;
	private long datetime;
	private String community_id;
	private int type;
	private int can_comment;
	private boolean is_bookmarked;
	private int likes_count;
	private boolean is_liked;
	private boolean is_web;
	private Map<Integer, Integer> reactions; //{reaction_id: count}
	private Integer selected_reaction; // id reaction or null

	private PostCard card_data;
	private String body;
	private String url;
	private User user;
	private ArrayList<String> photo;
	private ArrayList<LinkData> reference_array;
	private ArrayList<ModelPostBannerTGB> tgb;

	private Community community;

	public int getPhotosNum() {
		return photo == null ? 0 : photo.size();
	}

	/**
	 * Package-visible and bounds-checked: no photo list, or any position outside 0 to size-1,
	 * gives null. For example, position 2 with two photos returns null.
	 */
	String getPhoto(int position) {
		return (photo != null && position >= 0 && position < photo.size()) ? photo.get(position) : null;
	}

	public String getUserAvatar() {
		return user == null ? null : user.avatar;
	}

	public String getUserName() {
		return user == null ? null : user.name;
	}

	/**
	 * Null if either the user or the user's city is missing.
	 */
	public String getUserCity() {
		return user == null || user.city == null ? null : user.city.name;
	}

	public String getCommunityTitle() {
		return community == null ? null : community.name;
	}

	public int getCommunityUsersNum() {
		return community == null ? 0 : community.users_count;
	}

	public String getCommunityAvatar() {
		return community == null ? null : community.avatar;
	}

	public ArrayList<Children> getUserChilds(){
		return user == null ? null : user.children;
	}

	public boolean isChildsExist(){
		return user != null && user.children != null;
	}

	public boolean isPregnant(){
		return user != null && user.is_pregnant;
	}

	public boolean isPlanning(){
		return user != null && user.is_planning;
	}

	/**
	 * Returns 0 when either the user or the pregnancy entry is missing.
	 */
	public long getDatePregnancy() {
		return (user == null || user.pregnancy == null) ? 0 : user.pregnancy.date;
	}

	public long getCommunityId() {
		return community == null ? 0 : community.id;
	}

	public long getUserId() {
		return user == null ? 0 : user.id;
	}

	/**
	 * Returns 0 without a card. With a card, card_data.color must be a string Color.parseColor
	 * accepts, such as "#RRGGBB", or parsing throws IllegalArgumentException.
	 */
	public int getTextColor() {
		return card_data == null ? 0 : Color.parseColor(card_data.color);
	}

	public String getBackgroundCard() {
		return card_data == null ? null : card_data.url;
	}

	public long getDate() {
		return datetime;
	}

	public long getId() {
		return id;
	}

	public int getLikes() {
		return likes_count;
	}

	public ArrayList<LinkData> getLinks() {
		return reference_array;
	}

	public Map<Integer, Integer> getReactions() {
		return reactions;
	}

	public Integer getSelectedReaction() {
		return selected_reaction;
	}

	public ArrayList<ModelPostBannerTGB> getTGB() {
		return tgb;
	}

	public String getText() {
		return body;
	}

	public String getTitle() {
		return title;
	}

	public int getType() {
		return type;
	}

	public String getUrl() {
		return url;
	}

	public boolean isBookmarked() {
		return is_bookmarked;
	}

	/**
	 * The flag is an int, and only 1 counts as true, so 0, 2 or any other value gives false.
	 */
	public boolean isCanComment() {
		return can_comment == 1;
	}

	public boolean isCommunityExist() {
		return community != null;
	}

	public boolean isLiked() {
		return is_liked;
	}

	public boolean isWeb() {
		return is_web;
	}

	public void setBookmarked(boolean bookmarked) {
		is_bookmarked = bookmarked;
	}

	public void setLiked(boolean liked) {
		is_liked = liked;
	}

	public void setLikes(int likes) {
		likes_count = likes;
	}

	public void setReactions(Map<Integer, Integer> map) {
		reactions = map;
	}

	public void setSelectedReaction(Integer reaction_id) {
		selected_reaction = reaction_id;
	}

	/**
	 * Card styling: a colour string for the text and a background URL read by getBackgroundCard.
	 */
	private final class PostCard {
		public String color;

		private String url;
	}

	/**
	 * Community summary read by the getCommunity methods; the int id is widened to long by
	 * getCommunityId.
	 */
	private final class Community {
		String name;
		String avatar;
		int users_count;
		int id;
	}
}
