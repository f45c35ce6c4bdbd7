/*
 * User search: requestData takes a query and a loadNext flag, resetCache clears the cached
 * results, and a registered callback receives the results.
 */
package org.alrirex.chat.controller.data.repository;

import org.alrirex.chat.controller.data.repository.callback.IRepositoryUserListSearchCallback;

public interface IRepositoryUserListSearch {

    void setCallback(IRepositoryUserListSearchCallback callback);

    void requestData(String query, boolean loadNext);

    void resetCache();

}
