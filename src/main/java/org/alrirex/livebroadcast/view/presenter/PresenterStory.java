/*
 * Forwards a story's tracking pixel URL to the library listener, doing nothing when the reference
 * or the listener it points to is null.
 */
package org.alrirex.livebroadcast.view.presenter;

import java.lang.ref.WeakReference;

import org.alrirex.livebroadcast.ILibLivebroadcastListener;

public class PresenterStory implements IPresenterStory {

    private final WeakReference<ILibLivebroadcastListener> refListener;

    public PresenterStory(WeakReference<ILibLivebroadcastListener> referenceListener) {
        refListener = referenceListener;
    }

    @Override
    public void trackPixel(String url) {
        if(refListener != null && refListener.get() != null){
            refListener.get().trackPixel(url);
        }
    }
}
