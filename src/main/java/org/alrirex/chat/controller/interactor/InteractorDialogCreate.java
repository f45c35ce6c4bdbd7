/*
 * Drives a user search for starting a dialog. It keeps the current query, asks the user search
 * repository for results, and forwards the repository's friends flag to a weakly held listener.
 * updateQuery stores new text and requests with a cache update. updateData repeats the stored
 * query without one. resetData clears the query and the repository cache.
 */
package org.alrirex.chat.controller.interactor;

import java.lang.ref.WeakReference;

import org.alrirex.chat.controller.data.repository.IRepositoryUserListSearch;
import org.alrirex.chat.controller.data.repository.callback.IRepositoryUserListSearchCallback;
import org.alrirex.chat.controller.interactor.callback.IInteractorDialogCreateCallback;

public class InteractorDialogCreate implements IInteractorDialogCreate {

    private final WeakReference<IRepositoryUserListSearch> refRepositoryUserListSearch;
    private final IRepositoryUserListSearchCallback repositoryCallback;
    private WeakReference<IInteractorDialogCreateCallback> refCallback;
    private final int MIN_LENGTH_INPUT_TEXT_FOR_QUERY = 2;
    /**
     * Null until updateQuery is first called, and null again after resetData; the repository
     * receives it as it is, including null.
     */
    private String query;

    
    public InteractorDialogCreate(IRepositoryUserListSearch repositoryUserListSearch) {
        this.refRepositoryUserListSearch = new WeakReference<>(repositoryUserListSearch);
        this.refRepositoryUserListSearch.get().setCallback(repositoryCallback = new RepositoryUserListSearchCallback());
    }

    @Override
    public void updateData() {
        updateData(false);
    }

    private void updateData(boolean isCacheNeedUpdate) {
        refRepositoryUserListSearch.get().requestData(query, isCacheNeedUpdate);
    }

    @Override
    public void setCallback(IInteractorDialogCreateCallback interactorDialogCreateCallback) {
        refCallback = new WeakReference<>(interactorDialogCreateCallback);
    }

    @Override
    public void updateQuery(String query) {
        this.query = query;
        // A new query asks the repository to update its cache; the public updateData passes false
        // instead.
        updateData(true);
    }

    @Override
    public void resetData() {
        query = null;
        refRepositoryUserListSearch.get().resetCache();
    }
    
    
    
    
    private class RepositoryUserListSearchCallback implements IRepositoryUserListSearchCallback {

        @Override
        public void onDataLoaded(boolean isWeHaveFriends) {
            // The flag is dropped when no listener is set or the listener has been collected.
            if(refCallback != null && refCallback.get() != null) {
                refCallback.get().setUserHaveFriends(isWeHaveFriends);
            }
        }

    }

}
