/*
 * Contract for loading stories for a given time value, with a listener that can be attached
 * through setListener.
 */
package org.alrirex.livebroadcast.controller.data.repository;

import org.alrirex.livebroadcast.controller.data.repository.callback.IRepositoryStoriesListener;

public interface IRepositoryStories {

    /**
     * Загрузка данных, откуда угодно
     */
    void request(long timeRequest);

    /**
     * Указать слушателя
     */
    void setListener(IRepositoryStoriesListener listener);
}
