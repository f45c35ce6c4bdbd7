/*
 * User search list adapter: the item count and lookup by position, plus getItemViewType and tests
 * that tell user types from group-create types.
 */
package org.alrirex.chat.controller.interactor;

import org.alrirex.chat.controller.interactor.callback.IInteractorUsersSearchAdapterCallback;
import org.alrirex.chat.model.UserObject;

public interface IInteractorUsersSearchAdapter {

    void setCallback(IInteractorUsersSearchAdapterCallback interactorUsersSearchAdapterCallback);
    int getItemsNum();
    UserObject getItem(int position);
    boolean isTypeUser(int type);
    boolean isTypeGroupCreate(int type);
    int getItemViewType(int position);

}
