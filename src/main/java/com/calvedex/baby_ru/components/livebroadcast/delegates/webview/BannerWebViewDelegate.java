/*
 * Lets banner web-view items, described by a string parameter map, take part in the MadMix feed.
 * wrap turns raw params into a BannerWebViewModel inside an ItemWrapper for the adapter's data.
 * newPresenter makes one BannerWebViewPresenter per model. onCreateViewHolder passes the parent
 * straight to BannerWebViewHolder instead of inflating a layout here.
 */
package com.calvedex.baby_ru.components.livebroadcast.delegates.webview;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Map;

import ru.dranofen.madmixadapter.ItemPresenter;
import ru.dranofen.madmixadapter.ItemWrapper;
import ru.dranofen.madmixadapter.MadMixDelegate;

public class BannerWebViewDelegate extends MadMixDelegate<BannerWebViewModel, BannerWebViewPresenter> {
    public BannerWebViewDelegate() {
        // The model class is BannerWebViewModel itself, and no isForViewType override narrows it
        // further.
        super(BannerWebViewModel.class);
    }

    /**
     * Helper method to convert params to model and then wrap it to ItemWrapper
     */
    public static ItemWrapper<BannerWebViewModel, ItemPresenter<BannerWebViewHolder, BannerWebViewModel>> wrap(
            Map<String, String> params) {
        return new ItemWrapper<>(new BannerWebViewModel(params));
    }

    @Override
    protected BannerWebViewPresenter newPresenter(BannerWebViewModel model, int position) {
        return new BannerWebViewPresenter(model);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        return new BannerWebViewHolder(parent);
    }
}
