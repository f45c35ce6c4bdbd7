/*
 * Callback carrying only a success signal, with no error path.
 */
package com.calvedex.baby_ru.controllers.data.repository.listener;

public interface IRepositoryPostShareFriendsAllListener {

    /**
     * On successful answer.
     */
    void onSuccess();
}
