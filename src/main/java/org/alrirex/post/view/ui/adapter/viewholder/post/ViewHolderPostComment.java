/*
 * Binds comment rows of a post by supplying the hooks of the base class. Comments are read,
 * updated and deleted through the cache helper, and an answer tap stores the comment id in the
 * post cache.
 */
package org.alrirex.post.view.ui.adapter.viewholder.post;

import android.view.ViewGroup;

import javax.inject.Inject;

import org.alrirex.post.INavigatorPost;
import org.alrirex.post.LibPost;
import org.alrirex.post.controller.data.memorycache.ICachePost;
import org.alrirex.post.controller.data.repository.IRepositoryPostComments;
import org.alrirex.post.model.ModelComment;
import org.alrirex.post.view.utils.IHelperCachePost;

public final class ViewHolderPostComment extends ViewHolderPostCommentBase
{

    @Inject
    INavigatorPost navigatorPost;
    @Inject
    ICachePost cachePost;
    @Inject
    IHelperCachePost helperCachePost;
    @Inject
    IRepositoryPostComments repositoryComments;

    public ViewHolderPostComment(ViewGroup parent, String componentKey)
    {
        // The fields these hooks use are injected only after super returns, so the hooks work only
        // once construction is finished.
        super(parent, componentKey);

        LibPost.getPostSingleComponent(componentKey).inject(this);
    }

    @Override
    protected ModelComment getComment(int pos)
    {
        return helperCachePost.getComment(pos);
    }

    @Override
    protected void onCommentUpdate(ModelComment comment)
    {
        helperCachePost.updateComment(comment);
    }

    @Override
    protected void onCommentDelete(long id)
    {
        helperCachePost.deleteComment(id);
    }

    @Override
    protected void onClickAnswer(long id)
    {
        // Only the id is stored in the cache here.
        cachePost.setAnswer(id);
    }
}
