/*
 * Bottom sheet of actions for a post: share, report or block. Share is handed to a listener held
 * by weak reference. Reporting and blocking each record an analytics event, send a request through
 * an injected repository and show a confirmation popup. A click on any of the three options closes
 * the sheet.
 */
package com.calvedex.baby_ru.view.ui.dialogs;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.calvedex.baby_ru.R;
import com.calvedex.baby_ru.analytics.StatTracker;
import com.calvedex.baby_ru.app.BabyApplication;
import com.calvedex.baby_ru.controllers.data.repository.IRepositoryPostAbuse;
import com.calvedex.baby_ru.controllers.data.repository.IRepositoryPostBlock;
import com.calvedex.baby_ru.view.ui.dialogs.listener.IDialogPostMoreListener;
import com.calvedex.baby_ru.view.utils.IHelperPopup;

import java.lang.ref.WeakReference;

import javax.inject.Inject;

public class DialogPostMore implements IDialog, View.OnClickListener {

    private final long postId;
    private final long userId;
    private final String postBody;
    private final String postUrl;
    @Inject
    IRepositoryPostAbuse repositoryPostAbuse;
    @Inject
    IRepositoryPostBlock repositoryPostBlock;
    @Inject
    IHelperPopup helperPopup;
    private final BottomSheetDialog dialog;
    private final WeakReference<IDialogPostMoreListener> refListener;

    public DialogPostMore(Context context, long postId, long userId, String postBody, String postUrl, IDialogPostMoreListener listener) {
        // Must run first so that the repositories and the popup helper are set before any click
        // can reach onClick.
        BabyApplication.getComponent().inject(this);
        this.postId = postId;
        this.userId = userId;
        this.postBody = postBody;
        this.postUrl = postUrl;
        refListener = new WeakReference<>(listener);
        // The view is inflated and wired before the BottomSheetDialog exists; setContentView
        // attaches it afterwards.
        View view = LayoutInflater.from(context).inflate(R.layout.view_dialog_post_more, null);
        initView(view);
        dialog = new BottomSheetDialog(context);
        dialog.setContentView(view);
    }

    private void initView(View view) {
        view.findViewById(R.id.tvPostShare).setOnClickListener(this);
        view.findViewById(R.id.tvPostAbuse).setOnClickListener(this);
        view.findViewById(R.id.tvPostBlock).setOnClickListener(this);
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
        if (view.getId() == R.id.tvPostShare) {
            notifyListenerShare();
        }
        if (view.getId() == R.id.tvPostAbuse) {
            StatTracker.trackEvent(R.string.event_post_abuse);
            repositoryPostAbuse.request(postId, userId);
            // The success message is shown as soon as request has been called; nothing here waits
            // for a result from it.
            helperPopup.showMessage(R.string.post_abuse_success);
        }
        if (view.getId() == R.id.tvPostBlock) {
            StatTracker.trackEvent(R.string.event_post_blacklist);
            repositoryPostBlock.request(postId, userId);
            helperPopup.showMessage(R.string.post_block_success);
        }
        cancel();
    }

    private void notifyListenerShare() {
        // Share is silently skipped once the listener has been collected, and the sheet still
        // closes.
        if (refListener == null || refListener.get() == null)
            return;
        refListener.get().onShare(postId, userId, postBody, postUrl);
    }
}
