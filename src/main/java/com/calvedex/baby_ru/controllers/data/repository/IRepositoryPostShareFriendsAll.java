/*
 * Contract to load friends for sharing, either as a fresh load or as an update, and to report to
 * the listener given in setListener.
 */
package com.calvedex.baby_ru.controllers.data.repository;

import com.calvedex.baby_ru.controllers.data.repository.listener.IRepositoryPostShareFriendsAllListener;

public interface IRepositoryPostShareFriendsAll {

    void request(long userId, long shareId, boolean isUpdate);

    void setListener(IRepositoryPostShareFriendsAllListener callback);
}
