/*
 * Contract to load the friend list used for sharing and to tell whether a load is running.
 */
package com.calvedex.baby_ru.controllers.data.repository;

public interface IRepositoryPostShareFriendList {

    boolean isRequesting();

    void request();
}
