/*
 * Contract to block a post, identified by its post id and owner id.
 */
package com.calvedex.baby_ru.controllers.data.repository;

public interface IRepositoryPostBlock {

    void request(long postId, long ownerId);
}
