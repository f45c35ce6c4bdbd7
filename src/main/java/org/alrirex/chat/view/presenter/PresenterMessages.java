/*
 * requestData goes to the weakly held interactor, and the answer returns through an inner callback
 * registered in the constructor. That callback calls showDataEmpty or showData on the view, if the
 * view is still held. No message data passes through here, only which state to show.
 */
package org.alrirex.chat.view.presenter;

import java.lang.ref.WeakReference;

import org.alrirex.chat.controller.interactor.IInteractorMessages;
import org.alrirex.chat.controller.interactor.callback.IInteractorMessagesCallback;
import org.alrirex.chat.view.presenter.callback.IPresenterMessagesCallback;

/**
 * Loads the open chat's messages and tells the view whether there are any.
 */
public class PresenterMessages implements IPresenterMessages {

    private final WeakReference<IInteractorMessages> refInteractorMessages;
    private WeakReference<IPresenterMessagesCallback> refCallback;
    private final IInteractorMessagesCallback interactorCallback;

    public PresenterMessages(IInteractorMessages interactorMessages) {
        refInteractorMessages = new WeakReference<>(interactorMessages);
        // Registered before any requestData, so the first answer from the interactor has somewhere
        // to go.
        interactorMessages.setCallback(interactorCallback = new InteractorMessagesCallback());
    }

    @Override
    public void setCallback(IPresenterMessagesCallback presenterCallback) {
        refCallback = new WeakReference<>(presenterCallback);
    }

    @Override
    public void requestData() {
        // The result is not returned here; it arrives later as onLoadEmpty or setData on the inner
        // callback.
        refInteractorMessages.get().requestData();
    }

    private class InteractorMessagesCallback implements IInteractorMessagesCallback {

        @Override
        public void onLoadEmpty() {
            if (refCallback != null && refCallback.get() != null) {
                refCallback.get().showDataEmpty();
            }
        }

        @Override
        public void setData() {
            if (refCallback != null && refCallback.get() != null) {
                refCallback.get().showData();
            }
        }
    }
}
