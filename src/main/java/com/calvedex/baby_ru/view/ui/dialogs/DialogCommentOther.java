/*
 * Shows a bottom sheet of comment actions: Report abuse always, and Delete only when
 * isCurrentUserPost is true. A tap passes the post, user, comment and parent ids to the weakly
 * held listener's abuse or delete callback and then closes the sheet.
 */
package com.calvedex.baby_ru.view.ui.dialogs;

import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.calvedex.baby_ru.R;
import com.calvedex.baby_ru.app.BabyApplication;

import java.lang.ref.WeakReference;

import org.alrirex.postshared.view.utils.ICommentMenuOtherListener;

public class DialogCommentOther implements IDialog, View.OnClickListener {
    private final BottomSheetDialog dialog;
    private final WeakReference<ICommentMenuOtherListener> refListener;
    /**
     * Decides once, at construction, whether Delete is offered.
     */
    private final boolean isCurrentUserPost;
    private final long postId;
    private final long userId;
    private final long commentId;
    private final long parentId;

    public DialogCommentOther(boolean isCurrentUserPost, AppCompatActivity appCompatActivity, long postId, long userId, long commentId, long parentId, ICommentMenuOtherListener listener) {
        refListener = new WeakReference<>(listener);
        this.isCurrentUserPost = isCurrentUserPost;
        this.postId = postId;
        this.userId = userId;
        this.commentId = commentId;
        this.parentId = parentId;
        BabyApplication.getComponent().inject(this);
        View view = LayoutInflater.from(appCompatActivity).inflate(R.layout.view_dialog_comment_other_more, null);
        initView(view);

        this.dialog = new BottomSheetDialog(appCompatActivity);
        dialog.setContentView(view);
    }

    private void initView(View view) {
        View deleteView = view.findViewById(R.id.tvCommentDelete);
        // Hidden with GONE while still wired, so the click listener is attached either way but the
        // view cannot be tapped while it is hidden.
        deleteView.setVisibility(isCurrentUserPost ? View.VISIBLE : View.GONE);
        deleteView.setOnClickListener(this);
        view.findViewById(R.id.tvCommentAbuse).setOnClickListener(this);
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
        if (listener != null && v.getId() == R.id.tvCommentAbuse) {
            listener.onClickOpenAbuse(postId, userId, commentId, parentId);
        } else if (listener != null && v.getId() == R.id.tvCommentDelete){
            listener.onClickDelete(postId, userId, commentId, parentId);
        }
        // Closes even if the listener was collected or the id matched neither action.
        cancel();
    }
}
