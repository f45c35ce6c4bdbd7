package org.alrirex.auth;

/**
 * Стандартный интерфейс для отслеживания событий на приложении
 */

public interface ILibAuthListenerAnalytics {

    /**
     * Methods take no arguments; each call carries only the event itself.
     */
    void trackSocial();

    void trackCarousel();

    void trackPassword();

    void trackPromo();

    void trackPregnant();

    void trackPregnantCalc();

    void trackCity();

    void trackChilds();

    void trackChildAdd();
}
