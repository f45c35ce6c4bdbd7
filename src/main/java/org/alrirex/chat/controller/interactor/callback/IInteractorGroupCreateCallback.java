/*
 * Group creation signals: showing and hiding an alert, the two validation errors, and success.
 */
package org.alrirex.chat.controller.interactor.callback;

public interface IInteractorGroupCreateCallback {
	void showAlertGroupCreate();

	void hideAlertGroupCreate();

	void onErrorEmptyUserList();

	void onErrorEmptyTitle();

	void onGroupCreated();
}
