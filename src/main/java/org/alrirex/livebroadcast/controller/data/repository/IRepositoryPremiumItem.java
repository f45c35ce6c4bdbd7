package org.alrirex.livebroadcast.controller.data.repository;

import org.alrirex.livebroadcast.model.feed.FeedItemPremium;

/**
 * Holds which premium item is currently shown; nothing is loaded here.
 */
public interface IRepositoryPremiumItem {

    /**
     * Получить тукщий отображаемый эссет премиум
     */
    FeedItemPremium getCurrentItem();

    /**
     * Выбрать тукщий отображаемый эссет премиум
     */
    void setCurrentItem(FeedItemPremium currentItem);
}
