/*
 * Shared id, timestamp and type for comment-list entries, with equality on all three and on the
 * exact runtime class. equals reads the timestamp through getTimestamp, so a subclass that
 * overrides it changes what equals compares.
 */
package org.alrirex.post.model;

import java.util.Objects;

public class ModelCommentBase {
	protected long id;
	protected Long timestamp;
	protected String type;

	public boolean equals(Object o) {
		if (this == o) return true;
		if (o == null || getClass() != o.getClass()) return false;
		ModelCommentBase that = (ModelCommentBase) o;
		return id == that.id &&
				Objects.equals(type, that.type) &&
				Objects.equals(getTimestamp(), that.getTimestamp());
	}

	public int hashCode() {
		return Objects.hash(id, timestamp, type);
	}

	public long getId() {
		return id;
	}

	public Long getTimestamp() {
		return timestamp;
	}

	public String getType() {
		return type;
	}
}
