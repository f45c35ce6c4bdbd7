package org.alrirex.friendlist.view.ui.dialog.listener;

import org.alrirex.friendlist.model.FriendListFilter;

/**
 * Receives the filter the user picked in the filter dialog.
 */
public interface IDialogFilterListener {

    /**
     * Run on user select filter type.
     * @param filterItem
     */
    void onFilterSelect(FriendListFilter filterItem);

}
