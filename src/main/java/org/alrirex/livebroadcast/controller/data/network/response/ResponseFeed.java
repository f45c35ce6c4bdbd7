/*
 * Feed or search response: a page of items plus the post_id cursor, which the repositories hand to
 * the cache together with those items so that paging can continue.
 */
package org.alrirex.livebroadcast.controller.data.network.response;

import java.util.ArrayList;

import org.alrirex.livebroadcast.model.feed.FeedItem;

public class ResponseFeed extends ResponseBase{

    private ArrayList<FeedItem> data;
    private String post_id;

    /**
     * Отображаемые данные
     */
    public ArrayList<FeedItem> getData(){
        return data;
    }

    /**
     * Далее с этого ид будет грузиться ленти
     */
    public String getPagingId(){
        return post_id;
    }
}
