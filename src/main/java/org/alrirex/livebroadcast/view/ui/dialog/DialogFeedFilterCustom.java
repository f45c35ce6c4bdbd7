/*
 * Fullscreen dialog for editing feed filters, with the logic kept in an injected
 * IPresenterFeedFilter. Taps on the cancel, confirm and reset controls and on each filter row are
 * forwarded to the presenter unchanged. The presenter drives the view back through
 * ListenerPresenter, which sets the row texts and the mobile switch, closes the dialog, or asks
 * the caller's weakly held listener to open the filter list. The construction order matters:
 * inject, build the views, attach the listener, then call onViewCreate.
 */
package org.alrirex.livebroadcast.view.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.lang.ref.WeakReference;

import javax.inject.Inject;

import org.alrirex.livebroadcast.LibLivebroadcast;
import org.alrirex.livebroadcast.R;
import org.alrirex.livebroadcast.view.presenter.IPresenterFeedFilter;
import org.alrirex.livebroadcast.view.presenter.callback.IPresenterFeedFilterListener;
import org.alrirex.livebroadcast.view.ui.dialog.callback.IDialogFeedFilterCustomListener;

/**
 * Forwards every control tap to the presenter and keeps no filter state itself.
 */
public class DialogFeedFilterCustom implements IDialog, View.OnClickListener {

    @Inject
    IPresenterFeedFilter presenter;

    private final WeakReference<IDialogFeedFilterCustomListener> refListener;
    private final Dialog dialog;
    /**
     * Keeps a strong reference to the callback object handed to the presenter.
     */
    private ListenerPresenter listenerPresenter;

    private TextView tvFilterType;
    private Switch swMobile;
    private TextView tvFilterStatus;
    private TextView tvFilterCity;

    public DialogFeedFilterCustom(@NonNull Context context, @Nullable IDialogFeedFilterCustomListener listener){
        refListener = new WeakReference<>(listener);
        // Injection has to come first because the presenter is used at the end of the constructor.
        LibLivebroadcast.getComponent().inject(this);

        dialog = new Dialog(context, R.style.themeDialogFullscreen);
        View viewContent = LayoutInflater.from(context).inflate(R.layout.view_dialog_feed_filter_custom, null);

        // The text views and the switch must exist before onViewCreate, which may push the current
        // filter values straight into them.
        initViews(viewContent);

        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(viewContent);

        // The listener is attached before onViewCreate so the presenter's first updates have a
        // target.
        presenter.setListener(listenerPresenter = new ListenerPresenter());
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

    private void initViews(View viewRoot) {
        viewRoot.findViewById(R.id.ivCancel).setOnClickListener(this);
        viewRoot.findViewById(R.id.ivConfirm).setOnClickListener(this);
        viewRoot.findViewById(R.id.tvReset).setOnClickListener(this);

        viewRoot.findViewById(R.id.flFilterPostType).setOnClickListener(this);
        viewRoot.findViewById(R.id.flFilterStatus).setOnClickListener(this);
        viewRoot.findViewById(R.id.flFilterCity).setOnClickListener(this);
        viewRoot.findViewById(R.id.flFilterMobile).setOnClickListener(this);

        swMobile = viewRoot.findViewById(R.id.swMobile);
        tvFilterType = viewRoot.findViewById(R.id.tvFilterType);
        tvFilterStatus = viewRoot.findViewById(R.id.tvFilterStatus);
        tvFilterCity = viewRoot.findViewById(R.id.tvFilterCity);
    }

    @Override
    public void onClick(View view) {
        // The ids are distinct, so at most one branch runs for a tap, and a tap on a view not
        // listed here does nothing.
        if (view.getId() == R.id.ivCancel){
            presenter.onClickCancel();
        }
        if (view.getId() == R.id.ivConfirm){
            presenter.onClickConfirm();
        }
        if (view.getId() == R.id.tvReset){
            presenter.onClickReset();
        }
        if (view.getId() == R.id.flFilterPostType){
            presenter.onClickFilterPostType();
        }
        if (view.getId() == R.id.flFilterStatus){
            presenter.onClickFilterStatus();
        }
        if (view.getId() == R.id.flFilterCity){
            presenter.onClickFilterCity();
        }
        if (view.getId() == R.id.flFilterMobile){
            presenter.onClickFilterMobile();
        }
    }

    /**
     * Carries presenter output back into the views and the dialog, and runs only after initViews
     * has assigned the fields.
     */
    private class ListenerPresenter implements IPresenterFeedFilterListener{

        @Override
        public void finishView() {
            // Uses cancel rather than dismiss.
            cancel();
        }

        @Override
        public void setFilterPostType(int key) {
            // key is a string resource id, with 0 meaning no specific type: key 0 shows
            // feed_post_type_all, and any other key is passed to setText as a resource id.
            tvFilterType.setText(key == 0 ? R.string.feed_post_type_all : key);
        }

        @Override
        public void setFilterMobile(boolean isMobileSelected) {
            // Only the checked state of the switch changes here.
            swMobile.setChecked(isMobileSelected);
        }

        @Override
        public void setFilterStatus(int key) {
            // Same rule as the post type: 0 selects feed_filter_status_all, and any other value is
            // used as a string resource id.
            tvFilterStatus.setText(key == 0 ? R.string.feed_filter_status_all : key);
        }

        @Override
        public void setFilterCity(String city) {
            // A null city shows an empty label.
            tvFilterCity.setText(city == null ? "" : city);
        }

        @Override
        public void showFilterList() {
            // If the caller's listener was null or has been collected, the request to show the
            // list is dropped.
            if (refListener != null && refListener.get() != null){
                refListener.get().showFilterList();
            }
        }
    }
}
