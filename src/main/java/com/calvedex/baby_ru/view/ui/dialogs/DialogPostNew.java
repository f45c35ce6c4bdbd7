/*
 * Shows a bottom sheet asking whether to share a post, with a share action and a cancel action.
 * The constructor stores the post id, author id, text and URL, inflates the layout and routes both
 * buttons to onClick. A share click hands those stored values to the listener and logs an
 * analytics event. A cancel click notifies the listener. Every click ends by cancelling the sheet.
 */
package com.calvedex.baby_ru.view.ui.dialogs;

import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.calvedex.baby_ru.R;
import com.calvedex.baby_ru.analytics.StatTracker;
import com.calvedex.baby_ru.view.ui.dialogs.listener.IDialogPostNewListener;

import java.lang.ref.WeakReference;

public class DialogPostNew implements IDialog, View.OnClickListener {

    /**
     * Weak, so the open sheet does not keep the listener alive. onClick has to cope with it being
     * cleared.
     */
    private final WeakReference<IDialogPostNewListener> refListener;

    private final BottomSheetDialog dialog;
    private final long postId, userId;
    private final String text, postUrl;

    public DialogPostNew(AppCompatActivity activity, long postId, long userId, String text, String postUrl,
                         IDialogPostNewListener listener) {
        this.refListener = new WeakReference<>(listener);

        this.postId = postId;
        this.userId = userId;
        this.text = text;
        this.postUrl = postUrl;

        // Inflated without a parent, because setContentView below attaches the view to the sheet.
        View view = LayoutInflater.from(activity).inflate(R.layout.view_dialog_post_new, null);
        initView(view);

        dialog = new BottomSheetDialog(activity);
        dialog.setContentView(view);


    }

    private void initView(View view) {
        // Both buttons share one handler, which tells them apart by view id.
        view.findViewById(R.id.tvShare).setOnClickListener(this);
        view.findViewById(R.id.tvCancel).setOnClickListener(this);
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
        // If the listener has been collected, the click only closes the sheet.
        IDialogPostNewListener listener = refListener == null ? null : refListener.get();
        if (listener == null) {
            cancel();
            return;
        }

        if (v.getId() == R.id.tvShare) {
            listener.onClickShare(postId, userId, text, postUrl);
            // Logged only after the listener has handled the share, so the event is not recorded
            // when the listener is gone.
            StatTracker.trackYandex(R.string.type_post_invite, R.string.type_post, R.string.type_read);
        }

        if (v.getId() == R.id.tvCancel) {
            listener.onClickCancel();
        }

        // Runs after either branch, and also for any other view id that reaches this handler, so a
        // handled click always closes the sheet.
        cancel();
    }
}
