/*
 * Single no-argument callback; onSuccess carries no result data.
 */
package org.alrirex.post.view.utils;

public interface IDialogEditCancelListener {

    void onSuccess();

}
