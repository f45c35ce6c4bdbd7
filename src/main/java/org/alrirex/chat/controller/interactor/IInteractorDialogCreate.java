/*
 * User search for a new dialog. updateQuery stores the query and reloads with a cache update, and
 * resetData clears the query and the cache.
 */
package org.alrirex.chat.controller.interactor;

import org.alrirex.chat.controller.interactor.callback.IInteractorDialogCreateCallback;

public interface IInteractorDialogCreate {

    void setCallback(IInteractorDialogCreateCallback interactorDialogCreateCallback);
    void updateData();
    void updateQuery(String query);
    void resetData();

}
