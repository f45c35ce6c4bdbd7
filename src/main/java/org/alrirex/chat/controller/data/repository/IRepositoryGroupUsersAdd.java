/*
 * Adds the user at a given list position to a group; the result goes to a callback set beforehand.
 */
package org.alrirex.chat.controller.data.repository;

import org.alrirex.chat.controller.data.repository.callback.IRepositoryGroupUserAddCallback;

public interface IRepositoryGroupUsersAdd {

    void setCallback(IRepositoryGroupUserAddCallback callback);

    void requestAddUser(int position);

}
