/*
 * Builds and serves the row list of one post screen from two injected memory caches, one for the
 * post and one for its comments. The constructor injects both caches through the component for the
 * given post key, then registers inner listeners on them. After that, any cache update reruns
 * composeData, which rebuilds the list and calls onUpdate on the single weakly held listener.
 * Position-based readers return null, 0 or TYPE_UNKNOWN until the first composition. Reaction
 * changes skip recomposition and forward the post id and selected reaction straight to the
 * listener.
 */
package org.alrirex.post.view.utils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import javax.inject.Inject;

import org.alrirex.post.LibPost;
import org.alrirex.post.controller.data.memorycache.CachePost;
import org.alrirex.post.controller.data.memorycache.ICachePost;
import org.alrirex.post.controller.data.memorycache.ICachePostComments;
import org.alrirex.post.controller.data.memorycache.listener.ICachePostCommentsListener;
import org.alrirex.post.controller.data.memorycache.listener.ICachePostListener;
import org.alrirex.post.model.ModelComment;
import org.alrirex.post.model.ModelCommentBanner;
import org.alrirex.post.model.ModelCommentBase;
import org.alrirex.post.model.PostItemAuthor;
import org.alrirex.post.model.PostItemBase;
import org.alrirex.post.model.PostItemComment;
import org.alrirex.post.model.PostItemCommentBanner;
import org.alrirex.post.model.PostItemCommentCount;
import org.alrirex.post.model.PostItemFooter;
import org.alrirex.post.model.PostItemHeader;
import org.alrirex.post.model.PostItemTGB;

public class HelperCachePost implements IHelperCachePost {

    @Inject
    ICachePost cachePost;
    @Inject
    ICachePostComments cachePostComments;

    private ArrayList<PostItemBase> data;
    /**
     * Weak, so the caller must keep its own strong reference to the listener.
     */
    private WeakReference<IHelperCachePostListener> refListener;

    private final ListenerComments listenerComments;
    private final ListenerPost listenerPost;

    public HelperCachePost(String postKey) {
        // Injection must come first, because both cache fields stay null until this call and the
        // addListener calls below would throw NullPointerException.
        LibPost.getPostSingleComponent(postKey).inject(this);

        listenerComments = new ListenerComments();
        cachePostComments.addListener(listenerComments);

        listenerPost = new ListenerPost();
        cachePost.addListener(listenerPost);
    }

    @Override
    public int getItemType(int position) {
        // Before composition every position reports TYPE_UNKNOWN, code 0. After it, the position
        // must be below getItemsNum or ArrayList throws IndexOutOfBoundsException.
        return data == null ? PostTypeModel.TYPE_UNKNOWN.getType() : data.get(position).getType();
    }

    @Override
    public long getItemId(int position) {
        return data == null ? position : data.get(position).getId();
    }

    @Override
    public void composeData() {
        // A new list on each call keeps rows from piling up across repeated cache updates.
        data = new ArrayList<>();

        data.add(new PostItemAuthor(PostTypeModel.TYPE_AUTHOR, cachePost.getPost()));

        // Any post type other than CachePost.TYPE_POST_COLORED falls back to the text header, so
        // an unrecognised type still gets the text row code.
        data.add(new PostItemHeader(cachePost.getPostType() == CachePost.TYPE_POST_COLORED ? PostTypeModel.TYPE_POST_COLORED : PostTypeModel.TYPE_POST_TEXT, cachePost.getPost()));
        data.add(new PostItemFooter(PostTypeModel.TYPE_FOOTER));

        // The count row and comment rows appear only for a non-empty comment list. The count shown
        // comes from getCommentsNum, not from the list size.
        if (cachePostComments.getComments() != null && cachePostComments.getComments().size() > 0) {
            data.add(new PostItemCommentCount(PostTypeModel.TYPE_COMMENT_COUNT, cachePostComments.getCommentsNum()));
            for (ModelCommentBase i : cachePostComments.getComments()) {
                // Entries typed neither comment nor banner are dropped. The casts rely on the type
                // string matching the concrete class, or a ClassCastException follows.
                if ("comment".equals(i.getType())) {
                    data.add(new PostItemComment(PostTypeModel.TYPE_COMMENT, (ModelComment) i));
                }
                if ("banner".equals(i.getType())) {
                    data.add(new PostItemCommentBanner(PostTypeModel.TYPE_BANNER, (ModelCommentBanner) i));
                }
            }
        }

        // The TGB row goes last, and only after all comments have loaded. Example: three comments,
        // not all loaded, give seven rows; once loaded and with a TGB present, eight.
        if (cachePost.getTGB() != null && cachePostComments.isAllLoaded()) {
            data.add(new PostItemTGB(PostTypeModel.TYPE_TGB, cachePost.getTGB()));
        }

        notifyListeners();
    }

