/*
 * Serves photo URLs and the photo count for a photo list from the cache helper. On a click it
 * collects every URL into an array and passes it, with the clicked position, to the library
 * listener.
 */
package org.alrirex.post.view.presenter;

import java.lang.ref.WeakReference;

import javax.inject.Inject;

import org.alrirex.post.ILibPostListener;
import org.alrirex.post.LibPost;
import org.alrirex.post.view.utils.IHelperCachePost;

public class PresenterAdapterPostPhoto implements IPresenterAdapterPostPhoto {

    @Inject
    IHelperCachePost helperCachePost;
    @Inject
    WeakReference<ILibPostListener> refLibListener;

    public PresenterAdapterPostPhoto(String componentKey) {
        LibPost.getPostSingleComponent(componentKey).inject(this);
    }

    @Override
    public String getItemUrl(int position) {
        return helperCachePost.getItemPhotoUrl(position);
    }

    @Override
    public int getItemsNum() {
        return helperCachePost.getItemsPhotosNum();
    }

    /**
     * With 3 photos and a click on the second, the library listener receives all three URLs and
     * position 1; that listener must still be alive.
     */
    @Override
    public void onClickImage(int position) {
        int itemsNum = getItemsNum();
        String[] photoUrls = new String[itemsNum];

        for (int i = 0; i < itemsNum; i++) {
            photoUrls[i] = getItemUrl(i);
        }

        refLibListener.get().onClickPhoto(photoUrls, position);
    }
}
