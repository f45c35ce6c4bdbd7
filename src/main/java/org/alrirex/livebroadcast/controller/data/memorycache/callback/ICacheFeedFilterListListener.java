/*
 * Single-method callback that signals a selection has changed.
 */
package org.alrirex.livebroadcast.controller.data.memorycache.callback;

public interface ICacheFeedFilterListListener {

    void onSelectChanged();
}
