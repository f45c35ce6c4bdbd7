/*
 * Footer callbacks: bookmark, comment, share, opening a new reaction, choosing a given emoji, or
 * removing one's own.
 */
package org.alrirex.postshared;

public interface PostFooterListener {

    void onBookmark();

    void onComment();

    void onShare();

    void onReactionAdded();

    void onReactionAdded(Integer emojiId);

    void onReactionRemoved();

}
