/*
 * Plugs special-project posts into a mixed-type adapter: it claims PostObject items whose isAdSpec
 * flag is set, inflates the row layout into a SpecProjectPostItemViewHolder, and builds a
 * SpecProjectPostItemPresenter per item. The image loader and both trackers are created once in
 * the constructor and shared by every presenter and view holder this delegate makes.
 */
package com.calvedex.baby_ru.components.livebroadcast.delegates.specproject;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.calvedex.baby_ru.R;
import com.calvedex.baby_ru.analytics.AdPostTracker;
import com.calvedex.baby_ru.app.BabyApplication;
import com.calvedex.baby_ru.app.Config;
import com.calvedex.baby_ru.model.PostObject;
import com.calvedex.baby_ru.server.PixelUrlTracker;
import com.calvedex.baby_ru.util.ImageLoader;

import ru.dranofen.madmixadapter.MadMixDelegate;

public class SpecProjectPostItemDelegate extends MadMixDelegate<PostObject, SpecProjectPostItemPresenter> {

    private final Context mContext;
    private final LayoutInflater mInflater;
    private final ImageLoader mImageLoader;
    private final PixelUrlTracker mPixelTracker;
    private final AdPostTracker mSpecProjectTracker;

    public SpecProjectPostItemDelegate(Context context) {
        super(PostObject.class);
        mContext = context;
        mInflater = LayoutInflater.from(mContext);
        mImageLoader = ImageLoader.with(mContext);
        // The pixel tracker is backed by the application-wide API client, so the application
        // instance must exist before this delegate is constructed.
        mPixelTracker = new PixelUrlTracker(mContext, BabyApplication.getInstance().provideApiHappymama());
        mSpecProjectTracker = new AdPostTracker(AdPostTracker.Type.SPECIAL);
    }

    @Override
    protected boolean isForViewType(PostObject item) {
        return item.isAdSpec();
    }

    @Override
    protected SpecProjectPostItemPresenter newPresenter(PostObject model, int position) {
        // The current user is read from Config each time a presenter is made, so a login change
        // reaches only presenters created afterwards.
        return new SpecProjectPostItemPresenter(model,
                Config.getCurrentUser(mContext),
                mPixelTracker,
                mSpecProjectTracker);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        final View itemView = mInflater.inflate(
                R.layout.item_specproject_container,
                parent,
                false);
        return new SpecProjectPostItemViewHolder(itemView, mImageLoader);
    }
}
