package org.alrirex.chat.controller.interactor.callback;

public interface IInteractorMessagesAdapterCallback {

	void onUserIdReturn(long userId);

	void onUpdate();

	/**
	 * Reports the position the items were added at and how many were added.
	 */
	void onDataAdded(int startPos, int count);

	void showAlertDialogMessage(long id, boolean isAbleToCopy, boolean isUserMessage);

	void copyMessage(String text);
}
