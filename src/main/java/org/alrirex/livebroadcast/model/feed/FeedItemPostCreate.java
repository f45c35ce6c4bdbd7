/*
 * Post-creation feed item with text, an avatar and the anons_id number, exposed through getters
 * only.
 */
package org.alrirex.livebroadcast.model.feed;

public class FeedItemPostCreate extends FeedItem {

    private String text;
    private String avatar;
    private int anons_id;


    public int getAnons_id() {
        return anons_id;
    }


    public String getAvatar() {
        return avatar;
    }


    public String getText() {
        return text;
    }

    public FeedItemPostCreate() {
    }
}
