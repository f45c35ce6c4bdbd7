/*
 * Shows the author header of a post and forwards header taps to the library listener. setData
 * reads every value from the injected post cache when it binds, so the cache must already hold the
 * post. HelperPostHeader owns the header views and calls back into ListenerPostHeader.
 * ListenerPostHeader turns each tap into a listener call, with ids read from the same cache.
 */
package org.alrirex.post.view.ui.adapter.viewholder.post;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import java.lang.ref.WeakReference;

import javax.inject.Inject;

import org.alrirex.appshareddata.view.adapter.ViewHolder;
import org.alrirex.appshareddata.view.util.HelperChildAge;
import org.alrirex.post.ILibPostListener;
import org.alrirex.post.LibPost;
import org.alrirex.post.R;
import org.alrirex.post.controller.data.memorycache.ICachePost;
import org.alrirex.postshared.ChildData;
import org.alrirex.postshared.CommunityObject;
import org.alrirex.postshared.HelperPostHeader;
import org.alrirex.postshared.PostHeaderListener;

public class ViewHolderPostAuthor extends ViewHolder {

    private HelperPostHeader helperPostHeader;
    /**
     * One instance is made per holder and passed into every ChildData built in setData.
     */
    private HelperChildAge helperChildAge;
    @Inject
    ICachePost cachePost;
    @Inject
    WeakReference<ILibPostListener> refLibPostListener;

    public ViewHolderPostAuthor(ViewGroup parent, String componentKey) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.view_post_inner_author, parent, false));

        // This fills cachePost and refLibPostListener, which both setData and the header callbacks
        // read.
        LibPost.getPostSingleComponent(componentKey).inject(this);

        helperPostHeader = new HelperPostHeader();
        helperPostHeader.init(itemView, new ListenerPostHeader());
        helperChildAge = new HelperChildAge();
    }

    @Override
    public void setData(int pos) {
        // The pos argument is ignored because every value comes from the cache's single post. The
        // fourth argument is true only when the listener's token is neither null nor empty. A
        // community object is built only for community posts, otherwise null is passed.
        helperPostHeader.updateData(
            cachePost.getUserAvatar(),
            cachePost.getUserName(),
            cachePost.getUserCity(),
            !TextUtils.isEmpty(refLibPostListener.get().getToken()),
            cachePost.isPostFromCommunity() ? new CommunityObject(
                cachePost.getCommunityTitle(),
                cachePost.getCommunityUsersNum(),
                cachePost.getCommunityAvatar()) : null,
            new ChildData(
                cachePost.getUserChilds(),
                cachePost.isUserPregnant(),
                cachePost.isUserPlanning(),
                cachePost.getUserDatePregnancy(),
                helperChildAge)
        );
    }

    /**
     * Each callback reads its ids from the cache at tap time, so a tap always uses the cache's
     * current post.
     */
    private class ListenerPostHeader implements PostHeaderListener{

        @Override
        public void onClickMore() {
            // Passes the post id, the author id, the post text and the post URL, all from the
            // cache.
            refLibPostListener.get().onClickPostMore(cachePost.getPostId(), cachePost.getUserId(), cachePost.getPost().getText(), cachePost.getPostUrl());
        }

        @Override
        public void onClickUser() {
            refLibPostListener.get().onClickUser(cachePost.getUserId());
        }

        @Override
        public void onClickCommunity() {
            refLibPostListener.get().onClickCommunity(cachePost.getCommunityId());
        }
    }
}
