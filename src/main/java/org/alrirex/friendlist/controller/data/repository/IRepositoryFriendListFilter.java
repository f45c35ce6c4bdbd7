/*
 * Requests the next friends page; true replaces any call in flight.
 */
package org.alrirex.friendlist.controller.data.repository;

public interface IRepositoryFriendListFilter {

    void request(boolean newRequest);
}
