/*
 * List item wrapping a comment-list banner. It uses the banner's id as its own and returns the
 * banner through getItem.
 */
package org.alrirex.post.model;

import org.alrirex.post.view.utils.PostTypeModel;

public class PostItemCommentBanner extends PostItemSimple {
	private final ModelCommentBanner item;

	public PostItemCommentBanner(PostTypeModel type, ModelCommentBanner item) {
		super(type);
		this.item = item;
	}

	@Override
	public long getId() {
		return item.getId();
	}

	public ModelCommentBanner getItem() {
		return item;
	}
}
