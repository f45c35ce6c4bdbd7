package org.alrirex.chat.controller.interactor.callback;

public interface IInteractorMessagesAdapterCallback {

	void onUserIdReturn(long chatId);

	void onUpdate();

	/**
	 * Reports how many items were added and the position they were added at.
	 */
	void onDataAdded(int itemSize, int position);

	void showAlertDialogMessage(long id, boolean isRemovable, boolean isOwner);

	void copyMessage(String text);
}
