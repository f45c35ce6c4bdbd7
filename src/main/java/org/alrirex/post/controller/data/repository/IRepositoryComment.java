package org.alrirex.post.controller.data.repository;

import java.util.List;

import org.alrirex.post.controller.data.repository.listener.IRepositoryCommentListener;

/**
 * Requests return nothing directly. Results reach the caller only through the listener given to
 * setListener.
 */
public interface IRepositoryComment {

    /**
     * Делаем запрос на сервер по комментарию.
     */
    void request(String content,
                 List<String> imgs,
                 long answerId,
                 long parentId);

    /**
     * Добавляем слушателя, который получает результаты наших запросов
     */
    void setListener(IRepositoryCommentListener listener);
}
