package com.calvedex.baby_ru.server.interfaces;

import com.calvedex.baby_ru.model.AlbumObject;

import java.util.List;

/**
 * Callback for album lists. Failures arrive only as a message string, with no error code.
 */
public interface IAlbumObject {
    /**
     * Возвращает данные из get-запроса  'posts'
     * @param albumList список с альбомами
     **/
    void result(List<AlbumObject> albumList);

    /**
     * Возвращает данные об ошибке в любом post-запросе
     * @param error данные об ошибке
     **/
    void error(String error);
}
