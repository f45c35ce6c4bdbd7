/*
 * Backs the view of a text post in the feed: it reads author, body, community, child and reaction
 * data from the shared feed cache by adapter position, and turns taps into calls on the host
 * listener or on the bookmark and reaction repositories. Child, pregnancy, comment and bookmark
 * data are reached in two steps, position to post id and post id to value, both through the cache.
 * More, share, comment, bookmark and reaction actions do nothing without a token in the cache,
 * while item, user and community taps need only a live listener. Reaction requests change the
 * cache only in their success callbacks.
 */
package org.alrirex.livebroadcast.view.presenter;

import android.app.Application;
import android.text.TextUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Map;

import org.alrirex.livebroadcast.ILibLivebroadcastListener;
import org.alrirex.livebroadcast.R;
import org.alrirex.livebroadcast.controller.data.memorycache.ICacheFeed;
import org.alrirex.livebroadcast.model.feed.FeedItem;
import org.alrirex.livebroadcast.model.feed.FeedItemType;
import org.alrirex.livebroadcast.model.feed.FeedPostText;
import org.alrirex.model.Children;
import org.alrirex.postshared.controller.data.repository.IRepositoryPostBookmark;
import org.alrirex.postshared.controller.data.repository.IRepositoryPostReaction;

public final class PresenterFeedPostTextBase implements IPresenterFeedPostTextBase {
    private final ICacheFeed cacheFeed;
    /**
     * Host callbacks are held weakly; each use checks both the reference and its target before
     * calling.
     */
    private final WeakReference<ILibLivebroadcastListener> refLibCallback;
    private final WeakReference<Application> refContext;
    private final IRepositoryPostBookmark repositoryPostBookmark;
    private final IRepositoryPostReaction repositoryPostReaction;

    public PresenterFeedPostTextBase(final ICacheFeed cacheFeed, final WeakReference<ILibLivebroadcastListener> refLibCallback,
                                     final WeakReference<Application> refContext, final IRepositoryPostBookmark repositoryPostBookmark,
                                     final IRepositoryPostReaction repositoryPostReaction) {
        this.cacheFeed = cacheFeed;
        this.refLibCallback = refLibCallback;
        this.refContext = refContext;
        this.repositoryPostBookmark = repositoryPostBookmark;
        this.repositoryPostReaction = repositoryPostReaction;
    }

    @Override
    public String getUserAvatar(int position) {
        FeedPostText feedPostText = getItem(position);
        return feedPostText == null ? null : feedPostText.getUserAvatar();
    }

    private FeedPostText getItem(int position) {
        return cacheFeed.getPostTextByPos(position);
    }

    @Override
    public String getUsername(final int position) {
        FeedPostText feedPostText = getItem(position);
        String username = (feedPostText == null) ? null : feedPostText.getUsername();
        // A missing item and an empty name both become an empty string, so the view never gets
        // null here; getCity, getPostTitle and getPostBody follow the same rule.
        return TextUtils.isEmpty(username) ? "" : username;
    }

    @Override
    public String getCity(final int position) {
        FeedPostText feedPostText = getItem(position);
        String city = feedPostText == null ? null : feedPostText.getCityName();
        return TextUtils.isEmpty(city) ? "" : city;
    }

    @Override
    public String getPostTitle(final int position) {
        FeedPostText feedPostText = getItem(position);
        String postTitle = feedPostText == null ? null : feedPostText.getPostTitle();
        return TextUtils.isEmpty(postTitle) ? "" : postTitle;
    }

    @Override
    public boolean isPostTitleExist(final int position) {
        // Relies on getPostTitle already mapping null to "", so a missing item or a missing title
        // both give false.
        return !TextUtils.isEmpty(getPostTitle(position));
    }

    @Override
    public String getPostBody(final int position) {
        FeedPostText feedPostText = getItem(position);
        String body = (feedPostText == null) ? null : feedPostText.getPostBody();
        return TextUtils.isEmpty(body) ? "" : body;
    }

    @Override
    public ArrayList<Children> getChilds(final int position) {
        // The child list is looked up by the post id the cache derives from the position;
        // isPregnant, isPlanning and getDatePregnant take the same two-step route.
        return cacheFeed.getChilds(cacheFeed.getPostId(position));
    }

    @Override
    public boolean isPregnant(final int position) {
        return cacheFeed.isPregnant(cacheFeed.getPostId(position));
    }

    @Override
    public boolean isPlanning(final int position) {
        return cacheFeed.isPlanning(cacheFeed.getPostId(position));
    }

    @Override
    public long getDatePregnant(final int position) {
        return cacheFeed.getPregnancyBirth(cacheFeed.getPostId(position));
    }

    @Override
    public long getPostDate(final int position) {
        final FeedPostText feedPostText = getItem(position);
        // A missing item gives a date of 0 rather than failing.
        return feedPostText == null ? 0 : feedPostText.getPostDate();
    }

