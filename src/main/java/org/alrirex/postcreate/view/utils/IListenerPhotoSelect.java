/*
 * Receives the chosen image strings and reports how many are already present.
 */
package org.alrirex.postcreate.view.utils;

import java.util.ArrayList;

public interface IListenerPhotoSelect {

    void onSelect(ArrayList<String> imagesUrl);

    int getImagesNum();

}
