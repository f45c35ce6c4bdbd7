/*
 * Base RecyclerView holder that the adapter binds by position through setData; the attach, detach
 * and recycle hooks do nothing unless a subclass overrides them.
 */
package org.alrirex.appshareddata.view.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public abstract class ViewHolder extends RecyclerView.ViewHolder {

    public ViewHolder(View itemView) {
        super(itemView);
    }

    public void onAttach() {

    }

    public void onDetach() {

    }

    public void onRecycle() {

    }

    public abstract void setData(int position);

}
