/*
 * Item-level actions a community row reports, each identified by community id.
 */
package com.calvedex.baby_ru.components.communities;

public interface CommunityItemCallback {

    void onItemClicked(long id);

    void onJoinClicked(long id);

    void onLeaveClicked(long id);
}
