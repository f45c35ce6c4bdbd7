package org.alrirex.mapusers.controller.data.repository;

/**
 * Интерфейс репозитория. Запрос списка кампаний для отображения.
 */
public interface IRepositoryMapCampaigns {

    /**
     * Метод выполняет однократный запрос списка кампаний и записывает их в кэш.
     */
    void request();
}
