/*
 * Forwards a request for the next page of messages to a pagination repository, keeping only a weak
 * reference to it. updateData triggers requestData and returns nothing.
 */
package org.alrirex.chat.controller.interactor;

import java.lang.ref.WeakReference;

import org.alrirex.chat.controller.data.repository.IRepositoryMessagesPagination;

public class InteractorMessagesPagination implements IInteractorMessagesPagination {

    private WeakReference<IRepositoryMessagesPagination> refRepositoryMessagesPagination;


    public InteractorMessagesPagination(IRepositoryMessagesPagination repositoryMessagesPagination){
        refRepositoryMessagesPagination = new WeakReference<>(repositoryMessagesPagination);
    }

    @Override
    public void updateData() {
        refRepositoryMessagesPagination.get().requestData();
    }

}
