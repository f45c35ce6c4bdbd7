/*
 * Remembers which photo is being viewed: a post id, a photo position, and a comment id when the
 * photo belongs to a comment.
 */
package org.alrirex.livebroadcast.controller.data.memorycache;

public class CachePhotos implements ICachePhotos {

    private long postId;
    /**
     * Boxed so that null can mark a photo of the post itself; the three-argument set boxes the id,
     * and the two-argument set clears it.
     */
    private Long commentId;
    private int positionPhoto;

    @Override
    public void set(long postId, long commentId, int photoPosition) {
        this.postId = postId;
        this.commentId = commentId;
        this.positionPhoto = photoPosition;
    }

    @Override
    public Long getCommentId() {
        return commentId;
    }

    @Override
    public int getPhotoPosition() {
        return positionPhoto;
    }

    @Override
    public long getPostId() {
        return postId;
    }

    @Override
    public void set(long postId, int photoPosition) {
        this.commentId = null;
        this.postId = postId;
        this.positionPhoto = photoPosition;
    }

}
