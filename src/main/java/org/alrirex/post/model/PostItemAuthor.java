/*
 * List item wrapping a post under the given type, using the post's id as its own.
 */
package org.alrirex.post.model;

import org.alrirex.post.view.utils.PostTypeModel;

public class PostItemAuthor extends PostItemSimple {
	private final ModelPost data;

	public PostItemAuthor(PostTypeModel type, ModelPost data) {
		super(type);
		this.data = data;
	}

	@Override
	public long getId() {
		return data.getId();
	}
}
