/*
 * Post text item whose card data supplies a colour and its own URL.
 */
package org.alrirex.livebroadcast.model.feed;

public class FeedPostCard extends FeedPostText {

    private PostCardBackground card_data;

    private class PostCardBackground
    {
        private String color;
        private String url;
        private int id;
    }

    public String getColor(){
      return   card_data == null ? null : card_data.color;
    }

    /**
     * Returns the card's URL rather than the post URL stored in FeedPostText, and null when there
     * is no card data.
     */
    @Override
    public  String getUrl(){
        return   card_data == null ? null : card_data.url;
    }


}
