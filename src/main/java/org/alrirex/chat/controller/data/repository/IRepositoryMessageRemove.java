/*
 * Removes one message by its id; the outcome is delivered to a callback registered via
 * setCallback.
 */
package org.alrirex.chat.controller.data.repository;

import org.alrirex.chat.controller.data.repository.callback.IRepositoryMessageRemoveCallback;

public interface IRepositoryMessageRemove {

    void removeMessage(long messageId);

    void setCallback(IRepositoryMessageRemoveCallback callback);

}
