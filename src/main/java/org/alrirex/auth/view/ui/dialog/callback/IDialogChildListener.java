/*
 * Receives remove or edit requests, each naming the affected item by uid.
 */
package org.alrirex.auth.view.ui.dialog.callback;

public interface IDialogChildListener {
    void onRemove(String uid);
    void onEdit(String uid);
}
