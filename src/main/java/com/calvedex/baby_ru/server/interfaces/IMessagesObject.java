package com.calvedex.baby_ru.server.interfaces;

import com.calvedex.baby_ru.model.MessageObject;
import org.alrirex.model.UserObject;

import java.util.List;

/**
 * Callback for the dialog list. count is passed separately from the list, so it need not equal its
 * size. needShowId is the list index where display starts.
 */
public interface IMessagesObject {
    /**
     * Возвращает данные из post-запроса  'messages.getListByFolder'
     * @param messagesObjects список с сообщениями
     * @param count количество сообщений, которые выводятся вконтактер
     * @param userObject данные пользователя, диалог с которым нужно вывести
     * @param needShowId идентиикатор в листе, с котого нужно выводить диалоги из messagesObjects
     **/
    void result(List<MessageObject> messagesObjects, int count, UserObject userObject, int needShowId);

    /**
     * Возвращает данные об ошибке в любом post-запросе
     * @param error данные об ошибке
     **/
    void error(String error);
}
