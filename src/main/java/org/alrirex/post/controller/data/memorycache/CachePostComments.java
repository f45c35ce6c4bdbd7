/*
 * Keeps a post's loaded comment feed in memory as one list of ModelCommentBase items. Only items
 * whose type is "comment" are cast to ModelComment and searched by id or user. The list form of
 * addData appends pages and the single form inserts new comments; each change, including
 * clearCache and any update or delete that finds its id, notifies one weakly held listener.
 * Alongside the list it tracks a comment count, adjusted locally by single adds and deletes, and
 * the showMore value from the last page, which decides isAllLoaded.
 */
package org.alrirex.post.controller.data.memorycache;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.alrirex.model.IUser;
import org.alrirex.post.controller.data.memorycache.listener.ICachePostCommentsListener;
import org.alrirex.post.model.ModelComment;
import org.alrirex.post.model.ModelCommentBase;
import org.alrirex.post.model.PostCommentsSort;

public class CachePostComments implements ICachePostComments {
    private WeakReference<ICachePostCommentsListener> refListener;
    private List<ModelCommentBase> data;
    private int commentsNum;
    /**
     * -1 is the state before any page and after clearCache; only zero counts as fully loaded.
     */
    private int showMore = -1;

    public CachePostComments(String postId) {
    }

    @Override
    public long getFirstComment() {
        if (data != null && data.size() != 0) {
            // Only index 0 is checked, so a non-comment item in first place yields 0 even when
            // comments follow.
            if ("comment".equals(data.get(0).getType())) {
                return data.get(0).getId();
            }
        }
        return 0;
    }

    @Override
    public long getLastComment() {
        if (data != null && data.size() != 0) {
            // Scans from the end past non-comment items and returns 0 if the list holds no
            // comment.
            for (int i = data.size() - 1; i >= 0; i--) {
                if ("comment".equals(data.get(i).getType())) {
                    return data.get(i).getId();
                }
            }
        }
        return 0;
    }

    @Override
    public void addData(List<ModelCommentBase> comments, int commentsNum, int showMore, PostCommentsSort sort) {
        if (data == null) {
            data = new ArrayList<>();
        }

        if (sort != PostCommentsSort.New) {
            // For any order other than New, only the incoming page is sorted by ascending
            // timestamp, in the caller's own list; items already cached are not re-sorted.
            Collections.sort(comments, Comparator.comparing(ModelCommentBase::getTimestamp));
        }

        data.addAll(comments);
        // Each page overwrites the count and showMore with its own values rather than adding to
        // them.
        this.commentsNum = commentsNum;
        this.showMore = showMore;
        notifyListeners();
    }

    @Override
    public void addData(ModelCommentBase comment, long afterCommentId, PostCommentsSort sort) {
        if (data == null) {
            data = new ArrayList<>();
        }

        ModelComment afterComment = getCommentById(afterCommentId);
        // A reply goes directly after the comment it follows: with [A, B, C] and afterCommentId of
        // B, the list becomes [A, B, new, C]. When no such comment exists, the new one goes to the
        // end, or to the front under the New order.
        if (afterComment != null) {
            int pos = data.indexOf(afterComment);
            if (pos >= 0) {
                data.add(pos + 1, comment);
            }
        } else {
            if (sort != PostCommentsSort.New) {
                data.add(comment);
            } else {
                data.add(0, comment);
            }
        }
        // The local count rises by one for each added comment, so it keeps pace with the list
        // without loading a new page.
        commentsNum++;

        notifyListeners();
    }

    private void notifyListeners() {
        if (refListener != null && refListener.get() != null) {
            refListener.get().updateData();
        }
    }

    @Override
    public void addListener(ICachePostCommentsListener listener) {
        refListener = new WeakReference<>(listener);
    }

    @Override
    public void clearCache() {
        data = null;
        commentsNum = 0;
        showMore = -1;
        notifyListeners();
    }

    @Override
    public IUser getUser(long userId) {
        if (data == null) {
            return null;
        }

        for (ModelCommentBase item : data) {
            if ("comment".equals(item.getType())) {
                ModelComment comment = (ModelComment) item;
                if (comment.getUserId() == userId) {
                    return comment.getUser();
                }
            }
        }
        return null;
    }

    @Override
    public String getUsername(long commentId) {
        ModelComment comment = getCommentById(commentId);
        return comment == null ? null : comment.getUserName();
    }

    private ModelComment getCommentById(long commentId) {
        if (data == null) {
            return null;
        }

        for (ModelCommentBase item : data) {
            if (!"comment".equals(item.getType())) {
                continue;
            }
            ModelComment comment = (ModelComment) item;
            if (comment.getId() == commentId) {
                return comment;
            }
        }
        return null;
    }

    @Override
    public long getCommentParentId(long commentId) {
        ModelComment comment = getCommentById(commentId);
        return comment == null ? 0 : comment.getParentId();
    }

    @Override
    public void updateComment(ModelComment comment) {
        if(comment == null){
            return;
        }

        if (data != null && !data.isEmpty()) {
            for (int i = 0; i < data.size(); i++) {
                ModelCommentBase item = data.get(i);
                if (item.getId() == comment.getId()) {
                    if (item instanceof ModelComment) {
                        ((ModelComment) item).setText(comment.getText());
                    }
                    notifyListeners();
                    return;
                }
            }
        }
    }

    @Override
    public void deleteComment(long commentId) {
        if (data != null && !data.isEmpty()) {
            for (int i = 0; i < data.size(); i++) {
                if (data.get(i).getId() == commentId) {
                    data.remove(i);
                    // Only the first item with the id is removed, and the count drops by one with
                    // it.
                    commentsNum--;
                    notifyListeners();
                    return;
                }
            }
        }
    }

    @Override
    public int getCommentsNum() {
        return commentsNum;
    }

    @Override
    public boolean isAllLoaded() {
        return showMore == 0;
    }

    @Override
    public List<ModelCommentBase> getComments() {
        return data;
    }
}
