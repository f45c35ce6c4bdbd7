/*
 * Drives a paged feed adapter: it reports the item count, item ids and view types, creates a view
 * holder for a type, is told which position needs data, and takes a listener.
 */
package org.alrirex.livebroadcast.view.presenter;

import android.view.ViewGroup;

import org.alrirex.appshareddata.view.adapter.ViewHolder;

public interface IPresenterAdapterPagerFeed {

    int getViewType(int position);

    ViewHolder getViewHolder(ViewGroup pParent, int pViewType);

    void onDataRequest(int position);

    int getItemsNum();

    long getItemId(int position);

    void setListener(IPresenterAdapterPagerFeedListener pListener);
}
