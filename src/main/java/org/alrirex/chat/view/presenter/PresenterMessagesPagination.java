/*
 * Turns list scroll positions into two actions. When the first item is visible it asks the weakly
 * held interactor for more data, and it tells the optional view listener whether the last item is
 * below the screen. setListener may never be called; the scroll-to-recent signal is then skipped
 * while loading still works.
 */
package org.alrirex.chat.view.presenter;

import java.lang.ref.WeakReference;

import org.alrirex.chat.controller.interactor.IInteractorMessagesPagination;
import org.alrirex.chat.view.presenter.callback.IPresenterMessagesPaginationListener;

/**
 * The list shows the oldest message first, so reaching its top loads an older page. Leaving the
 * bottom shows the scroll-to-recent button.
 */
public class PresenterMessagesPagination implements IPresenterMessagesPagination {

    private final WeakReference<IInteractorMessagesPagination> refInteractorMessagesPagination;
    private WeakReference<IPresenterMessagesPaginationListener> refListener;

    public PresenterMessagesPagination(IInteractorMessagesPagination interactorMessagesPagination) {
        refInteractorMessagesPagination = new WeakReference<>(interactorMessagesPagination);
    }

    @Override
    public void setListener(IPresenterMessagesPaginationListener viewListener) {
        refListener = new WeakReference<>(viewListener);
    }

    @Override
    public void update() {
        refInteractorMessagesPagination.get().updateData();
    }

    @Override
    public void onScrolled(int visibleItemCount, int totalItemCount, int firstVisibleItem) {
        // This runs on every scroll event while item 0 is visible, so the interactor can be asked
        // several times in a row. An empty list (total 0) never triggers a load.
        if (totalItemCount > 0 && firstVisibleItem == 0) {
            update();
        }
        if (refListener != null && refListener.get() != null) {
            // Example: first 10 plus visible 5 is 15, which is less than total 20, so the button
            // shows. With first 15, 15 + 5 = 20 is not less than 20, so it hides.
            refListener.get().showButtonScrollRecent(firstVisibleItem + visibleItemCount < totalItemCount);
        }
    }
}
