/*
 * Contract for opening the app's dialogs from one place: reactions, users and friends, post menus
 * and sharing, photos, city and search filters, and comment menus with delete and edit-cancel
 * confirmation. set is the only member taking an AppCompatActivity; the show methods receive only
 * ids, text, flags and listeners.
 */
package com.calvedex.baby_ru.view.utils;

import androidx.appcompat.app.AppCompatActivity;

import com.calvedex.baby_ru.view.ui.dialogs.listener.IDialogFindFilterAgeListener;
import com.calvedex.baby_ru.view.ui.dialogs.listener.IDialogFindFilterListener;
import com.calvedex.baby_ru.view.ui.dialogs.listener.IDialogFindFilterStatusListener;
import com.calvedex.baby_ru.view.ui.dialogs.listener.IDialogPostMoreListener;
import com.calvedex.baby_ru.view.ui.dialogs.listener.IDialogPostNewListener;
import com.calvedex.baby_ru.view.ui.dialogs.listener.IDialogPostReactionAdd;

import org.alrirex.friendlist.model.FriendListFilter;
import org.alrirex.friendlist.view.ui.dialog.listener.IDialogFilterListener;
import org.alrirex.friendlist.view.ui.dialog.listener.IDialogUserListener;
import org.alrirex.livebroadcast.view.utils.IRequestCityListener;
import org.alrirex.post.view.utils.IDialogCommentDeleteConfirmListener;
import org.alrirex.post.view.utils.IDialogEditCancelListener;
import org.alrirex.postshared.view.utils.ICommentMenuOtherListener;

public interface IHelperDialogs {

    void set(AppCompatActivity activity);

    void showDialogReactionSelect(IDialogPostReactionAdd listener);

    void showDialogUser(long userId, IDialogUserListener listener);

    /**
     * Post dialogs take postId, authorId, then message before url;
     * ILibPostListenerNavigatorListener orders the same text arguments url first.
     */
    void showDialogPostNew(long postId, long authorId, String message, String url, IDialogPostNewListener listener);

    void showDialogMore(long postId, long authorId, String message, String url, IDialogPostMoreListener listener);

    void showDialogShare(long postId, long authorId, String message, String url);

    void showDialogPhotos(String[] urls, int position);

    void showDialogPhoto(String url);

    void showDialogFriendRemove(long friendId);

    /**
     * Receives both online and offline counts plus the current FriendListFilter, and answers
     * through IDialogFilterListener.
     */
    void showDialogFriendsFilter(int onlineCount, int offlineCount, FriendListFilter friendsFilter, IDialogFilterListener listener);

    void showDialogCitySelect(IRequestCityListener listener);

    /**
     * The full search filter state arrives as a city, an age filter string and three flags; the
     * age and status dialogs below take those same parts separately.
     */
    void showDialogFindFilter(String city, String ageFilter, boolean men, boolean pregnant, boolean children, IDialogFindFilterListener listener);

    void showDialogFindFilterAge(String ageFilter, IDialogFindFilterAgeListener listener);

    void showDialogFindFilterStatus(boolean filterMen, boolean filterPregnant, boolean filterChildren, IDialogFindFilterStatusListener listener);

    /**
     * Comment menus take authorId before parentAuthorId here, while
     * ILibPostListenerNavigatorListener passes parentId before authorId, so arguments must be
     * mapped by name, not position.
     */
    void showDialogCommentOther(boolean own, long postId, long commentId, long authorId, long parentAuthorId, ICommentMenuOtherListener listener);

    void showDialogComment(long postId, long commentId, long authorId, long userId, long parentAuthorId, ICommentMenuOtherListener listener);

    void showDialogCommentDeleteConfirm(long wallPostId, long owner_id, long id, long parentAuthorId, IDialogCommentDeleteConfirmListener listener);

    void showDialogEditCommentCancel(IDialogEditCancelListener listener);
}
