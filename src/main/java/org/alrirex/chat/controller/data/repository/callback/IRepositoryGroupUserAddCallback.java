/*
 * Callback with a single onSuccess notification that carries no data.
 */
package org.alrirex.chat.controller.data.repository.callback;

public interface IRepositoryGroupUserAddCallback {

    void onSuccess();

}
