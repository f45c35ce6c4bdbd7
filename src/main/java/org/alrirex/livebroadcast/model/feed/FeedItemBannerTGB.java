/*
 * Feed item with a title, a link and two image lists; getImage returns the photo list and
 * getShowPic the show_pic list, both as stored.
 */
package org.alrirex.livebroadcast.model.feed;

import java.util.List;

public class FeedItemBannerTGB extends FeedItem {

    private String title;
    private String url;
    private List<String> photo;
    private List<String> show_pic;

    public List<String> getImage() {
        return photo;
    }

    public List<String> getShowPic() {
        return show_pic;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }
}
