/*
 * Callback for story requests: success without data, or an error message.
 */
package org.alrirex.livebroadcast.controller.data.repository.callback;

public interface IRepositoryStoriesListener {

    void onSuccess();

    void onError(String error);

}
