/*
 * Shows an ad banner and reloads it every 20 seconds while the holder stays bound. setData reads
 * the banner for the position from the cache helper. It then waits for the container's next global
 * layout, so the container has a size, and asks the listener to load the ad into it. After that it
 * schedules a runnable that rebinds the current position, which repeats the cycle. onDetach
 * cancels any pending reload.
 */
package org.alrirex.post.view.ui.adapter.viewholder.post;

import android.os.Handler;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import java.lang.ref.WeakReference;

import javax.inject.Inject;

import org.alrirex.appshareddata.view.adapter.ViewHolder;
import org.alrirex.post.ILibPostListener;
import org.alrirex.post.LibPost;
import org.alrirex.post.R;
import org.alrirex.post.model.ModelCommentBanner;
import org.alrirex.post.view.utils.IHelperCachePost;

public class ViewHolderBanner extends ViewHolder {

    /**
     * The reload delay in milliseconds: 20_000 ms is 20 seconds.
     */
    private static final long BANNER_UPDATE_DURATION = 20_000;

    @Inject
    WeakReference<ILibPostListener> refLibPostListener;
    @Inject
    IHelperCachePost helperCachePost;

    private final FrameLayout flContainer;

    /**
     * A Handler built with no arguments uses the looper of the thread that constructs the holder,
     * so reloads run on that thread.
     */
    private final Handler bannerHandler = new Handler();
    private final Runnable bannerUpdateRunnable = new Runnable() {
        @Override
        public void run() {
            int pos = getAdapterPosition();
            // When the position is NO_POSITION the holder is no longer bound, so the reload chain
            // stops here.
            if (pos != RecyclerView.NO_POSITION){
                setData(pos);
            }
        }
    };

    public ViewHolderBanner(ViewGroup parent, String componentKey) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.view_post_inner_banner, parent, false));

        LibPost.getPostSingleComponent(componentKey).inject(this);

        flContainer = itemView.findViewById(R.id.flContainer);
    }

    @Override
    public void setData(int pos) {
        final ModelCommentBanner banner = helperCachePost.getBanner(pos);

        // The layout listener removes itself on its first call, so each setData makes at most one
        // ad request.
        flContainer.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                flContainer.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                // A null banner skips the request but still schedules the reload, so the same
                // position is tried again 20 seconds later.
                if (banner != null) {
                    refLibPostListener.get().requestAdAdfox(flContainer, banner.getParams(), banner.getBannerId());
                }

                // Removing the pending runnable first keeps at most one reload queued, even when
                // setData runs again before the delay ends.
                bannerHandler.removeCallbacks(bannerUpdateRunnable);
                bannerHandler.postDelayed(bannerUpdateRunnable, BANNER_UPDATE_DURATION);
            }
        });
    }

    @Override
    public void onDetach() {
        super.onDetach();

        // Without this, a queued reload could still fire after the holder leaves the window.
        bannerHandler.removeCallbacks(bannerUpdateRunnable);
    }
}
