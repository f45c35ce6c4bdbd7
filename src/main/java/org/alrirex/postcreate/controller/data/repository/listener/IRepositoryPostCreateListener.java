/*
 * Callback for a post-creation result: the new post id on success, or an error message.
 */
package org.alrirex.postcreate.controller.data.repository.listener;

public interface IRepositoryPostCreateListener {

    void onSuccess(long postId);
    void onError(String errorMsg);

}
