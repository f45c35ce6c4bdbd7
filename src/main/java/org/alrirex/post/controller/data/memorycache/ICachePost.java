/*
 * Declares the in-memory post cache: read access to the stored post's fields, a bookmark flag, the
 * id of the comment being answered, the user's single reaction, and listener registration.
 */
package org.alrirex.post.controller.data.memorycache;

import java.util.ArrayList;
import java.util.Map;

import org.alrirex.model.Children;
import org.alrirex.post.controller.data.memorycache.listener.ICachePostListener;
import org.alrirex.post.model.LinkData;
import org.alrirex.post.model.ModelCommentBanner;
import org.alrirex.post.model.ModelPost;
import org.alrirex.post.model.ModelPostBannerTGB;

public interface ICachePost {
    void addListener(ICachePostListener listener);

    void setData(ModelPost data, ModelCommentBanner banner);

    ModelCommentBanner getBannerPost();

    ModelPost getPost();

    String getTitle();

    boolean isPostColored();

    boolean isPostText();

    boolean isPostWeb();

    String getText();

    boolean isPhotoExist();

    String getUserAvatar();

    String getUserName();

    String getUserCity();

    boolean isPostFromCommunity();

    int getCommunityUsersNum();

    String getCommunityAvatar();

    ArrayList<Children> getUserChilds();

    boolean isChildsExist();

    boolean isUserPregnant();

    String getCommunityTitle();

    boolean isUserPlanning();

    long getUserDatePregnancy();

    long getCommunityId();

    long getUserId();

    boolean isBookmarked();

    void setBookmarked(boolean bookmarked);

    long getDate();

    int getPostType();

    ArrayList<ModelPostBannerTGB> getTGB();

    boolean isPostCanComment();

    long getPostId();

    void resetUserAnswer();

    /**
     * answerId is a comment id; in CachePost, zero means no comment is being answered.
     */
    void setAnswer(long answerId);

    String getPostUrl();

    ArrayList<LinkData> getPostLinks();

    Map<Integer, Integer> getReactions();

    Integer getSelectedReaction();

    long getAnswerCommentId();

    /**
     * In CachePost, the previous reaction's count is lowered before the given one is raised, so a
     * user holds one reaction at a time; removeReaction only lowers it.
     */
    void addReaction(Integer reactionPosition);

    void removeReaction();

}
