/*
 * Row kinds of the post list, each mapped to a fixed int code; no constant uses codes 4 to 6.
 */
package org.alrirex.post.view.utils;

public enum PostTypeModel {

    TYPE_UNKNOWN(0),
    TYPE_AUTHOR(1),
    TYPE_POST_TEXT(2),
    TYPE_POST_COLORED(3),
    TYPE_FOOTER(7),
    TYPE_COMMENT(8),
    TYPE_BANNER(9),
    TYPE_TGB(10),
    TYPE_COMMENT_COUNT(11);

    private final int type;

    PostTypeModel(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
