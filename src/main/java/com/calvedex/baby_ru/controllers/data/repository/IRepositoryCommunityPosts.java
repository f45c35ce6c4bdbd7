/*
 * Contract to load community posts, filtered by rubric, sort order and filter.
 */
package com.calvedex.baby_ru.controllers.data.repository;

public interface IRepositoryCommunityPosts {

    void request(long communityId, Integer rubrik, String sort, String filter);
}
