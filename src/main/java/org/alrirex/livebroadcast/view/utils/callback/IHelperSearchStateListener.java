/*
 * Receives the query string that HelperSearchState forwards from setSelectedQuery.
 */
package org.alrirex.livebroadcast.view.utils.callback;

public interface IHelperSearchStateListener {

    void setSearchQuery(String query);
}
