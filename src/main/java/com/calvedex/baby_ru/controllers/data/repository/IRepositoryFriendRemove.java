/*
 * Contract to remove the user with the given id from friends.
 */
package com.calvedex.baby_ru.controllers.data.repository;

public interface IRepositoryFriendRemove {

    void request(long userId);
}
