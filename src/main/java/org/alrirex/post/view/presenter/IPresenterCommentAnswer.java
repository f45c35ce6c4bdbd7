/*
 * Contract for the comment-answers screen's presenter. The screen passes ids and its listener
 * through set. It forwards ad view creation, comment refreshes, single-comment updates, resume and
 * post clicks. It also obtains a comments provider and an update listener to pass on.
 */
package org.alrirex.post.view.presenter;

import android.content.Context;
import android.view.View;

import org.alrirex.post.model.ModelComment;
import org.alrirex.post.view.presenter.listener.IPresenterCommentAnswerListener;
import org.alrirex.post.view.ui.activity.ActivityCommentAnswers;
import org.alrirex.post.view.utils.IHelperAnswerCommentsProvider;
import org.alrirex.post.view.utils.IListenerCommentsUpdate;

public interface IPresenterCommentAnswer {

    void onCreateViewAd(View rootView);

    /**
     * Supplies the post id, author id, comment id, parent comment id and listener this presenter
     * works with.
     */
    void set(Context context, long postId, long authorId, String commentId, String commentParentId, IPresenterCommentAnswerListener listener);

    void updateComments();

    void updateComment(ModelComment commentUpdated);

    void onClickPost();

    IHelperAnswerCommentsProvider getCommentsHelper();

    void onResume(ActivityCommentAnswers activity);

    IListenerCommentsUpdate getListenerCommentsUpdate();
}