    private void notifyListeners() {
        if (refListener != null && refListener.get() != null) {
            refListener.get().onUpdate();
        }
    }

    private void notifyUpdateReactionListeners() {
        if (refListener != null && refListener.get() != null) {
            // No selected reaction is sent as -1; otherwise the value is unboxed.
            refListener.get().onUpdateReaction(cachePost.getPostId(), cachePost.getSelectedReaction() == null ? -1 : cachePost.getSelectedReaction());
        }
    }

    @Override
    public int getItemsNum() {
        return data == null ? 0 : data.size();
    }

    @Override
    public int getItemsPhotosNum() {
        PostItemHeader header = getHeader();
        return header == null ? 0 : header.getPhotosNum();
    }

    /**
     * Linear scan for the first row that is a PostItemHeader with either header code, returning
     * null before composition. Each card getter below repeats this scan.
     */
    private PostItemHeader getHeader() {
        if (data == null) {
            return null;
        }
        for (PostItemBase i : data) {
            if ((i.getType() == PostTypeModel.TYPE_POST_TEXT.getType() || i.getType() == PostTypeModel.TYPE_POST_COLORED.getType())) {
                if (i instanceof PostItemHeader) {
                    return (PostItemHeader) i;
                }
            }
        }
        return null;
    }

    @Override
    public String getItemPhotoUrl(int position) {
        PostItemHeader header = getHeader();
        // Here position is handed to the header as a photo index, not a list row.
        return header == null ? null : header.getPhoto(position);
    }

    @Override
    public String getItemTitleCard(int position) {
        // The position argument is not read here. The title comes from the single header row, as
        // do body, background and text color below.
        PostItemHeader header = getHeader();
        return header == null ? null : header.getTitle();
    }

    @Override
    public String getItemBodyCard(int position) {
        PostItemHeader header = getHeader();
        return header == null ? null : header.getBody();
    }

    @Override
    public String getPostBackgroundCard(int position) {
        PostItemHeader header = getHeader();
        return header == null ? null : header.getBackgroundCard();
    }

    @Override
    public int getTextColorCard(int position) {
        PostItemHeader header = getHeader();
        return header == null ? 0 : header.getTextColor();
    }


    @Override
    public ModelComment getComment(int position) {
        // Checks bounds and row kind, so a wrong position yields null instead of an exception. The
        // count and banner readers below follow the same pattern, returning 0 and null.
        if (data != null &&
                position >= 0 &&
                position < data.size() &&
                data.get(position).getType() == PostTypeModel.TYPE_COMMENT.getType()) {
            return ((PostItemComment) data.get(position)).getComment();
        } else {
            return null;
        }
    }

    @Override
    public void addListener(IHelperCachePostListener listener) {
        refListener = new WeakReference<>(listener);
    }

    @Override
    public int getCommentsNum(int position) {
        if (data != null &&
                position >= 0 &&
                position < data.size() &&
                data.get(position).getType() == PostTypeModel.TYPE_COMMENT_COUNT.getType()) {
            return ((PostItemCommentCount) data.get(position)).getCommentsNum();
        } else {
            return 0;
        }
    }


    @Override
    public ModelCommentBanner getBanner(int position) {
        if (data != null &&
                position >= 0 &&
                position < data.size() &&
                data.get(position).getType() == PostTypeModel.TYPE_BANNER.getType()) {
            return ((PostItemCommentBanner) data.get(position)).getItem();
        } else {
            return null;
        }
    }

    @Override
    public void clearComments() {
        // Edits go straight to the comments cache. Rows here change only if that cache later calls
        // updateData.
        cachePostComments.clearCache();
    }

    @Override
    public void updateComment(ModelComment item) {
        cachePostComments.updateComment(item);
    }

    @Override
    public void deleteComment(long commentId) {
        cachePostComments.deleteComment(commentId);
    }


    private class ListenerComments implements ICachePostCommentsListener {

        @Override
        public void updateData() {
            composeData();
        }
    }


    private class ListenerPost implements ICachePostListener {

        @Override
        public void onUpdate() {
            composeData();
        }

        @Override
        public void onAnswerChange() {

        }

        @Override
        public void onUpdateReaction(long postId, int reaction) {
            notifyUpdateReactionListeners();
        }
    }
}
