/*
 * Fixed branding item in the feed. It inflates a picture layout and binds no per-position data. On
 * attach it makes the picture open a fixed channel URL through the weakly held library listener.
 */
package org.alrirex.livebroadcast.view.ui.adapter.viewholder;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import java.lang.ref.WeakReference;

import javax.inject.Inject;

import org.alrirex.appshareddata.view.adapter.ViewHolder;
import org.alrirex.livebroadcast.ILibLivebroadcastListener;
import org.alrirex.livebroadcast.LibLivebroadcast;
import org.alrirex.livebroadcast.R;
import org.alrirex.livebroadcast.view.ui.view.RoundedImageView;

public class ViewHolderFeedBranding extends ViewHolder {

    /**
     * Passed unchanged, query parameters included, to the listener's onClickUrl when the picture
     * is tapped.
     */
    private static final String TELEGRAM_URL = "https://t.me/examplechannel?utm_source=TG&utm_medium=widget&utm_campaign=TGchannel";

    private final RoundedImageView ivPicture;

    @Inject
    WeakReference<ILibLivebroadcastListener> refLibListener;

    public ViewHolderFeedBranding(@NonNull ViewGroup parent) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.view_feed_branding, parent, false));
        LibLivebroadcast.getComponent().inject(this);

        ivPicture = itemView.findViewById(R.id.ivPicture);
    }

    @Override
    public void onAttach(){
        // Set again on every attach, replacing the previous listener. The weak reference is read
        // at tap time, not at attach time.
        ivPicture.setOnClickListener(view -> refLibListener.get().onClickUrl(TELEGRAM_URL));
    }

    /**
     * Empty because every position shows the same content.
     */
    @Override
    public void setData(int position) {
    }
}
