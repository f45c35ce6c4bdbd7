/*
 * List item wrapping one comment. Its id is the comment's id, and getComment returns the wrapped
 * comment.
 */
package org.alrirex.post.model;

import org.alrirex.post.view.utils.PostTypeModel;

public class PostItemComment extends PostItemSimple {
	private final ModelComment comment;

	public PostItemComment(PostTypeModel type, ModelComment comment) {
		super(type);
		this.comment = comment;
	}

	@Override
	public long getId() {
		return comment.getId();
	}

	public ModelComment getComment() {
		return comment;
	}
}
