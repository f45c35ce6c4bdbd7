package org.alrirex.friendlist.view.ui.dialog.listener;

/**
 * Receives the remove or message choice for the user with this id.
 */
public interface IDialogUserListener {

    /**
     * User want to remove from friends list.
     * @param id
     */
    void onClickRemove(long id);

    /**
     * User want to send message.
     * @param id
     */
    void onClickMessage(long id);

}
