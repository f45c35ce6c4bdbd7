/*
 * Single-method callback that asks its implementer to show a filter list.
 */
package org.alrirex.livebroadcast.view.ui.dialog.callback;

public interface IDialogFeedFilterCustomListener {

    void showFilterList();

}
