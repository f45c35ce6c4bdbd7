package org.alrirex.post.controller.data.network.response;

import org.alrirex.post.model.ModelCommentBanner;
import org.alrirex.post.model.ModelPost;

/**
 * Основные данные о посте. Входящая модель для запроса информации о посте.
 */
public class ResponsePost extends ResponseBase {

    /**
     * The banner arrives alongside the post, and both are stored in the post cache together.
     */
    private ModelCommentBanner banner;
    private ModelPost data;

    public ModelCommentBanner getBanner() {
        return banner;
    }
    public ModelPost getData() {
        return data;
    }
}
