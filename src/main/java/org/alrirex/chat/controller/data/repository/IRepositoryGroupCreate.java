/*
 * Group creation: setGroupPhoto takes a photo file path, createGroup takes the group name, and a
 * callback receives the outcome.
 */
package org.alrirex.chat.controller.data.repository;

import org.alrirex.chat.controller.data.repository.callback.RepositoryGroupCreateCallback;

public interface IRepositoryGroupCreate {

    void createGroup(String chatName);

    void setGroupPhoto(String filePath);

    void setCallback(RepositoryGroupCreateCallback callback);

}
