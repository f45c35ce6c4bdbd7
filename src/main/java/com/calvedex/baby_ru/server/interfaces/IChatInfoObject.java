package com.calvedex.baby_ru.server.interfaces;

import com.calvedex.baby_ru.model.ChatInfo;

/**
 * Callback for chat info. Unlike the list callbacks here, its error also receives a numeric code.
 */
public interface IChatInfoObject {
    /**
     * Возвращает данные из get-запроса  'messages.getChatInfo'
     * @param chatObject информация о чате
     **/
    void result(ChatInfo chatObject);

    /**
     * Возвращает данные об ошибке в любом post-запросе
     * @param error данные об ошибке
     * @param errorCode код ошибки
     **/
    void error(String error, int errorCode);

}
