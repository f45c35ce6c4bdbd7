/*
 * Holds a search listener and passes a selected query string on to it.
 */
package org.alrirex.livebroadcast.view.utils;

import org.alrirex.livebroadcast.view.utils.callback.IHelperSearchStateListener;

public interface IHelperSearchState {

    void setListener(IHelperSearchStateListener listener);
    void setSelectedQuery(String query);
}
