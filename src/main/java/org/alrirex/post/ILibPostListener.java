/*
 * Callbacks that the host application implements so the post library can reach outside itself:
 * link, user and photo clicks, analytics logging, session data, ad and image requests, dialogs,
 * and a stored comment sort setting. The library holds the implementation only through the weak
 * reference that PostModule creates. NavigatorPost takes getContext from it for every screen it
 * starts or closes.
 */
package org.alrirex.post;

import android.content.Context;
import android.view.ViewGroup;

import java.util.HashMap;

import org.alrirex.post.model.PostCommentsSort;
import org.alrirex.post.view.utils.IDialogCommentDeleteConfirmListener;
import org.alrirex.post.view.utils.IDialogEditCancelListener;
import org.alrirex.post.view.utils.IListenerImageRequest;
import org.alrirex.postshared.view.utils.ICommentMenuOtherListener;

public interface ILibPostListener {

    void onClickCommunity(long communityId);

    void onClickUser(long userId);

    void onClickUrl(String url, boolean internal);

    void onClickPhoto(String[] urls, int index);

    void onClickShare(long postId, long communityId, String postTitle, String postUrl);

    void onClickPostMore(long postId, long communityId, String postTitle, String postUrl);

    void trackCommentDeleted(boolean forMyself);

    void logOpen(boolean withNotification);

    void logShown(boolean withNotification);

    void logComment(long communityId, long postId);

    void logComments(int commentsCount);

    void logBookmark(long postId);

    void logCommentAnswer();

    void logCommentEditOpen();

    void logCommentEditSuccess();

    void logCommentEditError(String message);

    void logTGB();

    void logTGBClick(long tgbId);

    void logTGBPixel(String network);

    String getToken();

    long getUserId();

    /**
     * NavigatorPost calls this on every navigation and finish call, so the context returned here
     * is the one the post screens are started and closed with.
     */
    Context getContext();

    PostCommentsSort getCommentsSortType();

    void saveCommentsSortType(PostCommentsSort commentsType);

    /**
     * The outcome is delivered to onImageRequest, not through a return value, together with the
     * requestCode passed in.
     */
    void requestImages(int requestCode, IListenerImageRequest onImageRequest);

    void requestAd(ViewGroup viewContainer);

    void requestAdAdfox(ViewGroup viewContainer, HashMap<String, String> adParameters, String blockId);

    void requestAbuse(long userId, long communityId, long postId, long commentId, int reason, String reasonText);

    /**
     * reactionType is a plain int here, while IReactionsAddListener reports a boxed Integer.
     */
    void onUpdateReaction(long postId, int reactionType);

    /**
     * The caller learns the user's choice only through onConfirmed, since the method returns
     * nothing.
     */
    void showDialogDeleteConfirm(long communityId, long postId, long commentId, long userId, IDialogCommentDeleteConfirmListener onConfirmed);

    void showDialogComment(long userId, long commentId,
                           long postId, long communityId,
                           long commentPoints, ICommentMenuOtherListener onMenuOtherListener);

    void showDialogCommentUser(boolean authorIsCurrentUser, long userId, long communityId,
                               long postId, long commentId, ICommentMenuOtherListener onMenuOtherListener);

    void showDialogEditCancel(IDialogEditCancelListener onDialogEditCancelListener);

    void showDialogPostNew(long postId, long modifyDate, String title, String text);
    void notifyActivityOpen(Context context);
    /**
     * The chosen reaction comes back through onResult instead of a return value.
     */
    void showDialogReactionAdd(IReactionsAddListener onResult);

    /**
     * Single-method callback for showDialogReactionAdd; because its parameter is a boxed Integer,
     * null is allowed by the type.
     */
    interface IReactionsAddListener {
        void onReactionAdded(Integer reactionType);
    }
    void notifyClosePrivacyPolicy();
    boolean needShowPrivacyPolicy();
}
