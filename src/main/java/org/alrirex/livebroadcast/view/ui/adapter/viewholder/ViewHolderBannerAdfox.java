/*
 * Feed view holder that hosts an ad banner. It inflates a container layout. On each bind it reads
 * the banner params and id for that position from the feed cache and passes them, with the
 * container, to the library listener, which makes the ad request.
 */
package org.alrirex.livebroadcast.view.ui.adapter.viewholder;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import java.lang.ref.WeakReference;

import javax.inject.Inject;

import org.alrirex.appshareddata.view.adapter.ViewHolder;
import org.alrirex.livebroadcast.ILibLivebroadcastListener;
import org.alrirex.livebroadcast.LibLivebroadcast;
import org.alrirex.livebroadcast.R;
import org.alrirex.livebroadcast.controller.data.memorycache.ICacheFeed;

public class ViewHolderBannerAdfox extends ViewHolder {

    private final ViewGroup vBannerContainer;

    @Inject
    ICacheFeed cacheFeed;

    @Inject
    WeakReference<ILibLivebroadcastListener> refLibListener;

    public ViewHolderBannerAdfox(ViewGroup parent) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.view_banner_adfox, parent, false) );
        // Must run before setData, which reads both injected fields.
        LibLivebroadcast.getComponent().inject(this);

        vBannerContainer = itemView.findViewById(R.id.flBanner);
    }

    @Override
    public void setData(int position){
        // The listener is held weakly. If the reference is unset or already cleared, the bind does
        // nothing and the container keeps its previous contents.
        ILibLivebroadcastListener listener = refLibListener != null ? refLibListener.get() : null;
        if (listener != null){
            listener.requestAdAdfox(vBannerContainer, cacheFeed.getPostBannerParams(position), cacheFeed.getPostBannerId(position) );
        }
    }
}
