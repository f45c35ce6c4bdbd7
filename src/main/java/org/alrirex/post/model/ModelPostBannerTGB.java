package org.alrirex.post.model;

import java.util.ArrayList;

/**
 * A teaser ad item of a post ("tgb"): picture, title, link and the pixel urls sent on each show.
 */
public class ModelPostBannerTGB {
	private long id;
	private String src;
	private String name;
	private String url;
	private ArrayList<String> pixel;

	public long getId() {
		return id;
	}

	public String getSrc() {
		return src;
	}

	public String getName() {
		return name;
	}

	public String getUrl() {
		return url;
	}

	public ArrayList<String> getPixel() {
		return pixel;
	}
}
