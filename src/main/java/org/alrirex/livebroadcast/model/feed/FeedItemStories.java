/*
 * Stories feed item holding a list of stories, each with an id, image, text and title, a seen flag
 * and its own list of slides. Slides share the same four base fields and add a pixel string and a
 * link. The private BaseStoriesItem supplies those fields to both public item classes and makes
 * them Serializable.
 */
package org.alrirex.livebroadcast.model.feed;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * FeedItem is not Serializable, so Java serialization skips its id and type, and they come back as
 * 0 after deserialization.
 */
public class FeedItemStories extends FeedItem implements Serializable {

    @SerializedName("stories")
    private List<StoriesItem> mStories;

    @Override
    public String toString() {
        return "FeedItemStories{" +
                "mStories=" + mStories +
                '}';
    }

    public List<StoriesItem> getStories() {
        return mStories;
    }

    private static class BaseStoriesItem implements Serializable {

        @SerializedName("id")
        private long mId;
        @SerializedName("image")
        private String mImage;
        @SerializedName("text")
        private String mText;
        @SerializedName("title")
        private String mTitle;

        @Override
        public String toString() {
            return "BaseStoriesItem{" +
                    "mId=" + mId +
                    ", mTitle='" + mTitle + '\'' +
                    '}';
        }

        public long getId() {
            return mId;
        }

        public String getImage() {
            return mImage;
        }

        public String getText() {
            return mText;
        }

        public String getTitle() {
            return mTitle;
        }
    }

    public static class StoriesItem extends BaseStoriesItem {

        @SerializedName("is_seen")
        private int mIsSeen;
        @SerializedName("slides")
        private List<StoriesItemSlide> mSlides;

        /**
         * Prints only the seen flag and the slides, not the inherited id or title.
         */
        @Override
        public String toString() {
            return "StoriesItem{" +
                    "mIsSeen=" + mIsSeen +
                    ", mSlides=" + mSlides +
                    '}';
        }

        public List<StoriesItemSlide> getSlides() {
            return mSlides;
        }

        public boolean isSeen() {
            // Only 1 counts as seen; 0, 2 or a missing key all give false.
            return mIsSeen == 1;
        }
    }

    public static class StoriesItemSlide extends BaseStoriesItem {

        @SerializedName("pixel")
        private String mPixel;
        @SerializedName("url")
        private String mUrl;

        public String getPixel() {
            return mPixel;
        }

        public String getUrl() {
            return mUrl;
        }
    }
}
