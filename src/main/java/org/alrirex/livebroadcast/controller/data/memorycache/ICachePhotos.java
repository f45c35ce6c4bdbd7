/*
 * Declares a holder for the photo being viewed, with a set overload that leaves out the comment
 * id.
 */
package org.alrirex.livebroadcast.controller.data.memorycache;

public interface ICachePhotos {

    void set(long postId, long commentId, int position);
    Long getCommentId();
    int getPhotoPosition();
    long getPostId();

    void set(long postId, int position);
}
