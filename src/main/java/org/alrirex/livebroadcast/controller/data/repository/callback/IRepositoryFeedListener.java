/*
 * Callback pair with no payload, for reporting success or failure.
 */
package org.alrirex.livebroadcast.controller.data.repository.callback;

public interface IRepositoryFeedListener {
    void onSuccess();
    void onError();
}
