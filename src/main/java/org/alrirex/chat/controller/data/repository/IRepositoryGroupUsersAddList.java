/*
 * Refreshes the user list used when adding people to a group, controlled by a flag.
 */
package org.alrirex.chat.controller.data.repository;

public interface IRepositoryGroupUsersAddList {

    void updateData(boolean update);

}
