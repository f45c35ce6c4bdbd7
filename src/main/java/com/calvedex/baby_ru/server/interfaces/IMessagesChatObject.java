package com.calvedex.baby_ru.server.interfaces;

import com.calvedex.baby_ru.model.MessagesChatObject;

import java.util.List;

/**
 * Callback for chat messages. usersCount arrives as its own value and is not computed from the
 * message list.
 */
public interface IMessagesChatObject {
    /**
     * Возвращает данные из post-запроса  'messages.getChat'
     * @param messagesObjects список с сообщениями
     * @param usersCount количество пользователей в чате
     **/
    void result(List<MessagesChatObject> messagesObjects, int usersCount);

    /**
     * Возвращает данные об ошибке в любом post-запросе
     * @param error данные об ошибке
     **/
    void error(String error);
}
