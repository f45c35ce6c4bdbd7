/*
 * Contract to search the posts of one community by text, filter and order.
 */
package com.calvedex.baby_ru.controllers.data.repository;

public interface IRepositoryCommunityPostsSearch {

    void request(String text, String filter, String order, long communityId);
}
