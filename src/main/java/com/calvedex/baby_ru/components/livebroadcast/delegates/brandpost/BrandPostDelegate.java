/*
 * Plugs branded posts into a mixed-type RecyclerView adapter. isForViewType picks the PostObject
 * items this delegate handles. newPresenter builds a BrandPostPresenter for each item, with
 * collaborators for opening links, firing pixel URLs and tracking banner events.
 * onCreateViewHolder inflates the row layout into a BrandPostViewHolder, which later receives that
 * presenter.
 */
package com.calvedex.baby_ru.components.livebroadcast.delegates.brandpost;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.calvedex.baby_ru.R;
import com.calvedex.baby_ru.analytics.TrackUtils;
import com.calvedex.baby_ru.app.BabyApplication;
import com.calvedex.baby_ru.app.Config;
import com.calvedex.baby_ru.model.PostObject;
import com.calvedex.baby_ru.server.PixelUrlTracker;
import com.calvedex.baby_ru.usecase.OpenLinkByTypeInteractor;
import com.calvedex.baby_ru.usecase.OpenLinkInBrowserInteractor;

import org.alrirex.model.UserObject;

import ru.dranofen.madmixadapter.MadMixDelegate;

public class BrandPostDelegate
        extends MadMixDelegate<PostObject, BrandPostPresenter> {

    private final LayoutInflater mInflater;
    private final Context mContext;

    public BrandPostDelegate(Context context) {
        super(PostObject.class);
        this.mContext = context;
        this.mInflater = LayoutInflater.from(context);
    }

    /**
     * Only posts whose isAdBranding is true are claimed here, so every model this delegate's
     * presenters see is an ad branding post.
     */
    @Override
    protected boolean isForViewType(PostObject model) {
        return model.isAdBranding();
    }

    @Override
    protected BrandPostPresenter newPresenter(PostObject model, int index) {
        //BANNERS
        UserObject currentUser = Config.getCurrentUser(mContext);
        // Each presenter gets its own interactors and trackers, built from the stored context; the
        // index argument plays no part in the result.
        return new BrandPostPresenter(model, new OpenLinkInBrowserInteractor(mContext),
                new OpenLinkByTypeInteractor(mContext), new PixelUrlTracker(mContext, BabyApplication.getInstance().provideApiHappymama()),
                new TrackUtils.BannerTracker(mContext));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        // Passing false for attachToRoot lets the parent supply layout params without adding the
        // row, which RecyclerView attaches itself.
        View view = mInflater.inflate(R.layout.item_post_brand, parent, false);
        return new BrandPostViewHolder(view);
    }

}
