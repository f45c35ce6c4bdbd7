package org.alrirex.livebroadcast.controller.data.repository;

import org.alrirex.livebroadcast.controller.data.repository.callback.IRepositoryFeedListener;

/**
 * Same contract as IRepositoryFeed, but it pages search results for the query stored in the feed
 * cache.
 */
public interface IRepositoryFeedSearch {

    /**
     * Загрузка данных, откуда угодно
     */
    void request(boolean ignoreLoej);

    /**
     * Отменить последний запрос ленты
     */
    void cancel();

    /**
     * Указать слушателя результата запроса
     */
    void setListener(IRepositoryFeedListener listener);
}
