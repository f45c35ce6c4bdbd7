package org.alrirex.post.controller.data.network.response;

/**
 * Модель представления любого ответа от сервера
 */
public class ResponseBase {

    // Сообщение при неравильном запросе
    private String message;
    // Успешный-неуспешный запрос
    private int error;

    public String getMessage() {
        return message;
    }

    /**
     * The server reports failure through a nonzero error value, whatever the HTTP status was.
     */
    public boolean isSuccess() {
        return error == 0;
    }
}
