/*
 * Base for list items, each giving a long id and an int view type.
 */
package org.alrirex.post.model;

public abstract class PostItemBase {
    public abstract long getId();

    public abstract int getType();
}
