/*
 * Relays a request for messages to a repository and passes the repository's load results to a
 * callback on the presenter side. The constructor registers a private inner listener with the
 * repository. After that, requestData starts a load, and the listener turns onLoad into setData
 * and onLoadEmpty into onLoadEmpty on whichever callback setCallback stored last.
 */
package org.alrirex.chat.controller.interactor;

import java.lang.ref.WeakReference;

import org.alrirex.chat.controller.data.repository.IRepositoryMessages;
import org.alrirex.chat.controller.data.repository.callback.IRepositoryMessagesCallback;
import org.alrirex.chat.controller.interactor.callback.IInteractorMessagesCallback;

public class InteractorMessages implements IInteractorMessages {

    /**
     * This field holds the listener strongly while the repository and callback are weakly held, so
     * the listener lives as long as this interactor does.
     */
    private final RepositoryMessagesCallback repositoryCallback;
    private WeakReference<IRepositoryMessages> refRepositoryMessages;
    private WeakReference<IInteractorMessagesCallback> refCallback;

    public InteractorMessages(IRepositoryMessages repositoryMessages){
        refRepositoryMessages = new WeakReference<>(repositoryMessages);
        IRepositoryMessages repository = refRepositoryMessages.get();
        repositoryCallback = new RepositoryMessagesCallback();
        repository.setCallback(repositoryCallback);
    }

    @Override
    public void setCallback(IInteractorMessagesCallback callback) {
        refCallback = new WeakReference<>(callback);
    }

    @Override
    public void requestData() {
        refRepositoryMessages.get().requestData();
    }

    private class RepositoryMessagesCallback implements IRepositoryMessagesCallback {

        @Override
        public void onLoad() {
            refCallback.get().setData();
        }

        @Override
        public void onLoadEmpty() {
            refCallback.get().onLoadEmpty();
        }
    }
}
