/*
 * List item exposing a post's photos, title, body, card background and text colour. Each of these
 * accessors returns null or 0 when no post is held. The id, by contrast, is read straight from the
 * post.
 */
package org.alrirex.post.model;

import org.alrirex.post.view.utils.PostTypeModel;

public class PostItemHeader extends PostItemSimple {
	private final ModelPost data;

	public PostItemHeader(PostTypeModel type, ModelPost data) {
		super(type);
		this.data = data;
	}

	@Override
	public long getId() {
		return data.getId();
	}

	public int getPhotosNum() {
		return data == null ? 0 : data.getPhotosNum();
	}

	public String getPhoto(int position) {
		return data == null ? null : data.getPhoto(position);
	}

	public String getTitle() {
		return data == null ? null : data.getTitle();
	}

	public String getBody() {
		return data == null ? null : data.getText();
	}

	public String getBackgroundCard() {
		return data == null ? null : data.getBackgroundCard();
	}

	public int getTextColor() {
		return data == null ? 0 : data.getTextColor();
	}
}
