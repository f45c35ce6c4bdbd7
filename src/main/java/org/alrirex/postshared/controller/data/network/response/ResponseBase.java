package org.alrirex.postshared.controller.data.network.response;

/**
 * Метод создания модели для парсинга данных с сервера о статусе и ошибке
 */
public class ResponseBase {
    /**
     * Информация об ошибке
     */
    private String message;

    /**
     * Статус получения
     */
    private int error;

    /**
     * Метод возврата ошибки в виде строки при записи/читании на сервере
     * @return Возвращает строку исключения
     */
    public String getMessage() {
        return message;
    }

    /**
     * Метод отвечающий за успех выполнения запроса
     * @return Возвращает статус выполнения
     */
    public boolean isSuccess() {
        // Success only when error is 0; an error field missing from the JSON stays at its default
        // 0 and counts as success.
        return error == 0;
    }
}
