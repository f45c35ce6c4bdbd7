/*
 * Group creation. createGroup checks the title and the selected users before delegating, and
 * updateData reloads the friend list with a query.
 */
package org.alrirex.chat.controller.interactor;

import org.alrirex.chat.controller.interactor.callback.IInteractorGroupCreateCallback;

public interface IInteractorGroupCreate {

    void createGroup(String groupTitle);
    void setGroupPhoto(String photoUri);
    void updateData(boolean isRefresh, String query);
    void setCallback(IInteractorGroupCreateCallback interactorGroupCreateCallback);

}
