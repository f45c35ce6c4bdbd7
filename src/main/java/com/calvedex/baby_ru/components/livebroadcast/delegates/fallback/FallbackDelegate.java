/*
 * Accepts every item and draws each one as a blank View that fills the width and has zero height.
 * It binds nothing and does no work on recycle, detach or attach.
 */
package com.calvedex.baby_ru.components.livebroadcast.delegates.fallback;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import ru.dranofen.madmixadapter.AdapterDelegate;

/**
 * Delegate for feed items no other delegate draws: an empty row of no height.
 */
public class FallbackDelegate implements AdapterDelegate<Object> {
    private final Context mContext;

    public FallbackDelegate(Context context) {
        mContext = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        View view = new View(mContext);
        // Height 0 keeps the row from taking any space in the list.
        view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0));
        // An empty anonymous subclass, because RecyclerView.ViewHolder is abstract.
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(Object item, int position, RecyclerView.ViewHolder holder) {
    }

    @Override
    public boolean isForViewType(Object statItem, int position) {
        // True for any item and position, whatever its type.
        return true;
    }

    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder) {
    }

    @Override
    public void onViewDetached(RecyclerView.ViewHolder holder) {
    }

    @Override
    public void onViewAtached(RecyclerView.ViewHolder holder) {
    }
}
