/*
 * Callback the cache invokes, with no arguments, after each change to its list, including a reset.
 */
package org.alrirex.libfriendsfind.data.memorycache.listener;

public interface ICacheFriendsFindListener {
    void onUpdate();
}
