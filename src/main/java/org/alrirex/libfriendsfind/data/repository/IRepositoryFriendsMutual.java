/*
 * Starts or cancels the single call that loads mutual friends.
 */
package org.alrirex.libfriendsfind.data.repository;

public interface IRepositoryFriendsMutual {
    void request();

    void cancel();
}
