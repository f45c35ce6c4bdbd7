/*
 * Declares a single no-argument onUpdate notification; implementers decide what a refresh means.
 */
package org.alrirex.chat.view.presenter.callback;

public interface IPresenterChatInterestingAdapterCallback {
    void onUpdate();
}
