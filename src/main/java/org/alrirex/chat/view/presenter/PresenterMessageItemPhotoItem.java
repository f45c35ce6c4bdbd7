/*
 * Forwards bind and click requests for one photo to the weakly held message-item interactor. The
 * interactor's answers come back through an inner callback that turns them into view calls. The
 * view callback is weak and is checked on each answer, so answers that arrive after the view is
 * released are dropped.
 */
package org.alrirex.chat.view.presenter;

import java.lang.ref.WeakReference;

import org.alrirex.chat.controller.interactor.IInteractorMessagesItem;
import org.alrirex.chat.controller.interactor.callback.IInteractorMessagesItemImageCallback;
import org.alrirex.chat.view.presenter.callback.IPresenterMessageItemPhotoItemCallback;

/**
 * Binds one photo of a message, addressed by message position and photo index.
 */
public class PresenterMessageItemPhotoItem implements IPresenterMessageItemPhotoItem {

    private final WeakReference<IInteractorMessagesItem> refInteractorMessagesItem;
    private WeakReference<IPresenterMessageItemPhotoItemCallback> refCallback;
    /**
     * Held in a field so the callback object stays reachable for as long as this presenter does.
     */
    private final IInteractorMessagesItemImageCallback interactorCallback;

    public PresenterMessageItemPhotoItem(IInteractorMessagesItem interactorMessagesItem) {
        refInteractorMessagesItem = new WeakReference<>(interactorMessagesItem);
        // One callback object is reused for every call, so registering it again before each call
        // costs no allocation.
        interactorCallback = new InteractorMessagesItemImageCallback();
    }

    /**
     * The interactor is shared by every photo row, so the image callback is set again before each
     * call.
     */
    @Override
    public void updateData(int messageNum, int photoNum) {
        refInteractorMessagesItem.get().setCallbackImages(interactorCallback);
        refInteractorMessagesItem.get().updateDataImages(messageNum, photoNum);
    }

    @Override
    public void setCallback(IPresenterMessageItemPhotoItemCallback presenterCallback) {
        refCallback = new WeakReference<>(presenterCallback);
    }

    @Override
    public void onItemClick(int messageNum, int photoNum) {
        refInteractorMessagesItem.get().setCallbackImages(interactorCallback);
        refInteractorMessagesItem.get().onItemClick(messageNum, photoNum);
    }

    private class InteractorMessagesItemImageCallback implements IInteractorMessagesItemImageCallback {

        @Override
        public void onItemClicked(String url) {
            if (refCallback != null && refCallback.get() != null) {
                refCallback.get().onItemClicked(url);
            }
        }

        @Override
        public void setData(String url) {
            // The interactor's setData carries the URL of the photo to show, and it is passed on
            // as setPhoto.
            if (refCallback != null && refCallback.get() != null) {
                refCallback.get().setPhoto(url);
            }
        }
    }
}
