/*
 * Contract for the comment edit screen's presenter. Done receives the edited text together with
 * the post, user, comment and parent ids and a timestamp. Cancel receives both the current text
 * and the original text.
 */
package org.alrirex.post.view.presenter;

import android.view.View;

import org.alrirex.post.view.presenter.listener.IPresenterCommentEditListener;
import org.alrirex.post.view.ui.activity.ActivityCommentEdit;

public interface IPresenterCommentEdit {

    void onResume(ActivityCommentEdit activity);

    void onCreate();

    void onViewInit(View rootView, long userId);

    void setListener(IPresenterCommentEditListener listener);

    void onClickDone(String text, long postId, long userId, long commentId, long parentId, long timestamp);

    void onClickCancel(String text, String originalText);
}
