/*
 * Declares the cache for one comment thread, a root comment with its answers; getUsername and
 * getCommentParentId, which the implementation marks @Override, come from the
 * IHelperAnswerCommentsProvider supertype.
 */
package org.alrirex.post.controller.data.memorycache;

import java.util.ArrayList;

import org.alrirex.model.IUser;
import org.alrirex.post.controller.data.memorycache.listener.ICacheCommentAnswersListener;
import org.alrirex.post.model.ModelComment;
import org.alrirex.post.view.utils.IHelperAnswerCommentsProvider;

public interface ICacheCommentAnswers extends IHelperAnswerCommentsProvider {

    void addListener(ICacheCommentAnswersListener listener);

    void setData(ModelComment rootComment, ArrayList<ModelComment> answers);

    void clearCache();

    void updateComment(ModelComment comment);

    void deleteComment(long commentId);

    IUser getUser(long userId);

    ArrayList<ModelComment> getComments();

}
