/*
 * Contract to share an item with friends, given user ids, a share id and a type id.
 */
package com.calvedex.baby_ru.controllers.data.repository;

import java.util.ArrayList;

public interface IRepositoryPostShareFriend {

    void request(String userIds, ArrayList<String> userIdsShare, long shareId, long idType);
}