    @Override
    public int getLikes(final int position) {
        final FeedPostText feedPostText = getItem(position);
        return feedPostText == null ? 0 : feedPostText.getPostLikes();
    }

    @Override
    public Map<Integer, Integer> getReactions(int position) {
        final FeedPostText feedPostText = getItem(position);
        // A missing item gives an empty immutable map, so callers can iterate without a null
        // check; getSelectedReaction below returns null in that case.
        return feedPostText == null ? Collections.<Integer, Integer>emptyMap() : feedPostText.getReactions();
    }

    @Override
    public Integer getSelectedReaction(int position) {
        final FeedPostText feedPostText = getItem(position);
        return feedPostText == null ? null : feedPostText.getSelectedReaction();
    }

    @Override
    public void onClickMore(final int position) {
        // Without a token nothing happens; with one, the post id, its author id, the normalized
        // body and the post URL go to the host.
        if (!cacheFeed.isTokenExist()) return;
        if (refLibCallback != null && refLibCallback.get() != null) {
            final long postId = cacheFeed.getPostId(position);
            final long userId = cacheFeed.getPostAuthorIdByPostId(postId);
            final String url = cacheFeed.getPostUrl(position);
            refLibCallback.get().onClickMore(postId, userId, getPostBody(position), url);
        }
    }

    @Override
    public void onClickReactionAdd(final int position, final ILibLivebroadcastListener.IReactionAddListener listener) {
        if (!cacheFeed.isTokenExist()) return;
        if (refLibCallback != null && refLibCallback.get() != null) {
            // This overload only hands the given listener to the host's onClickReactionAdd; no
            // request is sent here.
            refLibCallback.get().onClickReactionAdd(listener);
        }
    }

    @Override
    public void onClickReactionAdd(final int adapterPosition, final Integer reactionId, final IReactionError listenerError) {
        if (!cacheFeed.isTokenExist()) return;
        // The cache's current reaction picks the route: with one already set, the old one is
        // removed on the server first and the new one is requested only from that removal's
        // success callback, so the add is never sent while the removal is pending or after it
        // fails; with none set, the add goes out directly.
        final Integer old = cacheFeed.getSelectedReaction(adapterPosition);
        final long postid = cacheFeed.getPostId(adapterPosition);
        // The like event is tracked as soon as the request starts, whatever its outcome, and also
        // when a reaction is removed.
        trackPostReactionAdded();
        if (old != null) {
            repositoryPostReaction.requestRemove(cacheFeed.getToken(), postid, cacheFeed.getPostAuthorIdByPostId(postid), new IRepositoryPostReaction.RequestListener() {
                @Override
                public void onSuccess() {
                    cacheFeed.removeReaction(adapterPosition);
                    repositoryPostReaction.requestAdd(cacheFeed.getToken(), postid, cacheFeed.getPostAuthorIdByPostId(postid), reactionId, new IRepositoryPostReaction.RequestListener() {
                        @Override
                        public void onSuccess() {
                            // The cache changes only after the server confirms, and onUpdate fires
                            // on both success and error so the view can redraw from the cache.
                            cacheFeed.addReaction(adapterPosition, reactionId);
                            listenerError.onUpdate();
                        }

                        @Override
                        public void onError() {
                            // The add failed after the old reaction was removed on the server and
                            // in the cache, so the cache keeps no reaction, as the server does.
                            listenerError.onUpdate();
                        }
                    });
                }

                @Override
                public void onError() {
                    // If the removal fails, neither the cache nor the server changes and the new
                    // reaction is never requested; the view is still refreshed.
                    listenerError.onUpdate();
                }
            });
        } else {
            repositoryPostReaction.requestAdd(cacheFeed.getToken(), postid, cacheFeed.getPostAuthorIdByPostId(postid), reactionId, new IRepositoryPostReaction.RequestListener() {
                @Override
                public void onSuccess() {
                    cacheFeed.addReaction(adapterPosition, reactionId);
                    listenerError.onUpdate();
                }

                @Override
                public void onError() {
                    listenerError.onUpdate();
                }
            });
        }
    }

    @Override
    public void onClickReactionRemove(int adapterPosition, IReactionError listenerError) {
        if (!cacheFeed.isTokenExist()) return;
        trackPostReactionAdded();
        final long postid = cacheFeed.getPostId(adapterPosition);
        repositoryPostReaction.requestRemove(cacheFeed.getToken(), postid, cacheFeed.getPostAuthorIdByPostId(postid), new IRepositoryPostReaction.RequestListener() {
            @Override
            public void onSuccess() {
                // The cache changes only on success; on error onUpdate still fires so the view
                // redraws its unchanged state.
                cacheFeed.removeReaction(adapterPosition);
                listenerError.onUpdate();
            }

            @Override
            public void onError() {
                listenerError.onUpdate();
            }
        });
    }

    private void trackPostReactionAdded() {
        if (refLibCallback != null && refLibCallback.get() != null) {
            // The event name is fixed to "feed" for adds and removes alike.
            refLibCallback.get().trackPostLiked("feed");
        }
    }

