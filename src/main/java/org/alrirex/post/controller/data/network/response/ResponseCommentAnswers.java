package org.alrirex.post.controller.data.network.response;

import java.util.ArrayList;

import org.alrirex.post.model.ModelComment;

/**
 * Данные о комментариях ответа. Входящая  модель, на запрос ответов на комментарий.
 */
public class ResponseCommentAnswers extends ResponseBase {

    private ArrayList<ModelComment> answers;
    /**
     * root and answers are handed to the answers cache together, in one call.
     */
    private ModelComment root;

    public ArrayList<ModelComment> getAnswers() {
        return answers;
    }

    public ModelComment getRoot() {
        return root;
    }
}
