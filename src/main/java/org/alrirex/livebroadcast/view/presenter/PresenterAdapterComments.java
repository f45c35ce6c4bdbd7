/*
 * Lays out a post's comments as adapter rows: row 0 is a divider, then come the comments the cache
 * reports as displayed, then a footer row, but only when the post has more than COMMENTS_MAX_SHOW
 * comments in total. Per-row getters subtract one from the adapter position for the divider and
 * read ICacheFeed at that index.
 */
package org.alrirex.livebroadcast.view.presenter;

import java.lang.ref.WeakReference;

import org.alrirex.livebroadcast.ILibLivebroadcastListener;
import org.alrirex.livebroadcast.controller.data.memorycache.ICacheFeed;

public class PresenterAdapterComments implements IPresenterAdapterComments {

    /**
     * These are the view type codes returned by getViewType. TYPE_DIVIDER also serves as the
     * divider's row position, because getViewType compares the position against it.
     */
    public static final int TYPE_DIVIDER = 0;
    public static final int TYPE_ITEM = 1;
    public static final int TYPE_FOOTER = 2;

    /**
     * The total comment count above which the footer row is added.
     */
    private static final int COMMENTS_MAX_SHOW = 2;


    private final ICacheFeed cacheFeed;
    private final WeakReference<ILibLivebroadcastListener> refLibListener;


    public PresenterAdapterComments(ICacheFeed pCacheFeed,
                                    WeakReference<ILibLivebroadcastListener> pRefLibListener) {
        cacheFeed = pCacheFeed;
        refLibListener = pRefLibListener;
    }


    @Override
    public int getViewType(long pPostId, int pPosition) {
        if (pPosition == TYPE_DIVIDER)
            return TYPE_DIVIDER;

        // Worked example: 5 comments with 2 displayed give 4 rows, so position 3 is the footer.
        // With 2 comments and 2 displayed there are 3 rows, and position 2 stays an item.
        if (pPosition == getItemsNumWithDividerAndFooter(pPostId) - 1)
        {
            // Выводим футер если комментариев больше COMMENTS_MAX_SHOW
            if (getCommentsAll(pPostId) > COMMENTS_MAX_SHOW)
                return TYPE_FOOTER;
            else
                return TYPE_ITEM;
        }

        else
            return TYPE_ITEM;
    }

    @Override
    public int getItemsNumWithDividerAndFooter(long pPostId) {
        int commentsNum = getCommentsAll(pPostId);
        // No comments means no rows at all, not even the divider.
        if (commentsNum == 0)
            return 0;
        else {
            // Не больше COMMENTS_MAX_SHOW комментариев: только разделитель, без "Show More"
            if (commentsNum <= COMMENTS_MAX_SHOW)
                return getDisplayedCommentsNum(pPostId) + 1;

            else
                // Возвращаем количество комментариев + разделительный параметр + отображение "Show More"
                return getDisplayedCommentsNum(pPostId) + 2;
        }
    }

    @Override
    public void onClickSeeMore(long pPostId) {
        if(refLibListener != null && refLibListener.get() != null) {
            // Opens the post through the library listener, with the author id looked up in the
            // cache. Nothing happens once the listener is gone.
            refLibListener.get().onClickPost(pPostId, cacheFeed.getPostAuthorIdByPostId(pPostId));
        }
    }

    @Override
    public int getDisplayedCommentsNum(long pPostId) {
        return cacheFeed.getCommentsLastNum(pPostId);
    }

    @Override
    public String getUsername(long pPostId, int pPosition) {
        return cacheFeed.getCommentUsername(pPostId, getCommentPos(pPosition));
    }

    @Override
    public String getComment(long pPostId, int pPosition) {
        return cacheFeed.getCommentBody(pPostId, getCommentPos(pPosition));
    }

    @Override
    public String getUserAvatar(long pPostId, int pPosition) {
        return cacheFeed.getCommentUserAvatar(pPostId, getCommentPos(pPosition));
    }

    @Override
    public boolean isPhotosExist(long pPostId, int pPosition) {
        // Converts the adapter position to a comment id, then asks the cache for that comment's
        // photo count.
        return cacheFeed.getCommentsPhotosNum(pPostId, getCommentId(pPostId, pPosition)) > 0;
    }

    @Override
    public int getCommentsAll(long pPostId) {
        return cacheFeed.getCommentsNum(pPostId);
    }

    @Override
    public long getCommentId(long pPostId, int pPosition) {
        return cacheFeed.getCommentId(pPostId, getCommentPos(pPosition));
    }

    @Override
    public int getCommentPos(int pPosition) {
        // Row 1 maps to comment index 0, while the divider at row 0 would map to -1, so this
        // mapping suits item rows only.
        return pPosition - 1;
    }
}
