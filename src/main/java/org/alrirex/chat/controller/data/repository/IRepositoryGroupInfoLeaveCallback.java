/*
 * Success-only callback, shared by the leave, invite and notifications contracts.
 */
package org.alrirex.chat.controller.data.repository;

public interface IRepositoryGroupInfoLeaveCallback {

    void onSuccess();

}
