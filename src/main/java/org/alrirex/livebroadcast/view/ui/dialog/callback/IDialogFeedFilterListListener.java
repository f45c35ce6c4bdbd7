/*
 * Single-method callback through which an implementer learns of a dismissal.
 */
package org.alrirex.livebroadcast.view.ui.dialog.callback;

public interface IDialogFeedFilterListListener {

    void onDismiss();

}
