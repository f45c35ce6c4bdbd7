/*
 * Logs a TGB shown event once per presenter and a TGB click for each tap, using the library
 * listener injected for the post id. Both calls are skipped while the listener is gone.
 */
package org.alrirex.post.view.presenter;

import java.lang.ref.WeakReference;

import javax.inject.Inject;

import org.alrirex.post.ILibPostListener;
import org.alrirex.post.LibPost;

public class PresenterPostTGB implements IPresenterPostTGB {

    @Inject
    WeakReference<ILibPostListener> refLibListener;

    private boolean tracked;

    public PresenterPostTGB(String id) {
        LibPost.getPostSingleComponent(id)
                .inject(this);
    }

    @Override
    public void onCreateView() {
        if (!tracked) {
            ILibPostListener listener = refLibListener.get();
            if (listener != null) {
                listener.logTGB();
                // The flag is set only after a successful log, so a call made while the listener
                // is gone is tried again on the next onCreateView.
                tracked = true;
            }
        }
    }

    @Override
    public void onClickTGB(long id) {
        ILibPostListener listener = refLibListener.get();
        if (listener != null) {
            listener.logTGBClick(id);
        }
    }
}
