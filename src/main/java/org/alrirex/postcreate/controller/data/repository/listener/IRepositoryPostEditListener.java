/*
 * Callback for a post-edit result: the edited post id, or an error message.
 */
package org.alrirex.postcreate.controller.data.repository.listener;

public interface IRepositoryPostEditListener {

    void onSuccess(long postId);
    void onError(String errorMsg);

}
