/*
 * Contract to refresh the unread event and message counters.
 */
package com.calvedex.baby_ru.controllers.data.repository;

public interface IRepositoryFeedNotifications {

    void request();
}
