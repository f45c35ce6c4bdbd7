/*
 * Shared contract for the rows of a text post. Every method except isTokenExist takes the adapter
 * position, either to read the post's author, community, dates, body, children, reactions and
 * counts, or to handle a click on one part of the row.
 */
package org.alrirex.livebroadcast.view.presenter;

import java.util.ArrayList;
import java.util.Map;

import org.alrirex.livebroadcast.ILibLivebroadcastListener;
import org.alrirex.model.Children;

public interface IPresenterFeedPostTextBase {

    /**
     * Single-method callback handed to the reaction add and remove calls below.
     */
    interface IReactionError {
        void onUpdate();
    }

    long getPostId(int pPosition);

    String getUserAvatar(int pPosition);

    String getUsername(int pPosition);

    String getCity(int pPosition);

    String getPostTitle(int pPosition);

    long getPostDate(int pPosition);

    long getDatePregnant(int pPosition);

    boolean isPregnant(int pPosition);

    String getPostBody(int pPosition);

    void onClickComment(int pPosition);

    /**
     * There are two add overloads: this one takes a reaction value and an IReactionError callback,
     * and the next one takes only a listener type from ILibLivebroadcastListener.
     */
    void onClickReactionAdd(int pPosition, Integer pReaction, IReactionError postId);

    void onClickReactionAdd(int pPosition, ILibLivebroadcastListener.IReactionAddListener postId);

    void onClickReactionRemove(int pPosition, IReactionError postId);

    void onClickShare(int pPosition);

    void onClickBookmark(int pPosition);

    void onClickCommunity(int pPosition);

    void onClickMore(int pPosition);

    void onClickUser(int pPosition);

    boolean isCommunityExist(int pPosition);

    boolean isCommentsExist(int pPosition);

    String getCommunityTitle(int pPosition);

    String getCommunityAvatar(int pPosition);

    boolean isPostTitleExist(int pPosition);

    int getCommunityUsersNum(int pPosition);

    boolean isBookmarked(int pPosition);

    boolean isPlanning(int pPosition);

    boolean isTokenExist();

    void onClickItem(int pPosition);

    ArrayList<Children> getChilds(int pPosition);

    Map<Integer, Integer> getReactions(int pPosition);

    Integer getSelectedReaction(int pPosition);

    int getLikes(int pPosition);
}
