/*
 * Receives the selected images as a String array.
 */
package org.alrirex.post.view.utils;

public interface IListenerImageRequest {

    void onImagesSelect(String[]arr);

}
