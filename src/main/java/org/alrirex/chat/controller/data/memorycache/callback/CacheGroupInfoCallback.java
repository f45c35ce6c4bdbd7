/*
 * Listener for group info changes: full refresh, or single-position add, update or remove.
 */
package org.alrirex.chat.controller.data.memorycache.callback;

public interface CacheGroupInfoCallback {

    void onUpdate();
    void onRemove(int position);
    void onUpdate(int position);
    void onAdd(int position);
}
