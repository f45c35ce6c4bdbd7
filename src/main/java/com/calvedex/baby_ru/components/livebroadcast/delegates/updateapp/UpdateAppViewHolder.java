/*
 * Shows an update notice with a title, a message and an update button. The button listener
 * forwards to whatever presenter is current, so a click before setPresenter does nothing.
 * setPresenter stores the presenter and binds it, and the bind calls back into showUpdateInfo.
 * showNoAppInMarketError shows an error snackbar anchored at this row.
 */
package com.calvedex.baby_ru.components.livebroadcast.delegates.updateapp;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calvedex.baby_ru.R;
import com.calvedex.baby_ru.model.PostObjectUpdateApp;
import com.calvedex.baby_ru.util.MessageDisplay;

import ru.dranofen.madmixadapter.ItemView;

class UpdateAppViewHolder extends RecyclerView.ViewHolder implements ItemView<UpdateAppPresenter> {
    TextView tvTitle;
    TextView tvMessage;

    private UpdateAppPresenter mPresenter;

    UpdateAppViewHolder(View itemView) {
        super(itemView);
        tvMessage = itemView.findViewById(R.id.text_subhead_content);
        tvTitle = itemView.findViewById(R.id.text_subtitle_blue);
        // The lambda reads mPresenter at click time, so after the row is rebound, clicks go to the
        // new presenter without registering the listener again.
        itemView.findViewById(R.id.btn_update)
                .setOnClickListener(view -> {
                    if (mPresenter != null) mPresenter.onUpdateButtonClicked();
                });
    }

    @Override
    public void setPresenter(UpdateAppPresenter presenter) {
        // Stored before bind so that button clicks during or after binding reach this presenter.
        mPresenter = presenter;
        presenter.bind(this);
    }

    @Override
    public void onAttached() {
        // do nothing
    }

    @Override
    public void onDetached() {
        // do nothing
    }

    @Override
    public void onRecycled() {
        // Dereferences mPresenter directly, so it expects setPresenter to have run for this
        // holder.
        mPresenter.unbind();
    }

    void onUpdateButtonClicked() {
        if (mPresenter != null) mPresenter.onUpdateButtonClicked();
    }

    void showUpdateInfo(PostObjectUpdateApp object) {
        // A null or empty title both become "", so the TextView always gets a non-null value.
        tvTitle.setText(TextUtils.isEmpty(object.getTitle()) ? "" : object.getTitle());
        tvMessage.setText(TextUtils.isEmpty(object.getText()) ? "" : object.getText());
    }

    void showNoAppInMarketError() {
        MessageDisplay.snackbar(itemView).error(R.string.no_app_in_market_error);
    }
}
