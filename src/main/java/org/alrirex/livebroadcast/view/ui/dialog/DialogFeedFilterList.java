/*
 * Fullscreen dialog that shows filter items in a RecyclerView backed by AdapterFeedFilterItems,
 * with a title set by an injected IPresenterFeedFilterList. The constructor injects the presenter,
 * builds the views, attaches ListenerPresenter and only then calls onViewCreate, so the title view
 * exists when the presenter sets it. The caller's listener is kept through a WeakReference, and
 * the only close control cancels the dialog.
 */
package org.alrirex.livebroadcast.view.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import java.lang.ref.WeakReference;

import javax.inject.Inject;

import org.alrirex.livebroadcast.LibLivebroadcast;
import org.alrirex.livebroadcast.R;
import org.alrirex.livebroadcast.view.presenter.IPresenterFeedFilterList;
import org.alrirex.livebroadcast.view.presenter.callback.IPresenterFeedFilterListListener;
import org.alrirex.livebroadcast.view.ui.adapter.AdapterFeedFilterItems;
import org.alrirex.livebroadcast.view.ui.dialog.callback.IDialogFeedFilterListListener;

public class DialogFeedFilterList implements IDialog, View.OnClickListener {

    @Inject
    IPresenterFeedFilterList presenter;

    /**
     * Stored only, since no code here calls this listener.
     */
    private final WeakReference<IDialogFeedFilterListListener> refListener;
    private final Dialog dialog;
    private TextView tvTitle;
    /**
     * Keeps a strong reference to the callback object given to the presenter.
     */
    private ListenerPresenter listenerPresenter;

    public DialogFeedFilterList(@NonNull Context context, @Nullable IDialogFeedFilterListListener listener){
        refListener = new WeakReference<>(listener);
        // Must run before presenter.setListener and onViewCreate at the end of the constructor.
        LibLivebroadcast.getComponent().inject(this);

        dialog = new Dialog(context, R.style.themeDialogFullscreen);
        View viewContent = LayoutInflater.from(context).inflate(R.layout.view_dialog_feed_filter_list, null);

        // Assigns tvTitle, which ListenerPresenter.setTitle needs once onViewCreate runs.
        initViews(viewContent);

        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(viewContent);

        presenter.setListener(listenerPresenter = new ListenerPresenter());
        // Runs last, after the content view and listener are in place.
        presenter.onViewCreate();
    }

    @Override
    public void show() {
        dialog.show();
    }

    @Override
    public void cancel() {
        dialog.cancel();
    }

    @Override
    public boolean isModal() {
        return false;
    }

    /**
     * Protected, so a subclass can replace or extend the view setup, but it must still assign
     * tvTitle before onViewCreate runs.
     */
    protected void initViews(View viewRoot) {
        initList(viewRoot);

        tvTitle = viewRoot.findViewById(R.id.tvTitle);
        viewRoot.findViewById(R.id.ivCancel).setOnClickListener(this);
    }

    private void initList(View viewRoot) {
        RecyclerView rvItems = viewRoot.findViewById(R.id.rvItems);
        // The adapter is created with no arguments and receives no data from this dialog.
        rvItems.setAdapter(new AdapterFeedFilterItems());
    }

    @Override
    public void onClick(View view) {
        // Only ivCancel has this listener, so every click that arrives here closes the dialog.
        cancel();
    }

    private class ListenerPresenter implements IPresenterFeedFilterListListener{

        @Override
        public void setTitle(int titleResId) {
            // titleResId must be a string resource id, because it is passed to setText unchanged.
            tvTitle.setText(titleResId);
        }
    }
}
