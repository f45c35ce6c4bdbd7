/*
 * Builds and shows the app's dialogs against one activity held by a weak reference and set through
 * set. Each show method returns silently when no activity was set or it has been collected;
 * otherwise it constructs the matching dialog with that activity and hands it to showDialog.
 * showDialog cancels the dialog it showed before, so at most one dialog opened through this helper
 * stays up. showDialogMore also picks an own-post or other-post menu by comparing the author with
 * the current user, and a small nested viewer covers the single-photo case.
 */
package com.calvedex.baby_ru.view.utils;

import android.app.AlertDialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.calvedex.baby_ru.app.Config;
import com.calvedex.baby_ru.view.ui.dialogs.DialogCitySelect;
import com.calvedex.baby_ru.view.ui.dialogs.DialogComment;
import com.calvedex.baby_ru.view.ui.dialogs.DialogCommentDeleteConfirm;
import com.calvedex.baby_ru.view.ui.dialogs.DialogCommentOther;
import com.calvedex.baby_ru.view.ui.dialogs.DialogEditCommentCancel;
import com.calvedex.baby_ru.view.ui.dialogs.DialogFindFilter;
import com.calvedex.baby_ru.view.ui.dialogs.DialogFindFilterAge;
import com.calvedex.baby_ru.view.ui.dialogs.DialogFindFilterStatus;
import com.calvedex.baby_ru.view.ui.dialogs.DialogFriendRemove;
import com.calvedex.baby_ru.view.ui.dialogs.DialogFriendsFilter;
import com.calvedex.baby_ru.view.ui.dialogs.DialogPhotos;
import com.calvedex.baby_ru.view.ui.dialogs.DialogPostMore;
import com.calvedex.baby_ru.view.ui.dialogs.DialogPostMoreSelf;
import com.calvedex.baby_ru.view.ui.dialogs.DialogPostNew;
import com.calvedex.baby_ru.view.ui.dialogs.DialogPostShare;
import com.calvedex.baby_ru.view.ui.dialogs.DialogReactionAdd;
import com.calvedex.baby_ru.view.ui.dialogs.DialogUser;
import com.calvedex.baby_ru.view.ui.dialogs.IDialog;
import com.calvedex.baby_ru.view.ui.dialogs.listener.IDialogFindFilterAgeListener;
import com.calvedex.baby_ru.view.ui.dialogs.listener.IDialogFindFilterListener;
import com.calvedex.baby_ru.view.ui.dialogs.listener.IDialogFindFilterStatusListener;
import com.calvedex.baby_ru.view.ui.dialogs.listener.IDialogPostMoreListener;
import com.calvedex.baby_ru.view.ui.dialogs.listener.IDialogPostNewListener;
import com.calvedex.baby_ru.view.ui.dialogs.listener.IDialogPostReactionAdd;

import java.lang.ref.WeakReference;

import org.alrirex.friendlist.model.FriendListFilter;
import org.alrirex.friendlist.view.ui.dialog.listener.IDialogFilterListener;
import org.alrirex.friendlist.view.ui.dialog.listener.IDialogUserListener;
import org.alrirex.livebroadcast.view.utils.IRequestCityListener;
import org.alrirex.post.view.utils.IDialogCommentDeleteConfirmListener;
import org.alrirex.post.view.utils.IDialogEditCancelListener;
import org.alrirex.postshared.view.utils.ICommentMenuOtherListener;

import ru.babyk.android.R;

public class HelperDialog implements IHelperDialogs {
    /**
     * Weak, so the helper never keeps a destroyed activity alive; every show method checks it for
     * null and for a cleared referent before use.
     */
    private WeakReference<AppCompatActivity> refContext;
    /**
     * Last dialog passed to showDialog, used only to cancel it when the next one opens; a null or
     * collected reference means nothing is cancelled.
     */
    private WeakReference<IDialog> refDialog;

    @Override
    public void set(AppCompatActivity context) {
        this.refContext = new WeakReference<>(context);
    }

