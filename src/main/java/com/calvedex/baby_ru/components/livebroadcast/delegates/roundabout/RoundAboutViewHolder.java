/*
 * Shows a carousel that scrolls horizontally inside one feed row. setPresenter stores the
 * presenter and then binds it, and the bind calls back into showRoundabout. showRoundabout reads
 * presenter.getModel(), records an impression and installs a fresh AdapterSlides. onRecycled
 * unbinds the presenter, and attaching or detaching does nothing.
 */
package com.calvedex.baby_ru.components.livebroadcast.delegates.roundabout;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calvedex.baby_ru.R;
import com.calvedex.baby_ru.adapters.AdapterSlides;
import com.calvedex.baby_ru.analytics.StatTracker;

import ru.dranofen.madmixadapter.ItemView;

class RoundAboutViewHolder<P extends RoundAboutPresenter> extends RecyclerView.ViewHolder implements ItemView<P> {
    RecyclerView roundabout;
    protected P presenter;

    RoundAboutViewHolder(View itemView) {
        super(itemView);
        roundabout = itemView.findViewById(R.id.round_about_recycler);
    }

    @Override
    public void setPresenter(P presenter) {
        // Must come before bind, because bind reaches showRoundabout, which reads this field.
        this.presenter = presenter;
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
        // Skips unbinding for a holder that was recycled before any presenter was set.
        if (presenter != null)
            presenter.unbind();
    }

    void showRoundabout() {
        // Each bind replaces both the layout manager and the adapter, so a reused holder never
        // keeps the previous post's slides.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(itemView.getContext(), LinearLayoutManager.HORIZONTAL, false);
        roundabout.setLayoutManager(linearLayoutManager);
        // Counted on every bind, so a row that is recycled and bound again records another
        // impression.
        StatTracker.trackEvent(itemView.getContext().getString(R.string.screen_main_feed), R.string.category_carousel, R.string.label_impression);
        AdapterSlides adapter = new AdapterSlides(presenter.getModel());
        roundabout.setAdapter(adapter);

    }
}
