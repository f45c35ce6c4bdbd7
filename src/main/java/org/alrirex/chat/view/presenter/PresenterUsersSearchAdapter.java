/*
 * Passes data between the user search list adapter and its interactor. The item count, items and
 * view types are read from the interactor on every call, so nothing is copied here. The
 * interactor's update signal is forwarded to the adapter callback. Both ends are weak references:
 * the interactor must be kept alive elsewhere, and updates are lost until setCallback has run.
 */
package org.alrirex.chat.view.presenter;

import java.lang.ref.WeakReference;

import org.alrirex.chat.controller.interactor.IInteractorUsersSearchAdapter;
import org.alrirex.chat.controller.interactor.callback.IInteractorUsersSearchAdapterCallback;
import org.alrirex.chat.model.UserObject;
import org.alrirex.chat.view.presenter.callback.IPresenterUsersSearchAdapterCallback;

/**
 * Backs the user search list through the interactor and passes its updates on.
 */
public class PresenterUsersSearchAdapter implements IPresenterUsersSearchAdapter {

    private final WeakReference<IInteractorUsersSearchAdapter> refInteractorUsersSearchAdapter;
    /**
     * Null until setCallback runs. Updates that arrive before that are ignored.
     */
    private WeakReference<IPresenterUsersSearchAdapterCallback> refCallback;
    /**
     * Strong field that holds the callback object registered with the interactor in the
     * constructor.
     */
    private final IInteractorUsersSearchAdapterCallback interactorCallback;

    public PresenterUsersSearchAdapter(IInteractorUsersSearchAdapter interactorUsersSearchAdapter) {
        refInteractorUsersSearchAdapter = new WeakReference<>(interactorUsersSearchAdapter);
        // Set at once: the interactor reads its callback unchecked.
        interactorUsersSearchAdapter.setCallback(interactorCallback = new InteractorUsersSearchAdapterCallback());
    }

    @Override
    public void setCallback(IPresenterUsersSearchAdapterCallback presenterCallback) {
        refCallback = new WeakReference<>(presenterCallback);
    }

    @Override
    public int getItemsNum() {
        // Read live on each call, so the adapter sees the interactor's current size.
        return refInteractorUsersSearchAdapter.get().getItemsNum();
    }

    @Override
    public UserObject getItem(int position) {
        return refInteractorUsersSearchAdapter.get().getItem(position);
    }

    /**
     * The type codes come from getItemViewType and are passed through without being interpreted
     * here.
     */
    @Override
    public boolean isTypeUser(int type) {
        return refInteractorUsersSearchAdapter.get().isTypeUser(type);
    }

    @Override
    public boolean isTypeGroupCreate(int type) {
        return refInteractorUsersSearchAdapter.get().isTypeGroupCreate(type);
    }

    @Override
    public int getItemViewType(int position) {
        return refInteractorUsersSearchAdapter.get().getItemViewType(position);
    }

    private class InteractorUsersSearchAdapterCallback implements IInteractorUsersSearchAdapterCallback {

        @Override
        public void onDataUpdated() {
            // Skips the update if the adapter never registered or has been collected.
            if (refCallback != null && refCallback.get() != null) {
                refCallback.get().onDataUpdated();
            }
        }
    }
}