    @Override
    public void showDialogShare(long postId, long authorId, String postText, String postUrl) {
        // Guard shared by every show method: with no activity set, or one already collected, the
        // request is dropped with no error and no callback.
        if (refContext == null || refContext.get() == null) {
            return;
        }
        // Post id, author id, text and url go to the share dialog as given; nothing is checked
        // here.
        IDialog dialog = new DialogPostShare(refContext.get(), postId, authorId, postText, postUrl);
        showDialog(dialog);
    }

    @Override
    public void showDialogCitySelect(IRequestCityListener listener) {
        if (refContext == null || refContext.get() == null) {
            return;
        }
        // The listener goes straight to the dialog; this helper never calls it.
        showDialog(new DialogCitySelect(refContext.get(), listener));
    }

    @Override
    public void showDialogPhoto(String photoUrl) {
        if (refContext == null || refContext.get() == null) {
            return;
        }
        // Uses the nested DialogPhoto below instead of a separate dialog class.
        IDialog dialog = new DialogPhoto(refContext.get(), photoUrl);
        showDialog(dialog);
    }

    @Override
    public void showDialogPhotos(String[] photos, int position) {
        if (refContext == null || refContext.get() == null) {
            return;
        }
        IDialog dialog = new DialogPhotos(refContext.get(), photos, position);
        showDialog(dialog);
    }

    @Override
    public void showDialogComment(long postId, long authorId, long commentId, long commentAuthorId, long parentId, ICommentMenuOtherListener listener) {
        if (refContext == null || refContext.get() == null) {
            return;
        }
        IDialog dialog = new DialogComment(refContext.get(), postId, authorId, commentId, commentAuthorId, parentId, listener);
        showDialog(dialog);
    }

    @Override
    public void showDialogCommentOther(boolean userIsCommentAuthor, long postId, long authorId, long commentId, long commentAuthorId, ICommentMenuOtherListener listener) {
        if (refContext == null || refContext.get() == null) {
            return;
        }
        // Here the caller decides userIsCommentAuthor, passed ahead of the activity, instead of
        // the helper comparing ids as showDialogMore does.
        IDialog dialog = new DialogCommentOther(userIsCommentAuthor, refContext.get(), postId, authorId, commentId, commentAuthorId, listener);
        showDialog(dialog);
    }

    @Override
    public void showDialogPostNew(long ownerId, long userId, String groupName, String text, IDialogPostNewListener listener) {
        if (refContext == null || refContext.get() == null) {
            return;
        }
        DialogPostNew dialog = new DialogPostNew(refContext.get(), ownerId, userId, groupName, text, listener);
        showDialog(dialog);
    }

    @Override
    public void showDialogEditCommentCancel(IDialogEditCancelListener listener) {
        if (refContext == null || refContext.get() == null) {
            return;
        }
        DialogEditCommentCancel dialog = new DialogEditCommentCancel(refContext.get(), listener);
        showDialog(dialog);
    }

    @Override
    public void showDialogCommentDeleteConfirm(long postId, long authorId, long commentId, long commentParentId, IDialogCommentDeleteConfirmListener listener) {
        if (refContext == null || refContext.get() == null) {
            return;
        }
        IDialog dialog = new DialogCommentDeleteConfirm(refContext.get(), postId, authorId, commentId, commentParentId, listener);
        showDialog(dialog);
    }

    @Override
    public void showDialogFriendsFilter(int onlineCount, int offlineCount, FriendListFilter friendFilter, IDialogFilterListener listener) {
        if (refContext == null || refContext.get() == null) {
            return;
        }
        DialogFriendsFilter dialog = new DialogFriendsFilter(refContext.get(), onlineCount, offlineCount, friendFilter, listener);
        showDialog(dialog);
    }

    @Override
    public void showDialogUser(long userId, IDialogUserListener listener) {
        if (refContext == null || refContext.get() == null) {
            return;
        }
        DialogUser dialog = new DialogUser(refContext.get(), userId, listener);
        showDialog(dialog);
    }

    @Override
    public void showDialogFriendRemove(long userId) {
        if (refContext == null || refContext.get() == null) {
            return;
        }
        // Unlike most dialogs here, the friend-remove dialog gets no listener from this helper.
        DialogFriendRemove dialog = new DialogFriendRemove(refContext.get(), userId);
        showDialog(dialog);
    }

