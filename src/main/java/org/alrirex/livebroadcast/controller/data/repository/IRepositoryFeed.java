package org.alrirex.livebroadcast.controller.data.repository;

import org.alrirex.livebroadcast.controller.data.repository.callback.IRepositoryFeedListener;

/**
 * Pages the feed. RepositoryFeed holds the listener weakly, so the caller must keep it referenced.
 */
public interface IRepositoryFeed {

    /**
     * Отменить последний запрос ленты
     */
    void cancel();

    /**
     * Загрузка данных откуда угодно, если ещё не загружены
     */
    void request(boolean ignoreLoej);

    /**
     * Указать слушателя результата запроса
     */
    void setListener(IRepositoryFeedListener listener);
}
