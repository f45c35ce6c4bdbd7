/*
 * Exposes the title, text, photo flag and links of one post to a view holder by reading each one
 * from the post cache injected for the post id. Nothing is stored here, so every call reflects the
 * cache's current state.
 */
package org.alrirex.post.view.presenter;

import java.util.ArrayList;

import javax.inject.Inject;

import org.alrirex.post.LibPost;
import org.alrirex.post.controller.data.memorycache.ICachePost;
import org.alrirex.post.model.LinkData;

public class PresenterPostViewHolder implements IPresenterPostViewHolder {

    @Inject
    ICachePost cachePost;

    public PresenterPostViewHolder(String id) {
        LibPost.getPostSingleComponent(id)
                .inject(this);
    }

    @Override
    public String getTitle() {
        return cachePost.getTitle();
    }

    @Override
    public String getText() {
        return cachePost.getText();
    }

    @Override
    public boolean isPhotoExist() {
        return cachePost.isPhotoExist();
    }

    @Override
    public ArrayList<LinkData> getLinks() {
        // Returns the cache's list as it comes, with no copy made here.
        return cachePost.getPostLinks();
    }
}