    @Override
    public void showDialogMore(long postId, long authorId, String postMessage, String postUrl, IDialogPostMoreListener listener) {
        if (refContext == null || refContext.get() == null) {
            return;
        }
        // Read only after the activity guard, so a dropped request never reads Config.
        long currentUserId = getCurrentUserId();

        // A matching author selects the self menu, anything else the general one; e.g. user 42
        // opening a post by 42 gets DialogPostMoreSelf, a post by 7 gets DialogPostMore. With no
        // current user the id is 0, so only an author id of 0 would pick the self menu.
        IDialog dialog = currentUserId == authorId
                            ? new DialogPostMoreSelf(refContext.get(), postId, authorId, postMessage, postUrl, listener)
                            : new DialogPostMore(refContext.get(), postId, authorId, postMessage, postUrl, listener);
        showDialog(dialog);
    }

    @Override
    public void showDialogFindFilter(String city, String age, boolean planning, boolean pregnant, boolean mother, IDialogFindFilterListener listener) {
        if (refContext == null || refContext.get() == null) {
            return;
        }
        // Argument order differs from most dialogs here: the filter values come first and the
        // activity after them.
        DialogFindFilter dialog = new DialogFindFilter(city, age, planning, pregnant, mother, refContext.get(), listener);
        showDialog(dialog);
    }

    @Override
    public void showDialogFindFilterStatus(boolean planning, boolean pregnant, boolean mother, IDialogFindFilterStatusListener listener) {
        if (refContext == null || refContext.get() == null) {
            return;
        }
        DialogFindFilterStatus dialog = new DialogFindFilterStatus(planning, pregnant, mother, refContext.get(), listener);
        showDialog(dialog);
    }

    @Override
    public void showDialogFindFilterAge(String ageRange, IDialogFindFilterAgeListener listener) {
        if (refContext == null || refContext.get() == null) {
            return;
        }
        DialogFindFilterAge dialog = new DialogFindFilterAge(ageRange, refContext.get(), listener);
        showDialog(dialog);
    }

    @Override
    public void showDialogReactionSelect(IDialogPostReactionAdd listener) {
        if (refContext == null || refContext.get() == null) {
            return;
        }
        DialogReactionAdd dialog = new DialogReactionAdd(refContext.get(), listener);
        showDialog(dialog);
    }

    /**
     * Gives 0 when Config has no current user, the value showDialogMore then compares with the
     * author id.
     */
    private long getCurrentUserId() {
        return Config.getCurrentUser() == null ? 0 : Config.getCurrentUser().getId();
    }

    /**
     * Replaces the current dialog: whatever this helper showed last is cancelled first, then the
     * new dialog becomes the tracked one and is shown.
     */
    private void showDialog(IDialog dialog) {
        //hide opened dialog
        if (refDialog != null && refDialog.get() != null) {
            // Skipped when nothing was shown yet or the previous dialog was collected, so the
            // first call only shows.
            refDialog.get().cancel();
        }
        
        refDialog = new WeakReference<>(dialog);
        // Reading the reference back at once cannot give null, since the argument still holds the
        // dialog strongly.
        refDialog.get().show();
    }

    /**
     * Minimal IDialog wrapping an AlertDialog that shows one image loaded from a url.
     */
    private static class DialogPhoto implements IDialog {
        private final AlertDialog dialog;

        public DialogPhoto(Context context, String photoUrl) {
            dialog = new AlertDialog.Builder(context).create();

            // Inflated with a null root because the AlertDialog, not a parent view group, hosts
            // the layout.
            View view = LayoutInflater.from(context).inflate(R.layout.view_photo_dialog, null);
            dialog.setView(view);
            // Removes the title bar; requestWindowFeature has to be called before the dialog is
            // shown, so it runs in the constructor.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

            ImageView img = view.findViewById(R.id.ivPhoto);
            // Glide loads the image asynchronously, so the dialog may appear before the photo
            // does.
            Glide.with(context).load(photoUrl).into(img);
        }

        @Override
        public void cancel() {
            dialog.cancel();
        }

        @Override
        public void show() {
            dialog.show();
        }
    }
}
