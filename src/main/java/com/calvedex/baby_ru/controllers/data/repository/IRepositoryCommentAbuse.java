/*
 * Contract to send a complaint about a photo comment, with a reason code and text.
 */
package com.calvedex.baby_ru.controllers.data.repository;

public interface IRepositoryCommentAbuse {

    void request(
            long ownerId, long userId, long photoId, long commentId, int reason, String text);
}
