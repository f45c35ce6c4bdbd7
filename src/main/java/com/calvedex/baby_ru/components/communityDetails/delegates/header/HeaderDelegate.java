/*
 * Adapter delegate for the community header row: it makes a HeaderPresenter for each
 * CommunityObject item and inflates the sub_community_header layout into a HeaderViewHolder.
 */
package com.calvedex.baby_ru.components.communityDetails.delegates.header;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.calvedex.baby_ru.R;
import com.calvedex.baby_ru.model.CommunityObject;

import ru.dranofen.madmixadapter.MadMixDelegate;

public class HeaderDelegate extends MadMixDelegate<CommunityObject, HeaderPresenter<HeaderViewHolder>> {
    private LayoutInflater mLayoutInflater;

    public HeaderDelegate(Context context) {
        super(CommunityObject.class);
        mLayoutInflater = LayoutInflater.from(context);
    }

    @Override
    protected HeaderPresenter<HeaderViewHolder> newPresenter(CommunityObject model, int position) {
        return new HeaderPresenter<>(model);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        // False for attachToRoot because the RecyclerView attaches item views itself.
        View view = mLayoutInflater.inflate(R.layout.sub_community_header, parent, false);
        return new HeaderViewHolder(view);
    }
}
