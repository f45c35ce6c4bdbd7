package org.alrirex.post.model;

import java.util.Objects;

/**
 * A photo attached to a comment ("attachments"), or a local path picked for a new comment.
 * Two images are equal when their src is.
 */
public class CommentImage {
	private String src;

	public CommentImage(String src) {
		this.src = src;
	}

	public String getSrc() {
		return src;
	}

	@Override
	public boolean equals(Object o) {
		return o instanceof CommentImage && Objects.equals(src, ((CommentImage) o).src);
	}

	@Override
	public int hashCode() {
		return Objects.hashCode(src);
	}
}
