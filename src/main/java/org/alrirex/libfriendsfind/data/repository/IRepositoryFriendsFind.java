/*
 * Starts or cancels a friend search; reset decides whether a pending call is replaced.
 */
package org.alrirex.libfriendsfind.data.repository;

public interface IRepositoryFriendsFind {
    void request(boolean reset);

    void cancel();
}
