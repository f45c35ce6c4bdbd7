/*
 * Base of these feed item classes, exposing a numeric id and a type.
 */
package org.alrirex.livebroadcast.model.feed;

public class FeedItem {
    private long id;
    private int type;

    public FeedItem() {

    }

    public long getId(){
        return id;
    }

    public int getType(){
        return type;
    }
}
