/*
 * Implements INavigatorPost by starting or finishing the post activities with the Context supplied
 * by the library listener. The constructor injects itself from LibPost's static component, so a
 * NavigatorPost can only be built once that component exists. Every call reads the listener
 * through the weak reference instead of keeping a Context.
 */
package org.alrirex.post;

import android.content.Context;

import java.lang.ref.WeakReference;

import javax.inject.Inject;

import org.alrirex.post.view.ui.activity.ActivityCommentAnswers;
import org.alrirex.post.view.ui.activity.ActivityCommentEdit;
import org.alrirex.post.view.ui.activity.ActivityPost;

public class NavigatorPost implements INavigatorPost {

    @Inject
    WeakReference<ILibPostListener> refLibListener;

    public NavigatorPost() {
        LibPost.getComponent().inject(this);
    }

    @Override
    public void showPost(long communityId, long postId, int commentsType) {
        ActivityPost.start(refLibListener.get().getContext(), communityId, postId, commentsType);
    }

    @Override
    public void showPost(long communityId, long postId) {
        // The two-argument form always uses comments type 0.
        showPost(communityId, postId, 0);
    }

    @Override
    public void showPost(long communityId, long postId, long answerId, String answersTitle) {
        // An answer id of zero means there is no comment thread to open, so the plain post screen
        // is shown instead.
        if(answerId == 0) {
            showPost(communityId, postId);
            return;
        }

        ActivityCommentAnswers.start(refLibListener.get().getContext(), communityId, postId, answerId, answersTitle);
    }

    @Override
    public void finishView() {
        Context context = refLibListener.get().getContext();

        // Each of the three screen classes is asked to finish with the same context, in this
        // order.
        ActivityPost.finish(context);
        ActivityCommentAnswers.finish(context);
        ActivityCommentEdit.finish(context);
    }

    @Override
    public void showCommentEdit(long date, long postId, long userId, long commentId,
                                long parentCommentId, String userName, String userAvatar, String city,
                                String text, String userReply, String uuid) {
        ActivityCommentEdit.start(refLibListener.get().getContext(), date, postId, userId,
                commentId, parentCommentId, userName, userAvatar, city, text, userReply, uuid);
    }

}
