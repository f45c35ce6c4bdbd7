/*
 * Holds a comment's text, author, reply target, attachments, links and a reaction tally. Getters
 * that read the author fall back to null, false or 0 when no user is attached, so callers must
 * handle those defaults. Reactions are a map from reaction id to count, plus the id the current
 * user picked. addReaction and removeReaction keep the two in step, so the current pick is counted
 * at most once.
 */
package org.alrirex.post.model;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.alrirex.model.Children;
import org.alrirex.model.CommentUser;
import org.alrirex.model.IUser;

public class ModelComment extends ModelCommentBase {
	public static final String TYPE_COMMENT = "comment";

	private String text;
	private long parent_id;
	private long user_id;
	private ArrayList<LinkData> reference_array;
	private long edition_timestamp;
	private ReplyUser ascendant;
	private Map<Integer, Integer> reactions;
	private Integer selected_reaction;

	private ArrayList<CommentImage> attachments;
	private CommentUser user;

	public ModelComment() {

	}

	public ModelComment(long id, long timestamp, String text) {
		this.id = id;
		this.timestamp = timestamp;
		this.text = text;
	}

	public boolean isPregnant() {
		return user != null && user.isPregnant();
	}

	public boolean isPlanning() {
		return user != null && user.isPlanning();
	}

	public String getUserAvatar() {
		return user == null ? null : user.getAvatar();
	}

	public String getUserName() {
		return user == null ? null : user.getName();
	}

	public long getChildBirthday() {
		return user == null ? 0 : user.getPregnancyDate();
	}

	public long getUserId() {
		return user == null ? 0 : user.getId();
	}

	public String getCity() {
		return user == null ? null : user.getCityName();
	}

	/**
	 * Null when there is no reply target or the target has no user.
	 */
	public String getUserReply() {
		return ascendant == null || ascendant.user == null ? null : ascendant.user.getName();
	}

	public ArrayList<Children> getChildrens() {
		return user == null ? null : user.getChildren();
	}

	/**
	 * Replaces the current pick. Example: reactions {5:3, 7:1} with 7 selected; addReaction(5)
	 * first drops 7 (count 1, so the key is removed), then raises 5 to 4 and selects 5. Re-adding
	 * the already selected id leaves its count unchanged. A null id does nothing, and a null map
	 * is replaced by a new one holding just this reaction at 1.
	 */
	public void addReaction(Integer id_reaction) {
		if (id_reaction == null) {
			return;
		}
		if (getReactions() != null) {
			removeReaction();
			Integer amount = getReactions().get(id_reaction);
			if (amount != null) {
				getReactions().put(id_reaction, amount + 1);
			} else {
				getReactions().put(id_reaction, 1);
			}
		} else {
			Map<Integer, Integer> map = new HashMap<>();
			map.put(id_reaction, 1);
			setReactions(map);
		}
		setSelectedReaction(id_reaction);
	}

	/**
	 * A count above 1 is decremented, while a count of 1 removes the key, so no zero entries
	 * remain. The selection is cleared only when the map exists.
	 */
	public void removeReaction() {
		if (getSelectedReaction() != null) {
			if (getReactions() != null) {
				Integer amount = getReactions().get(getSelectedReaction());
				if (amount != null) {
					if (amount > 1) {
						getReactions().put(getSelectedReaction(), --amount);
					} else {
						getReactions().remove(getSelectedReaction());
					}
				}
				setSelectedReaction(null);
			}
		}
	}

	public ArrayList<CommentImage> getAttachments() {
		return attachments;
	}

	public long getDateEdit() {
		return edition_timestamp;
	}

	public ArrayList<LinkData> getLinks() {
		return reference_array;
	}

	public long getParentId() {
		return parent_id;
	}

	public Map<Integer, Integer> getReactions() {
		return reactions;
	}

	public Integer getSelectedReaction() {
		return selected_reaction;
	}

	public String getText() {
		return text;
	}

	public IUser getUser() {
		return user;
	}

	public void setReactions(Map<Integer, Integer> map) {
		reactions = map;
	}

	public void setSelectedReaction(Integer selected_reaction) {
		this.selected_reaction = selected_reaction;
	}

	public void setText(String text) {
		this.text = text;
	}

	private class ReplyUser {
		private CommentUser user;
	}
}
