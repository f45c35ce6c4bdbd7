package org.alrirex.post.controller.data.network.response;

import java.util.ArrayList;

import org.alrirex.post.model.ModelCommentBase;

/**
 * Модель для списка комментариев. Входящая модель на запрос коментриев поста.
 */
public class ResponsePostComments extends ResponseBase {

    /**
     * Entries can be comments or banners, and entries of an unknown type are null.
     */
    private ArrayList<ModelCommentBase> data;
    // Получаем сколько всего коментариев
    private int itemsCount;
    /**
     * Passed to the comments cache unchanged, together with itemsCount.
     */
    private int showMore;

    public ArrayList<ModelCommentBase> getData() {
        return data;
    }

    public int getItemsCount() {
        return itemsCount;
    }
    public int getShowMore() {
        return showMore;
    }
}
