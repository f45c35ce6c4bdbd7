/*
 * Declares the cache for a post's comment feed, with paged and single-comment adds, edits and
 * deletes, a running comment count and a flag for a fully loaded feed.
 */
package org.alrirex.post.controller.data.memorycache;

import java.util.List;

import org.alrirex.model.IUser;
import org.alrirex.post.controller.data.memorycache.listener.ICachePostCommentsListener;
import org.alrirex.post.model.ModelComment;
import org.alrirex.post.model.ModelCommentBase;
import org.alrirex.post.model.PostCommentsSort;
import org.alrirex.post.view.utils.IHelperAnswerCommentsProvider;

public interface ICachePostComments extends IHelperAnswerCommentsProvider {
    long getFirstComment();

    long getLastComment();

    /**
     * isAllLoaded turns true once a page reports showMore as zero; any sort other than New makes
     * CachePostComments order the page by time.
     */
    void addData(List<ModelCommentBase> list, int commentsNum, int showMore, PostCommentsSort sort);

    void addData(ModelCommentBase comment, long afterCommentId, PostCommentsSort sort);

    void addListener(ICachePostCommentsListener listener);

    void clearCache();

    IUser getUser(long userId);

    void updateComment(ModelComment comment);

    void deleteComment(long commentId);

    int getCommentsNum();

    boolean isAllLoaded();

    List<ModelCommentBase> getComments();
}
