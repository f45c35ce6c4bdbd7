/*
 * Requests saving the edits made to a group chat; completion is reported through the registered
 * callback.
 */
package org.alrirex.chat.controller.data.repository;

import org.alrirex.chat.controller.data.repository.callback.IRepositoryGroupChatEditCallback;

public interface IRepositoryGroupChatEdit {

    void requestSaveChanges();

    void setCallback(IRepositoryGroupChatEditCallback callback);

}
