/*
 * Contract the dialogs here implement: show, cancel, and a modality flag.
 */
package org.alrirex.livebroadcast.view.ui.dialog;

public interface IDialog {

    void show();
    void cancel();
    boolean isModal();
}
