/*
 * Logs footer events for one post through the library listener: a bookmark tap logs the post id,
 * and the first onCreateView logs a shown event with whether the post is text-only. Reactions are
 * ignored here.
 */
package org.alrirex.post.view.presenter;

import java.lang.ref.WeakReference;

import javax.inject.Inject;

import org.alrirex.post.ILibPostListener;
import org.alrirex.post.LibPost;
import org.alrirex.post.controller.data.memorycache.ICachePost;

public class PresenterPostFooter implements IPresenterPostFooter {


    @Inject
    WeakReference<ILibPostListener> refLibListener;
    @Inject
    ICachePost cachePost;

    /**
     * Per presenter instance, so a recreated view on the same presenter does not log shown twice.
     */
    private boolean tracked ;

    public PresenterPostFooter(String id) {
        LibPost.getPostSingleComponent(id)
                .inject(this);

        tracked = false;
    }

    @Override
    public void onBookmark() {
        refLibListener.get().logBookmark(cachePost.getPostId());
    }

    @Override
    public void onReaction(Integer reaction) {
    }

    @Override
    public void onCreateView() {
        if (!tracked) {
            // The flag is set after the log call, so the shown event is recorded once per
            // presenter.
            refLibListener.get().logShown(cachePost.isPostText());
            tracked = true;
        }
    }
}
