/*
 * Bottom sheet offering share, edit and delete for a post. It holds no repositories: each action
 * is forwarded, with the post and user ids, to a listener held by weak reference, and the sheet
 * then closes.
 */
package com.calvedex.baby_ru.view.ui.dialogs;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.calvedex.baby_ru.R;
import com.calvedex.baby_ru.view.ui.dialogs.listener.IDialogPostMoreListener;

import java.lang.ref.WeakReference;

public class DialogPostMoreSelf implements IDialog, View.OnClickListener {

    private final BottomSheetDialog dialog;
    private final WeakReference<IDialogPostMoreListener> refListener;
    private final long postId;
    private final long userId;
    private final String postBody;
    private final String postUrl;

    public DialogPostMoreSelf(Context context, long postId, long userId, String postBody, String postUrl, IDialogPostMoreListener listener) {
        this.postId = postId;
        this.userId = userId;
        this.postBody = postBody;
        this.postUrl = postUrl;
        refListener = new WeakReference<>(listener);
        // Reuses IDialogPostMoreListener; only share passes the body and url, while edit and
        // delete pass just the ids.
        View view = LayoutInflater.from(context).inflate(R.layout.view_dialog_post_more_self, null);
        initView(view);
        dialog = new BottomSheetDialog(context);
        dialog.setContentView(view);
    }

    private void initView(View view) {
        view.findViewById(R.id.tvPostShare).setOnClickListener(this);
        view.findViewById(R.id.tvPostEdit).setOnClickListener(this);
        view.findViewById(R.id.tvPostDelete).setOnClickListener(this);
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
    public void onClick(View view) {
        if (view.getId() == R.id.tvPostShare)
            notifyListenerShare();
        if (view.getId() == R.id.tvPostEdit)
            notifyListenerEdit();
        if (view.getId() == R.id.tvPostDelete)
            notifyListenerDelete();
        // Closes after each of the three actions, whether or not the listener was still alive.
        cancel();
    }

    private void notifyListenerDelete() {
        // Each notify method rereads the weak reference and returns quietly once the listener is
        // gone.
        if (refListener == null || refListener.get() == null)
            return;
        refListener.get().onDelete(postId, userId);
    }

    private void notifyListenerEdit() {
        if (refListener == null || refListener.get() == null)
            return;
        refListener.get().onEdit(postId, userId);
    }

    private void notifyListenerShare() {
        if (refListener == null || refListener.get() == null)
            return;
        refListener.get().onShare(postId, userId, postBody, postUrl);
    }
}
