/*
 * Adapts the shared banner web-view holder to MadMix items. setPresenter stores and binds the
 * presenter before calling setData with the adapter position, and getParams reads the params
 * through that presenter. Attaching and detaching are forwarded to onResume and onPause.
 */
package com.calvedex.baby_ru.components.livebroadcast.delegates.webview;

import android.view.ViewGroup;

import com.calvedex.baby_ru.adapters.ViewHolderBannerWebViewBase;

import java.util.Map;

import ru.dranofen.madmixadapter.ItemView;

public class BannerWebViewHolder extends ViewHolderBannerWebViewBase implements ItemView<BannerWebViewPresenter> {
    private BannerWebViewPresenter presenter;

    public BannerWebViewHolder(ViewGroup parent) {
        super(parent);
    }

    @Override
    public Map<String, String> getParams() {
        // Returns null until a presenter has been set.
        return presenter == null ? null : presenter.getParams();
    }

    @Override
    public void setPresenter(BannerWebViewPresenter presenter) {
        this.presenter = presenter;
        presenter.bind(this);
        // Runs after the presenter is stored, so getParams already answers from the model during
        // setData.
        setData(getAdapterPosition());
    }

    @Override
    public void onAttached() {
        onResume();
    }

    @Override
    public void onDetached() {
        onPause();
    }

    @Override
    public void onRecycled() {
        presenter.unbind();
    }
}
