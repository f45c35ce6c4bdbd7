/*
 * List item holding a comment count, whose id is its type plus the count; for example, type 4 with
 * 12 comments gives id 16.
 */
package org.alrirex.post.model;

import org.alrirex.post.view.utils.PostTypeModel;

public class PostItemCommentCount extends PostItemSimple {
	private final int commentsNum;

	public PostItemCommentCount(PostTypeModel type, int num) {
		super(type);
		commentsNum = num;
	}

	@Override
	public long getId() {
		return this.getType()+commentsNum;
	}

	public int getCommentsNum() {
		return commentsNum;
	}
}
