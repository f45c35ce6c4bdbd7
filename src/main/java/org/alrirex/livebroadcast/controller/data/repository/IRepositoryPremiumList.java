package org.alrirex.livebroadcast.controller.data.repository;

import org.alrirex.livebroadcast.controller.data.repository.callback.IRepositoryPremiumListener;

/**
 * Loads the premium list and reports to the listener given to setListener.
 */
public interface IRepositoryPremiumList {

    /**
     * Загрузка списка из любой точки
     */
    void request();

    /**
     * Указать слушателя
     */
    void setListener(IRepositoryPremiumListener listener);
}
