/*
 * Footer list item with a fixed id, so every footer instance shares the same id.
 */
package org.alrirex.post.model;

import org.alrirex.post.view.utils.PostTypeModel;

public class PostItemFooter extends PostItemSimple {
	public PostItemFooter(PostTypeModel type) {
		super(type);
	}

	@Override
	public long getId() {
		return 3919941;
	}
}
