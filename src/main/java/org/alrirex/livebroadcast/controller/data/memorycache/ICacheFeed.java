/*
 * Declares the contract of the in-memory feed store: a paged list of FeedItem entries together
 * with a token, a search query, a pagination id and a display mode. The accessors reach the data
 * either by feed position or by post id. addData takes each batch together with a pagination id,
 * getPaginateId exposes one, and a listener can be registered for changes. Carousel and banner
 * getters take a feed position and, for carousel entries, a position inside the carousel.
 */
package org.alrirex.livebroadcast.controller.data.memorycache;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.alrirex.livebroadcast.controller.data.memorycache.callback.ICacheFeedListener;
import org.alrirex.livebroadcast.model.feed.FeedItem;
import org.alrirex.livebroadcast.model.feed.FeedItemCarouselPost;
import org.alrirex.livebroadcast.model.feed.FeedItemPostBlockUser;
import org.alrirex.livebroadcast.model.feed.FeedItemPostSpecproject;
import org.alrirex.livebroadcast.model.feed.FeedModeEnum;
import org.alrirex.livebroadcast.model.feed.FeedPostText;
import org.alrirex.model.Children;

public interface ICacheFeed {

    boolean isTokenExist();

    void set(String token);
    boolean isLoaded();
    void resetData();

    void setQuery(String query);
    void resetQuery();

    int getPositionPostCreate();

    int getItemsNum();

    int getNotificationsNum();
    void setNotificationsNum(int num);

    /**
     * Position-based methods take an index into the feed as counted by getItemsNum.
     */
    long getCommunityId(int position);
    String getCommunityAvatar(int position);

    int getPostCommunityUsersNum(int position);
    String getPostCommunityTitle(int position);
    boolean isPostCommunityExist(int position);

    void setListener(ICacheFeedListener listener);

    String getPaginateId();
    void addData(ArrayList<FeedItem> data, String paginateId);

    FeedItem getItem(int position);

    String getQuery();
    String getToken();

    boolean isPregnant(long id);
    boolean isPlanning(long id);
    long getPregnancyBirth(long id);

    /**
     * The boxed Integer return lets a missing selection be represented as null.
     */
    Integer getSelectedReaction(int position);
    Map<Integer, Integer> getReactions(int position);

    void updateReaction(long postId, int reactionId);

    /**
     * removeReaction returns an Integer and addReaction accepts one, so the types allow a removed
     * value to be passed back for the same position.
     */
    Integer removeReaction(int position);
    void addReaction(int position, Integer reaction);

    int getPhotosNum(long postId);
    /**
     * Post photos are addressed by post id alone, while comment photos need both the post id and
     * the comment id.
     */
    int getCommentsPhotosNum(long postId, long commentId);

    String getPhotoUrl(long postId, int position);
    String getCommentPhoto(long postId, long commentId, int position);
    String getPostBackground(int position);

    long getPostId(int position);
    /**
     * Mixes keys: the post is found by id, and the comment by its position within that post.
     */
    long getCommentId(long postId, int position);

    int getChildsNum(long postId);
    ArrayList<Children> getChilds(long postId);

    int getCommentsNum(long postId);
    int getCommentsLastNum(long postId);

    String getCommentBody(long postId, int position);
    String getCommentUserAvatar(long postId, int position);
    String getCommentUsername(long postId, int position);

    FeedPostText getPostTextByPos(int position);
    FeedItemPostSpecproject getPostSpecprojectByPos(int position);
    FeedItemPostBlockUser getPostBlockUserByPos(int position);

    String getPostUrl(int position);
    String getPostBannerId(int position);

    String getPostCardTextColor(int position);

    HashMap<String, String> getPostBannerParams(int position);

    /**
     * The mode is written with setState and tested against a given value with isState; no getter
     * returns it.
     */
    void setState(FeedModeEnum mode);
    boolean isState(FeedModeEnum mode);

    boolean isPostBookmarked(long postId);

    /**
     * Toggling takes a feed position, while isPostBookmarked takes a post id.
     */
    void changeBookmarked(int position);

    long getPostAuthorId(int position);
    /**
     * The author can be looked up by either key: feed position or post id.
     */
    long getPostAuthorIdByPostId(long postId);

    /**
     * getCarouselItemsNum and getCarouselPostItemsNum both take a feed position; the getters below
     * add itemPos to pick an entry inside the carousel.
     */
    int getCarouselItemsNum(int position);
    FeedItemCarouselPost getCarouselPost(int carouselPos);
    int getCarouselPostItemsNum(int position);
    String getCarouselItemImage(int position, int itemPos);
    String getCarouselItemTitle(int position, int itemPos);
    String getCarouselItemId(int position, int itemPos);
    String getCarouselItemUrl(int position, int itemPos);
    String getCarouselTitle(int position);

    String getBannerTGBTitle(int position);
    String getBannerTGBUrl(int position);
    String getBannerTGBImage(int position);
    boolean isBannerTGBImageExist(int position);
    List<String> getBannerTGBShowPic(int position);

    boolean isPostReadMore(int position);
    boolean isPostFromWeb(int position);

}
