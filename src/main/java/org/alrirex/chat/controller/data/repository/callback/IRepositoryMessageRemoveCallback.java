/*
 * Reports a removal as success with the message id, or as an error with a string.
 */
package org.alrirex.chat.controller.data.repository.callback;

public interface IRepositoryMessageRemoveCallback {
    
    void onSuccess(long messageId);

    void onError(String message);

}
