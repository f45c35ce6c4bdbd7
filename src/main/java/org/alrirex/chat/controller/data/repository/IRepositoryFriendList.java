/*
 * Refreshes friend data, given an update flag and a search query string.
 */
package org.alrirex.chat.controller.data.repository;

public interface IRepositoryFriendList {

    void updateData(boolean update, String query);

}
