/*
 * Connects PostObjectBannerCompose items to the mixed adapter. The delegate creates a
 * BannerComposeViewHolder when a view is needed and a new BannerComposePresenter for each model.
 * The holder receives that presenter through setPresenter, draws the banner from it and forwards
 * taps to it.
 */
package com.calvedex.baby_ru.components.livebroadcast.delegates.bannercompose;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.calvedex.baby_ru.model.PostObjectBannerCompose;

import ru.dranofen.madmixadapter.ItemPresenter;
import ru.dranofen.madmixadapter.ItemWrapper;
import ru.dranofen.madmixadapter.MadMixDelegate;

public class BannerComposeDelegate extends MadMixDelegate<PostObjectBannerCompose, BannerComposePresenter> {

    public BannerComposeDelegate() {
        super(PostObjectBannerCompose.class);
    }

    /**
     * Wraps a banner model so it can sit in the adapter's item list, typed to the banner view
     * holder.
     */
    public static ItemWrapper<PostObjectBannerCompose,
            ItemPresenter<BannerComposeViewHolder, PostObjectBannerCompose>> wrap(PostObjectBannerCompose model) {

        return new ItemWrapper<>(model);
    }

    /**
     * The position is not used, so each presenter depends only on its model.
     */
    @Override
    protected BannerComposePresenter newPresenter(PostObjectBannerCompose model, int position) {
        return new BannerComposePresenter(model);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        return new BannerComposeViewHolder(parent);
    }
}
