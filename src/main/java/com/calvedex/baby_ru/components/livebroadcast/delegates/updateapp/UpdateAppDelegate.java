/*
 * Adds "new app version" posts to the MadMix adapter. isForViewType accepts only
 * PostObjectUpdateApp posts. newPresenter pairs each one with a new UpdateAppInteractor built from
 * the stored context. onCreateViewHolder inflates the update notice layout into an
 * UpdateAppViewHolder, and the inflater is made once in the constructor and reused for every row.
 */
package com.calvedex.baby_ru.components.livebroadcast.delegates.updateapp;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.calvedex.baby_ru.R;
import com.calvedex.baby_ru.model.PostObjectBase;
import com.calvedex.baby_ru.model.PostObjectUpdateApp;
import com.calvedex.baby_ru.usecase.UpdateAppInteractor;

import ru.dranofen.madmixadapter.MadMixDelegate;

public class UpdateAppDelegate extends MadMixDelegate<PostObjectBase, UpdateAppPresenter> {
    /**
     * Kept so that each new presenter can get its own interactor.
     */
    private final Context mContext;
    private final LayoutInflater mInflater;

    public UpdateAppDelegate(Context context) {
        super(PostObjectBase.class);
        mContext = context;
        mInflater = LayoutInflater.from(mContext);
    }

    @Override
    protected boolean isForViewType(PostObjectBase model) {
        return model instanceof PostObjectUpdateApp;
    }

    @Override
    protected UpdateAppPresenter newPresenter(PostObjectBase model, int position) {
        // The cast works only for posts that passed isForViewType; any other PostObjectBase would
        // throw ClassCastException here.
        return new UpdateAppPresenter((PostObjectUpdateApp) model, new UpdateAppInteractor(mContext));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        View itemView = mInflater.inflate(R.layout.item_new_version_app_available, parent, false);
        return new UpdateAppViewHolder(itemView);
    }
}
