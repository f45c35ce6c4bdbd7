package com.calvedex.baby_ru.server.interfaces;

import com.calvedex.baby_ru.model.MessageObject;

/**
 * Result of sending a message. The id is passed separately, alongside the returned message object.
 */
public interface IAddMessageObject {
    /**
     * Возвращает данные из post-запроса  'messages.send'
     * @param message экземпляр сообщения
     * @param id идентификатор
     **/
    void result(int id, MessageObject message);

    /**
     * Возвращает данные об ошибке в любом post-запросе
     * @param error данные об ошибке
     **/
    void error(String error);
}
