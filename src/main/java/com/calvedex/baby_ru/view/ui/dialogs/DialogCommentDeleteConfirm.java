/*
 * Asks for confirmation before deleting a comment, with OK and Cancel buttons. On OK it sends the
 * post, user, comment and parent ids to the injected delete repository along with the weak
 * listener reference, so a result can reach the listener only if it is still alive. Either button
 * then cancels the dialog.
 */
package com.calvedex.baby_ru.view.ui.dialogs;

import android.content.Context;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import com.calvedex.baby_ru.R;
import com.calvedex.baby_ru.app.BabyApplication;
import com.calvedex.baby_ru.controllers.data.repository.IRepositoryCommentDelete;

import java.lang.ref.WeakReference;

import javax.inject.Inject;

import org.alrirex.post.view.utils.IDialogCommentDeleteConfirmListener;

public class DialogCommentDeleteConfirm  implements IDialog, DialogInterface.OnClickListener {
    @Inject
    IRepositoryCommentDelete repositoryCommentDelete;


    private final AlertDialog dialog;
    private final WeakReference<IDialogCommentDeleteConfirmListener> refListener;
    private final long postId;
    private final long userId;
    private final long commentId;
    private final long parentId;


    public DialogCommentDeleteConfirm(Context context, long postId, long userId, long commentId, long parentId, IDialogCommentDeleteConfirmListener listener) {
        // Injection runs first so that repositoryCommentDelete is set before any button can be
        // pressed.
        BabyApplication.getComponent().inject(this);
        refListener = new WeakReference<>(listener);
        this.postId = postId;
        this.userId = userId;
        this.commentId = commentId;
        this.parentId = parentId;
        this.dialog = new AlertDialog.Builder(context)
                .setTitle(R.string.dialog_comment_delete_confirm_title)
                .setPositiveButton(android.R.string.ok, this)
                .setNegativeButton(android.R.string.cancel, this)
                .create();
    }

    @Override
    public void cancel() {
        dialog.cancel();
    }

    @Override
    public void show() {
        dialog.show();
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (which == DialogInterface.BUTTON_POSITIVE) {
            // The repository receives the weak reference itself rather than the listener, so the
            // dialog adds no strong link to it.
            repositoryCommentDelete.request(postId, userId, commentId, parentId, refListener);
        }
        cancel();
    }
}
