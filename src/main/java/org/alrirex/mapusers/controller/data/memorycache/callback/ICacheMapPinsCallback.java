package org.alrirex.mapusers.controller.data.memorycache.callback;

/**
 * Интерфейс слушателя событий в MapPins кэше.
 */
public interface ICacheMapPinsCallback {

    /**
     * Интерфейс вернет вызов, если список пользователей будет изменен.
     */
    void onUpdateUsers();

    /**
     * Интерфейс вернет вызов, если список кампаний будет изменен.
     */
    void onUpdateCampaign();
}
