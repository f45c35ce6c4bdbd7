/*
 * Minimal contract that each dialog wrapper here implements: show and cancel.
 */
package org.alrirex.auth.view.ui.dialog;

public interface IDialog {

    void cancel();

    void show();
}
