/*
 * Banner entry placed among comments. Its id comes from the "id" key of params, and its timestamp
 * is the current time on each call rather than a stored value.
 */
package org.alrirex.post.model;

import java.util.HashMap;

public class ModelCommentBanner extends ModelCommentBase {
	public static final String TYPE_BANNER = "banner";

	private HashMap<String, String> params;
	private int system;

	public Long getTimestamp() {
		return System.currentTimeMillis();
	}

	public String getBannerId() {
		return params == null ? null : params.get("id");
	}

	public HashMap<String, String> getParams() {
		return params;
	}
}
