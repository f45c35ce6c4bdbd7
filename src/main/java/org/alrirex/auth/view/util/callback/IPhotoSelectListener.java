/*
 * Receives the URL string of a photo the user selected.
 */
package org.alrirex.auth.view.util.callback;

public interface IPhotoSelectListener {
    void onPhotoSelect(String photoUrl);
}
