/*
 * Carousel feed item: a feed title plus an ordered list of slides, each with a title, url, image
 * and id. Every per-slide getter returns null when slides is absent or the index lies outside 0 to
 * size minus 1. Callers can therefore loop up to getItemsNum without extra checks.
 */
package org.alrirex.livebroadcast.model.feed;

import java.util.ArrayList;

public final class FeedItemCarousel extends FeedItem {

    private String title;

    private ArrayList<FeedCarouselSlide> slides;


    public String getUrl(int slideOrder) {
        return slides != null && slideOrder >= 0 && slideOrder < slides.size()? slides.get(slideOrder).url:null;
    }

    public String getImage(int slideOrder) {
        return slides != null && slideOrder >= 0 && slideOrder < slides.size()? slides.get(slideOrder).image:null;
    }

    public int getItemsNum(){
        return slides == null ? 0 : slides.size();
    }

    public String getItemId(int slideOrder) {
        return slides != null && slideOrder >= 0 && slideOrder < slides.size()? slides.get(slideOrder).id:null;
    }

    public String getTitle(int slideOrder) {
        return slides != null && slideOrder >= 0 && slideOrder < slides.size()? slides.get(slideOrder).title:null;
    }

    /**
     * Title of the whole carousel, separate from the per-slide title that getTitle returns.
     */
    public String getFeedTitle() {
        return title;
    }

    private final class FeedCarouselSlide {

        private String title;
        private String url;
        private String image;
        private String id;

        private FeedCarouselSlide() {
        }

    }
}
