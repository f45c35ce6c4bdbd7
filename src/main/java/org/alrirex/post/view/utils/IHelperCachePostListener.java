/*
 * Receives list rebuilds, and reaction changes with an id and reaction value.
 */
package org.alrirex.post.view.utils;

public interface IHelperCachePostListener {
    void onUpdate();

    void onUpdateReaction(long id, int reaction);
}
