/*
 * Base list item that stores a PostTypeModel and reports its int type, leaving getId to
 * subclasses.
 */
package org.alrirex.post.model;

import org.alrirex.post.view.utils.PostTypeModel;

public abstract class PostItemSimple extends PostItemBase {
	private final PostTypeModel type;

	public PostItemSimple(PostTypeModel type) {
		this.type = type;
	}

	public int getType() {
		return type.getType();
	}
}
