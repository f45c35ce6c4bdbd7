/*
 * Contract that supplies a post item's title, text, whether a photo exists, and its links.
 */
package org.alrirex.post.view.presenter;

import java.util.ArrayList;

import org.alrirex.post.model.LinkData;

public interface IPresenterPostViewHolder {
    String getTitle();

    String getText();

    boolean isPhotoExist();

    ArrayList<LinkData> getLinks();
}
