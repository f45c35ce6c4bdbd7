package org.alrirex.mapusers.controller.data.repository;

/**
 * Интерфейс репозитория. Запрос пользователей, которые находятся рядом с пользователем.
 */
public interface IRepositoryMapUsers {
    /**
     * Метод выполняет однократный запрос пользователей и записывает их в кэш.
     */
    void request();
}
