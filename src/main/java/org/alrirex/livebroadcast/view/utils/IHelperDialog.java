/*
 * Contract for showing and cancelling the feed's dialogs; set supplies the Context the dialogs are
 * built on and should come before any show call.
 */
package org.alrirex.livebroadcast.view.utils;

import android.content.Context;

import org.alrirex.livebroadcast.view.ui.dialog.callback.IDialogFeedFilterCustomListener;
import org.alrirex.livebroadcast.view.ui.dialog.callback.IDialogFeedFilterListListener;
import org.alrirex.livebroadcast.view.ui.dialog.callback.IDialogFeedFilterListener;

public interface IHelperDialog {

    void set(Context context);
    void showDialogPhotoCarousel();
    void showDialogFilter(final IDialogFeedFilterListener listener);
    void showDialogFilterCustom(final IDialogFeedFilterCustomListener listener);
    void showDialogFilterList(final IDialogFeedFilterListListener listener);
    /**
     * In HelperDialog, this cancels every tracked dialog.
     */
    void cancel();
}
