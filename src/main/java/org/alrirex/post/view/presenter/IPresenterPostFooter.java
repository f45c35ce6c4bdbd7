/*
 * Contract for the post footer presenter: view creation, reactions and bookmarking.
 */
package org.alrirex.post.view.presenter;

public interface IPresenterPostFooter {

    void onCreateView();

    void onReaction(Integer reactionId);

    void onBookmark();

}
