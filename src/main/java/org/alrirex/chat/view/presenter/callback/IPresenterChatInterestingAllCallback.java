/*
 * Declares one no-argument onUpdate call, a type separate from the adapter callback of the same
 * shape.
 */
package org.alrirex.chat.view.presenter.callback;

public interface IPresenterChatInterestingAllCallback {
    void onUpdate();
}
