package org.alrirex.livebroadcast.controller.data.repository;

/**
 * Exposes no listener of its own; request only starts the load.
 */
public interface IRepositorySearchPopular {

    /**
     * Загрузка популярных запросов поиска
     */
    void request();
}
