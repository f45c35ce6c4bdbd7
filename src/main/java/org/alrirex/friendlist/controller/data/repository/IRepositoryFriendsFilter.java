/*
 * Starts a fetch of the friend counts into the cache.
 */
package org.alrirex.friendlist.controller.data.repository;

public interface IRepositoryFriendsFilter {

    void request();
}
