/*
 * Drives one promo post item. On bind it pushes the post to the view and fires the show pixels and
 * an impression event. Clicks become EventBus events that some other component acts on.
 */
package com.calvedex.baby_ru.components.livebroadcast.delegates.promo;

import com.calvedex.baby_ru.analytics.AdPostTracker;
import com.calvedex.baby_ru.events.ShowPhotoEvent;
import com.calvedex.baby_ru.model.PostObject;
import com.calvedex.baby_ru.server.PixelUrlTracker;

import de.greenrobot.event.EventBus;

import java.util.List;

import ru.dranofen.madmixadapter.ItemPresenter;

public class PromoPostItemPresenter extends ItemPresenter<PromoPostItemViewHolder, PostObject>
        implements PromoPostItemContract.Presenter{

    private final PixelUrlTracker mPixelTracker;
    private final AdPostTracker mPromoPostTracker;

    public PromoPostItemPresenter(PostObject model, PixelUrlTracker tracker, AdPostTracker promoPostTracker) {
        super(model);
        this.mPixelTracker = tracker;
        this.mPromoPostTracker = promoPostTracker;
    }

    @Override
    public void bind(PromoPostItemViewHolder view) {
        super.bind(view);
        // mView is checked after super.bind, and a null view skips rendering and tracking
        // altogether.
        if (mView == null) {
            return;
        }
        mView.renderPost(mModel);
        mView.showImage(mModel);
        // Tracking runs on every bind. Scrolling an item away and back, which rebinds it, fires
        // the show pixels and impression again.
        mPixelTracker.trackUrls(mModel.getShowPic());
        mPromoPostTracker.trackImpression(mModel.getId(), "PromoPostItemPresenter");
    }

    @Override
    public void unbind() {
        super.unbind();
    }

    @Override
    public void onItemClicked() {
        // The click pixel fires before the event is posted, so it is recorded even if no
        // subscriber handles the event.
        mPixelTracker.trackUrl(mModel.getClickPick());
        EventBus.getDefault().post(new ShowPromoEvent(mModel));
    }

    @Override
    public void onImageClicked(int position, List<String> urls) {
        // The URL list and position come straight from the view holder. With one valid photo,
        // position 0 and a one-element list are forwarded.
        EventBus.getDefault().post(new ShowPhotoEvent(urls, position));
    }
}
