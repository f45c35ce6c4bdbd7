/*
 * Navigation and dialog callbacks keyed by post, comment, user and community ids: setting and
 * reading a Context, sharing and opening urls, picking images with a maximum count, viewing
 * photos, updating a reaction, and opening the reaction, comment, delete, edit-cancel and post
 * menu dialogs.
 */
package com.calvedex.baby_ru.view.utils;

import android.content.Context;

import com.calvedex.baby_ru.view.presenter.callback.ImageSelectCallbackBase;
import com.calvedex.baby_ru.view.ui.dialogs.listener.IDialogPostReactionAdd;

import org.alrirex.post.view.utils.IDialogCommentDeleteConfirmListener;
import org.alrirex.post.view.utils.IDialogEditCancelListener;
import org.alrirex.postshared.view.utils.ICommentMenuOtherListener;

public interface ILibPostListenerNavigatorListener {

    void setContext(Context context);

    void sharePost(String url);

    void requestImages(int maxCount, ImageSelectCallbackBase callback);

    void openPhotos(String[] urls, int position);

    void openUrl(String url);

    void openUser(long userId);

    void openCommunity(long communityId);

    void updateReaction(long postInfoId, int mainReactionId);

    Context getContext();

    void showDialogReactionAdd(IDialogPostReactionAdd listener);

    /**
     * parentId comes before authorId here, unlike IHelperDialogs.showDialogCommentOther, which
     * puts authorId before parentAuthorId.
     */
    void showDialogCommentOther(boolean own, long postId, long commentId, long parentId, long authorId, ICommentMenuOtherListener listener);

    void showDialogComment(long postId, long commentId, long parentId, long authorId, long currentUserId, ICommentMenuOtherListener listener);

    void showDialogCommentDeleteConfirm(long postId, long commentId, long parentId, long authorId, IDialogCommentDeleteConfirmListener listener);

    /**
     * Here the url precedes the message, the reverse of IHelperDialogs.showDialogPostNew and
     * showDialogShare.
     */
    void showDialogPostNew(long postId, long authorId, String postUrl, String message);

    void showDialogShare(long postId, long authorId, String shareUrl, String shareMessage);

    void onClickPostMore(long postId, long authorId, String shareUrl, String shareMessage);

    void showDialogEditCommentCancel(IDialogEditCancelListener listener);
}
