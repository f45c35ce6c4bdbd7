/*
 * Adds carousel posts to the feed's MadMix adapter. isForViewType accepts only PostObjectCarousel
 * items among PostObjectBase posts. onCreateViewHolder inflates the carousel layout into a
 * RoundAboutViewHolder. newPresenter wraps each post in a RoundAboutPresenter, which later binds
 * to that holder.
 */
package com.calvedex.baby_ru.components.livebroadcast.delegates.roundabout;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.calvedex.baby_ru.R;
import com.calvedex.baby_ru.model.PostObjectBase;
import com.calvedex.baby_ru.model.PostObjectCarousel;

import ru.dranofen.madmixadapter.MadMixDelegate;

public class RoundAboutDelegate extends MadMixDelegate<PostObjectBase, RoundAboutPresenter> {

    public RoundAboutDelegate() {
        // The model class is the shared base type, so the narrowing to carousel posts happens in
        // isForViewType.
        super(PostObjectBase.class);
    }

    @Override
    protected boolean isForViewType(PostObjectBase model) {
        return model instanceof PostObjectCarousel;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        // Passing the parent with attachToRoot false keeps its layout params and leaves attaching
        // to the RecyclerView.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_roundabout_post, parent, false);
        return new RoundAboutViewHolder(view);
    }

    @Override
    protected RoundAboutPresenter newPresenter(PostObjectBase model, int position) {
        return new RoundAboutPresenter(model);
    }
}
