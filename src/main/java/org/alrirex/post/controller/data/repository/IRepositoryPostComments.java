package org.alrirex.post.controller.data.repository;

import org.alrirex.post.model.PostCommentsSort;

/**
 * Calling request() does nothing while a load is running or once all comments are loaded.
 */
public interface IRepositoryPostComments {

    /**
     * Изменение порядка комментариев
     * @param sort Сохраняем настройки порядка обсуждения в память устройства.
     */
    void changeSortOrder(PostCommentsSort sort);

    /**
     * @return: true - если выбрана сортировка по новым комментариям
     */
    boolean isNewCommentsOrder();

    /**
     * Получаем комментарии для поста
     */
    void request();
}
