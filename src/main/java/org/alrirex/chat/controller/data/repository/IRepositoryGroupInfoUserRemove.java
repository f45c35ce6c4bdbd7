/*
 * Requests removal of the group member at the given list position.
 */
package org.alrirex.chat.controller.data.repository;

public interface IRepositoryGroupInfoUserRemove {

    void requestRemove(int position);

}
