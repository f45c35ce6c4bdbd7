package com.calvedex.baby_ru.server.interfaces;

import com.calvedex.baby_ru.model.EventObject;

import java.util.List;

/**
 * One callback type serves both news and lucky post requests, so the result does not say which
 * request it came from.
 */
public interface IEventObject {
    /**
     * Возвращает данные из post-запроса  'post.getNews' и 'post.getLucky'
     * @param posts список постов
     **/
    void result(List<EventObject> posts);

    /**
     * Возвращает данные об ошибке в любом post-запросе
     * @param error данные об ошибке
     **/
    void error(String error);
}