    @Override
    public void onClickShare(final int position) {
        if (!cacheFeed.isTokenExist()) return;
        if (refLibCallback != null && refLibCallback.get() != null) {
            final long postId = cacheFeed.getPostId(position);
            final long userId = cacheFeed.getPostAuthorIdByPostId(postId);
            // The share goes out with the normalized body and the post URL, and trackPostShare
            // follows at once with the same post id.
            refLibCallback.get().onClickShare(postId, userId, getPostBody(position), cacheFeed.getPostUrl(position));
            refLibCallback.get().trackPostShare(cacheFeed.getPostId(position));
        }
    }

    @Override
    public void onClickComment(final int position) {
        if (!cacheFeed.isTokenExist()) return;
        if (refLibCallback != null && refLibCallback.get() != null) {
            final long postId = cacheFeed.getPostId(position);
            // Unlike share and more, the author id here is read by position with getPostAuthorId
            // rather than through the post id.
            refLibCallback.get().onClickComment(postId, cacheFeed.getPostAuthorId(position));
        }
    }

    @Override
    public void onClickBookmark(final int position) {
        if (!cacheFeed.isTokenExist()) return;
        // The bookmark is flipped in the cache before the request, and the request carries the new
        // state: a post not yet bookmarked flips to true, true is sent and the confirmation
        // message shows; flipping back sends false and shows nothing.
        cacheFeed.changeBookmarked(position);
        final long postId = cacheFeed.getPostId(position);
        repositoryPostBookmark.request(cacheFeed.getToken(), cacheFeed.isPostBookmarked(postId), postId, cacheFeed.getPostAuthorIdByPostId(postId));
        if (isBookmarked(position))
            notifyBookmarked();
    }

    private void notifyBookmarked() {
        if (refLibCallback == null || refLibCallback.get() == null) return;
        refLibCallback.get().showMessage(R.string.post_bookmark_add);
    }

    @Override
    public void onClickItem(final int position) {
        if (refLibCallback == null || refLibCallback.get() == null) return;
        final long userId = cacheFeed.getPostAuthorId(position);
        // An author id of 0 is treated as no author, and the click is ignored before anything is
        // tracked.
        if (userId == 0) return;
        refLibCallback.get().trackPostOpen(getPostType(position));
        // Posts from the web open their URL through onClickUrl; others open by post id and author
        // id through onClickPost.
        if (cacheFeed.isPostFromWeb(position)) {
            refLibCallback.get().onClickUrl(cacheFeed.getPostUrl(position));
        } else {
            refLibCallback.get().onClickPost(cacheFeed.getPostId(position), userId);
        }
    }

    private String getPostType(int position) {
        FeedItem feedItem = cacheFeed.getItem(position);
        // Only POST_TEXT and POST_CARD items get names for tracking; every other type is reported
        // as "unknown".
        if (feedItem.getType() == FeedItemType.POST_TEXT.getValue())
            return "text";
        else if (feedItem.getType() == FeedItemType.POST_CARD.getValue())
            return "card";

        return "unknown";
    }

    @Override
    public void onClickCommunity(final int position) {
        if (refLibCallback == null || refLibCallback.get() == null) return;
        final long communityId = cacheFeed.getCommunityId(position);
        // A community id of 0 means no community, so nothing is opened.
        if (communityId == 0) return;
        refLibCallback.get().onClickCommunity(communityId);
    }

    @Override
    public boolean isBookmarked(final int position) {
        return cacheFeed.isPostBookmarked(cacheFeed.getPostId(position));
    }

    @Override
    public boolean isTokenExist() {
        return cacheFeed.isTokenExist();
    }

    @Override
    public void onClickUser(final int position) {
        if (refLibCallback == null || refLibCallback.get() == null) return;
        final long userId = cacheFeed.getPostAuthorId(position);
        // As in onClickItem, an author id of 0 makes the click do nothing.
        if (userId == 0) return;
        refLibCallback.get().onClickUser(userId);
    }

    @Override
    public boolean isCommentsExist(final int position) {
        // The comment count is looked up by post id; zero or less reads as no comments.
        return cacheFeed.getCommentsNum(cacheFeed.getPostId(position)) > 0;
    }

    @Override
    public boolean isCommunityExist(final int position) {
        return cacheFeed.isPostCommunityExist(position);
    }

    @Override
    public String getCommunityTitle(final int position) {
        final String title = cacheFeed.getPostCommunityTitle(position);
        // A null or empty title becomes "", while getCommunityAvatar below passes the cache value
        // through as is.
        return TextUtils.isEmpty(title) ? "" : title;
    }

    @Override
    public int getCommunityUsersNum(final int position) {
        return cacheFeed.getPostCommunityUsersNum(position);
    }

    @Override
    public String getCommunityAvatar(final int position) {
        return cacheFeed.getCommunityAvatar(position);
    }

    @Override
    public long getPostId(int position) {
        return cacheFeed.getPostId(position);
    }
}
