/*
 * Single-method callback raised when an image choice is requested.
 */
package org.alrirex.chat.view.ui.adapter.callback;

public interface IAdapterImageCallback {
    void onImageChooseRequest();


}
