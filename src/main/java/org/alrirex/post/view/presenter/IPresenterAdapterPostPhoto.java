/*
 * Contract for a photo list presenter: item count, the URL at each position, and image clicks.
 */
package org.alrirex.post.view.presenter;

public interface IPresenterAdapterPostPhoto {
    String getItemUrl(int position);

    int getItemsNum();

    void onClickImage(int position);
}
