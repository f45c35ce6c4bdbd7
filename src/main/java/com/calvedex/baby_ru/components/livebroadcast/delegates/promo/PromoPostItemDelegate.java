/*
 * Plugs promo posts into the mixed adapter. It claims only items flagged as ad promos and inflates
 * the promo layout into a PromoPostItemViewHolder. It also creates one PromoPostItemPresenter per
 * item. The context, inflater, image loader and both trackers are built once per delegate, and
 * every holder or presenter it creates shares them.
 */
package com.calvedex.baby_ru.components.livebroadcast.delegates.promo;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.calvedex.baby_ru.R;
import com.calvedex.baby_ru.analytics.AdPostTracker;
import com.calvedex.baby_ru.app.BabyApplication;
import com.calvedex.baby_ru.model.PostObject;
import com.calvedex.baby_ru.server.PixelUrlTracker;
import com.calvedex.baby_ru.util.ImageLoader;

import ru.dranofen.madmixadapter.MadMixDelegate;

public class PromoPostItemDelegate extends MadMixDelegate<PostObject, PromoPostItemPresenter> {
    private final LayoutInflater mInflater;
    private final Context mContext;
    private final PixelUrlTracker mPixelTracker;
    private final ImageLoader mImageLoader;
    private final AdPostTracker mPromoPostTracker;

    public PromoPostItemDelegate(Context context) {
        super(PostObject.class);

        mContext = context;
        mInflater = LayoutInflater.from(mContext);
        mImageLoader = ImageLoader.with(context);
        // A single pixel tracker, built with the application's API client, is handed to every
        // presenter this delegate creates.
        mPixelTracker = new PixelUrlTracker(mContext, BabyApplication.getInstance().provideApiHappymama());
        // The PROMO type keeps impressions from this delegate apart from other ad post types.
        mPromoPostTracker = new AdPostTracker(AdPostTracker.Type.PROMO);
    }

    @Override
    protected boolean isForViewType(PostObject item) {
        // Only this flag decides which posts this delegate renders, so other post types in the
        // same list fall through to other delegates.
        return item.isAdPromo();
    }

    @Override
    protected PromoPostItemPresenter newPresenter(PostObject model, int position) {
        return new PromoPostItemPresenter(model, mPixelTracker, mPromoPostTracker);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        // attachToRoot is false because the RecyclerView attaches item views itself.
        View itemView = mInflater.inflate(R.layout.item_promo, parent, false);
        return new PromoPostItemViewHolder(itemView, mImageLoader);
    }


}
