/*
 * Shows a bottom sheet with Delete and Edit actions for a comment identified by post, user,
 * comment and parent ids. Edit is shown only while the comment is younger than MAX_EDIT_TIME
 * minutes, and this is checked once, when the sheet is built. A tap on either action goes to the
 * weakly held listener and then closes the sheet; Delete hands the listener the four ids.
 */
package com.calvedex.baby_ru.view.ui.dialogs;

import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.calvedex.baby_ru.R;
import com.calvedex.baby_ru.app.BabyApplication;
import com.calvedex.baby_ru.controllers.data.repository.IRepositoryCommentDelete;

import java.lang.ref.WeakReference;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import org.alrirex.postshared.view.utils.ICommentMenuOtherListener;

public class DialogComment implements IDialog, View.OnClickListener {
    /**
     * In minutes; converted to milliseconds in isEditAvailable.
     */
    private static final int MAX_EDIT_TIME = 20;
    private final BottomSheetDialog dialog;
    private final WeakReference<ICommentMenuOtherListener> refListener;
    private final long postId;
    private final long userId;
    private final long commentId;
    private final long parentId;
    /**
     * Creation time in seconds, because isEditAvailable multiplies it by 1000 before comparing it
     * with the current time in milliseconds.
     */
    private final long date;
    @Inject IRepositoryCommentDelete repositoryCommentDelete;

    public DialogComment(AppCompatActivity appCompatActivity, long date, long postId, long userId, long commentId, long parentId, ICommentMenuOtherListener listener) {
        refListener = new WeakReference<>(listener);
        this.postId = postId;
        this.userId = userId;
        this.commentId = commentId;
        this.parentId = parentId;
        this.date = date;
        BabyApplication.getComponent().inject(this);
        View view = LayoutInflater.from(appCompatActivity).inflate(R.layout.view_dialog_comment_more, null);
        initView(view);
        this.dialog = new BottomSheetDialog(appCompatActivity);
        dialog.setContentView(view);
    }


    private void initView(View view) {
        // Visibility is decided only here, so a sheet left open past the limit still shows Edit.
        view.findViewById(R.id.tvCommentEdit).setVisibility(isEditAvailable() ? View.VISIBLE : View.GONE);
        view.findViewById(R.id.tvCommentDelete).setOnClickListener(this);
        view.findViewById(R.id.tvCommentEdit).setOnClickListener(this);
    }

    private boolean isEditAvailable() {
            // Example: date 1,000,000 s is 1,000,000,000 ms; at 1,001,140,000 ms the age is
            // 1,140,000 ms (19 minutes), below 1,200,000 ms (20 minutes), so Edit shows; one
            // minute later it is hidden.
            return (System.currentTimeMillis() - date * 1000) < TimeUnit.MINUTES.toMillis(MAX_EDIT_TIME);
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
    public void onClick(View v) {
        ICommentMenuOtherListener listener = refListener.get();
        if (listener != null && v.getId() == R.id.tvCommentDelete) {
            listener.onClickDelete(postId, userId, commentId, parentId);
        }
        if (listener != null && v.getId() == R.id.tvCommentEdit) {
            listener.onClickEdit();
        }
        // Runs for both actions, so the sheet closes even when the listener has been collected.
        cancel();
    }
}
