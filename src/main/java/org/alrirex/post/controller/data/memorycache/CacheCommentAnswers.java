/*
 * Holds one comment thread in memory as a single list, with the root comment at index 0 after
 * setData and its answers after it. Every change calls notifyListeners, which tells the one weakly
 * held listener to reload: setData, clearCache, and any updateComment or deleteComment that finds
 * its id. Lookups by comment id or user id scan the list in order and return the first match, or
 * null or zero when nothing is stored or found.
 */
package org.alrirex.post.controller.data.memorycache;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import org.alrirex.model.IUser;
import org.alrirex.post.controller.data.memorycache.listener.ICacheCommentAnswersListener;
import org.alrirex.post.model.ModelComment;

public class CacheCommentAnswers implements ICacheCommentAnswers {
    /**
     * Only one listener is kept, so each addListener call replaces the previous one; a listener
     * that has been garbage collected is skipped without error.
     */
    private WeakReference<ICacheCommentAnswersListener> refListener;
    private ArrayList<ModelComment> data;

    public CacheCommentAnswers(String id) {
    }

    @Override
    public void addListener(ICacheCommentAnswersListener listener) {
        refListener = new WeakReference<>(listener);
    }

    @Override
    public void setData(ModelComment rootComment, ArrayList<ModelComment> answers) {
        // A new list is built on every call, so earlier contents are dropped rather than merged;
        // for example, root 5 with answers [7, 9] gives [5, 7, 9].
        data = new ArrayList<>();
        data.add(rootComment);
        data.addAll(answers);
        notifyListeners();
    }

    @Override
    public void clearCache() {
        data = null;
        notifyListeners();
    }

    @Override
    public void updateComment(ModelComment comment) {
        if (data != null && !data.isEmpty()) {
            for (int i = 0; i < data.size(); i++) {
                if (data.get(i).getId() == comment.getId()) {
                    // The whole object is swapped in, not just its text, and only the first item
                    // with that id is replaced; with no match no listener is notified.
                    data.set(i, comment);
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
                    // The root sits in the same list, so a matching id removes it like any answer.
                    data.remove(i);
                    notifyListeners();
                    return;
                }
            }
        }
    }

    @Override
    public IUser getUser(long userId) {
        if (data == null) {
            return null;
        }

        for (ModelComment comment : data) {
            if (comment.getUserId() == userId) {
                return comment.getUser();
            }
        }

        return null;
    }

    private void notifyListeners() {
        if (refListener != null && refListener.get() != null) {
            refListener.get().onDataUpdate();
        }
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

        for (ModelComment comment : data) {
            if (comment.getId() == commentId) {
                return comment;
            }
        }

        return null;
    }

    @Override
    public long getCommentParentId(long commentId) {
        ModelComment comment = getCommentById(commentId);
        // Zero stands for a comment that was not found, which callers cannot tell apart from a
        // stored parent id of zero.
        return comment == null ? 0 : comment.getParentId();
    }

    @Override
    public ArrayList<ModelComment> getComments() {
        // Returns the live list, so callers' changes to it notify no one; it is null before
        // setData and after clearCache.
        return data;
    }
}
