/*
 * InteractorGroupCreate forwards each of these three events unchanged to its view listener.
 */
package org.alrirex.chat.controller.data.repository.callback;

public interface RepositoryGroupCreateCallback {

    void onGroupCreated();

    void showAlertGroupCreate();
    void hideAlertGroupCreate();

}
