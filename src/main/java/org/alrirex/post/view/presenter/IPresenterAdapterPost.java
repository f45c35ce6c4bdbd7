/*
 * Contract for the presenter behind the post list adapter. It reports the item count, ids and view
 * types by position, classifies a view type with the is* checks, and requests more data as
 * positions are bound.
 */
package org.alrirex.post.view.presenter;

import org.alrirex.post.view.presenter.listener.IPresenterAdapterPostListener;

public interface IPresenterAdapterPost {

    void setListener(IPresenterAdapterPostListener listener);

    boolean isPostText(int itemId);

    boolean isTGB(int itemId);

    boolean isBanner(int itemId);

    boolean isComment(int itemId);

    boolean isCommentCount(int itemId);

    boolean isPostFooter(int itemId);

    boolean isPostAuthor(int itemId);

    boolean isPostColored(int itemId);

    int getItemViewType(int itemId);

    long getItemId(int position);

    int getItemsNum();

    void onDataRequest(int itemsPrevious);


    interface Listener {
        void updateReaction(long id, int reactionId);
    }
}
