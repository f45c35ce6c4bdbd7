package org.alrirex.post.controller.data.network.response;

import org.alrirex.post.model.ModelComment;

/**
 * Данные об новом комментарии поста.Входящая модель для запроса добавления комментария.
 */
public class ResponsePostComment extends ResponseBase {

    /**
     * Holds the comment returned by the add request.
     */
    ModelComment data;

    public ModelComment getData() {
        return data;
    }
}
