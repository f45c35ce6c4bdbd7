/*
 * Requests leaving a group; success comes back through the leave callback.
 */
package org.alrirex.chat.controller.data.repository;

public interface IRepositoryGroupInfoLeave {

    void setCallback(IRepositoryGroupInfoLeaveCallback callback);

    void requestLeave();

}
