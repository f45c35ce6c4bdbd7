/*
 * Modal fullscreen photo carousel: a horizontal RecyclerView with AdapterPhotosCarousel snaps one
 * page at a time, and a dots indicator tracks the current page and updates a counter text. An
 * injected IPresenterDialogPhotoCarousel can move the list through scrollTo. Unlike the other
 * dialogs here, the presenter listener is attached before the views exist, and onCreateView is
 * called at the end of initViews, after rvPhotos has been assigned.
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
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import javax.inject.Inject;

import org.alrirex.dotsindicator.ViewDotsIndicator;
import org.alrirex.dotsindicator.ViewDotsIndicatorListener;
import org.alrirex.livebroadcast.LibLivebroadcast;
import org.alrirex.livebroadcast.R;
import org.alrirex.livebroadcast.view.presenter.IPresenterDialogPhotoCarousel;
import org.alrirex.livebroadcast.view.presenter.callback.IPresenterDialogPhotoCarouselListener;
import org.alrirex.livebroadcast.view.ui.adapter.AdapterPhotosCarousel;

public class DialogPhotoCarousel implements IDialog, View.OnClickListener {

    @Inject
    IPresenterDialogPhotoCarousel presenter;

    private final Dialog dialog;
    private TextView tvNumber;
    private RecyclerView rvPhotos;
    /**
     * Keeps a strong reference to the callback object given to the presenter.
     */
    private IPresenterDialogPhotoCarouselListener listenerPresenter;

    public DialogPhotoCarousel(@NonNull Context context){
        LibLivebroadcast.getComponent().inject(this);
        // The listener is attached before initViews, but the presenter is asked to act only later,
        // in onCreateView.
        presenter.setListener(listenerPresenter = new ListenerPresenter());

        dialog = new Dialog(context, R.style.themeDialogFullscreen);
        View viewContent = LayoutInflater.from(context).inflate(R.layout.dialog_photo_carousel, null);

        initViews(viewContent);

        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(viewContent);
    }

    @Override
    public void show() {
        dialog.show();
    }

    @Override
    public void cancel() {
        // The isShowing check makes cancel a no-op when the dialog is not on screen.
        if (dialog.isShowing()){
            dialog.cancel();
        }
    }

    @Override
    public boolean isModal() {
        // The only dialog here that reports itself as modal.
        return true;
    }

    private void initViews(View viewRoot) {
        rvPhotos = viewRoot.findViewById(R.id.rvPhoto);
        // Snaps scrolling so that a single photo settles in view at a time.
        PagerSnapHelper snapHelper = new PagerSnapHelper();
        snapHelper.attachToRecyclerView(rvPhotos);
        rvPhotos.setAdapter(new AdapterPhotosCarousel());

        ViewDotsIndicator vdiIndicator = viewRoot.findViewById(R.id.diPhoto);
        // The indicator follows rvPhotos, so the adapter must be set first.
        vdiIndicator.init(rvPhotos);
        vdiIndicator.setListener(new ListenerIndicator());
        viewRoot.findViewById(R.id.ivClose).setOnClickListener(this);
        tvNumber = viewRoot.findViewById(R.id.tvIndicatorNum);

        // Called last in initViews, after rvPhotos exists, so a scrollTo from the presenter can
        // reach the list.
        presenter.onCreateView();
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.ivClose){
            cancel();
        }
    }

    private class ListenerPresenter implements IPresenterDialogPhotoCarouselListener {

        @Override
        public void scrollTo(int position) {
            // Jumps straight to the position without a smooth scroll.
            rvPhotos.scrollToPosition(position);
        }
    }

    private class ListenerIndicator implements ViewDotsIndicatorListener{

        @Override
        public void onDotActive(int pos) {
            // pos is zero-based, so with 5 photos the first dot gives pos 0 and the label reads
            // 1/5.
            tvNumber.setText(String.format("%d/%d",pos+1, rvPhotos.getAdapter().getItemCount()));
        }
    }
}
