/*
 * Sends a yes or no answer, and reuses the leave callback type to report success.
 */
package org.alrirex.chat.controller.data.repository;

public interface IRepositoryGroupInfoInvite {

    void setCallback(IRepositoryGroupInfoLeaveCallback callback);

    void request(boolean yes);

}
