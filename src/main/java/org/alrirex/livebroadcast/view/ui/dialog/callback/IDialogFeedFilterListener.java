/*
 * Callback with three hooks: custom-filter click, popup dismissal, finishing the view.
 */
package org.alrirex.livebroadcast.view.ui.dialog.callback;

public interface IDialogFeedFilterListener {

    void onClickFilterCustom();

    void onDialogFilterPopupDismiss();

    void finishView();

}
