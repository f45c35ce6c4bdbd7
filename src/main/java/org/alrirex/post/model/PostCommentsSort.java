/*
 * Two choices for ordering post comments, New and Old.
 */
package org.alrirex.post.model;

public enum PostCommentsSort {
	New,
	Old;
}
