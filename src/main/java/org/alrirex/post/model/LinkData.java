/*
 * Holds a link and its title with getters only; getReference returns the link field.
 */
package org.alrirex.post.model;

public class LinkData {
	private String link;
	private String title;

	public LinkData() {

	}

	public String getReference() {
		return link;
	}

	public String getTitle() {
		return title;
	}
}
