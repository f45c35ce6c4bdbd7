/*
 * Contract for the post screen's presenter. The screen registers a listener and forwards view
 * creation, resume and reaction changes. It also obtains a comments provider and a comment-update
 * listener that it can hand on to other parts.
 */
package org.alrirex.post.view.presenter;

import android.content.Context;

import org.alrirex.post.view.presenter.listener.IPresenterActivityPostListener;
import org.alrirex.post.view.ui.activity.ActivityPost;
import org.alrirex.post.view.utils.IHelperAnswerCommentsProvider;
import org.alrirex.post.view.utils.IListenerCommentsUpdate;

public interface IPresenterActivityPost {

    void setListener(IPresenterActivityPostListener listener);

    void onResume(ActivityPost activityPost);

    void onCreateView(Context context);

    void onReactionUpdate(long id, int reactionId);

    IHelperAnswerCommentsProvider getCommentsHelper();

    IListenerCommentsUpdate getListenerCommentAdded();
}
