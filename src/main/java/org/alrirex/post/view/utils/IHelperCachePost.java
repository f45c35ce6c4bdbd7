/*
 * Contract for a post screen's row source: position-based readers of the composed rows,
 * composeData to rebuild them, a single listener hook, and operations to clear, update and delete
 * comments.
 */
package org.alrirex.post.view.utils;

import org.alrirex.post.model.ModelComment;
import org.alrirex.post.model.ModelCommentBanner;

public interface IHelperCachePost {

    int getItemType(int position);

    long getItemId(int position);

    /**
     * In HelperCachePost, the readers return defaults until this has run.
     */
    void composeData();

    int getItemsNum();

    int getItemsPhotosNum();

    String getItemPhotoUrl(int position);

    String getItemTitleCard(int position);

    String getItemBodyCard(int position);

    String getPostBackgroundCard(int position);

    int getTextColorCard(int position);

    ModelComment getComment(int position);

    void addListener(IHelperCachePostListener listener);

    int getCommentsNum(int position);

    ModelCommentBanner getBanner(int position);

    void clearComments();

    void updateComment(ModelComment item);

    void deleteComment(long commentId);
}
