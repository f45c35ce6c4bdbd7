/*
 * List item with a fixed id, so every instance shares that one id.
 */
package org.alrirex.post.model;

import java.util.ArrayList;

import org.alrirex.post.view.utils.PostTypeModel;

public class PostItemTGB extends PostItemSimple {

	public PostItemTGB(PostTypeModel type, ArrayList<ModelPostBannerTGB> tgb) {
		super(type);
	}

	@Override
	public long getId() {
		return 29929419;
	}
}
