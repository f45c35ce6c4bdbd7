/*
 * Shows a full-screen, swipeable carousel of the given photo strings, opened at a chosen position,
 * with a dots indicator and an index label such as 2/5. initViews sets up the recycler view, snap
 * helper and indicator once. After that, the indicator calls back into the inner listener to
 * refresh the label whenever the active page changes.
 */
package com.calvedex.baby_ru.view.ui.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.calvedex.baby_ru.view.ui.adapter.AdapterDialogPhotos;

import org.alrirex.dotsindicator.ViewDotsIndicator;
import org.alrirex.dotsindicator.ViewDotsIndicatorListener;

import ru.babyk.android.R;

public class DialogPhotos implements IDialog, View.OnClickListener {

    private final Dialog dialog;
    private final String[] photos;
    private final int selectedPosition;
    private RecyclerView rvPhotos;
    private TextView tvNumber;

    public DialogPhotos(Context context, String[] photos, int selectedPosition) {
        this.photos = photos;
        this.selectedPosition = selectedPosition;
        dialog = new Dialog(context, R.style.themeDialogFullscreen);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_photo_carousel, null);
        initViews(view);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(view);
    }

    @Override
    public void show() {
        dialog.show();
    }

    @Override
    public void cancel() {
        // Guarded so that closing a dialog that is not showing does nothing.
        if (dialog.isShowing())
            dialog.cancel();
    }

    private void initViews(View view) {
        rvPhotos = view.findViewById(R.id.rvPhoto);
        // Snaps scrolling to one full item at a time, so the carousel behaves like a pager.
        new PagerSnapHelper().attachToRecyclerView(rvPhotos);
        rvPhotos.setAdapter(new AdapterDialogPhotos(photos));
        ViewDotsIndicator indicator = view.findViewById(R.id.diPhoto);
        indicator.init(rvPhotos);
        indicator.setListener(new ListenerIndicator());
        // The adapter is set first so that the requested position exists when the list scrolls to
        // it.
        rvPhotos.scrollToPosition(selectedPosition);
        view.findViewById(R.id.ivClose).setOnClickListener(this);
        tvNumber = view.findViewById(R.id.tvIndicatorNum);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.ivClose){
            cancel();
        }
    }

    private class ListenerIndicator implements ViewDotsIndicatorListener {

        @Override
        public void onDotActive(int position) {
            // Positions are zero-based, so the first of four photos reads 1/4. The total comes
            // from the adapter's item count.
            tvNumber.setText(String.format("%d/%d", position + 1, rvPhotos.getAdapter().getItemCount()));
        }


    }
}
