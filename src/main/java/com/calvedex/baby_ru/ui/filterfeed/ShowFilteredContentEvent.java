package com.calvedex.baby_ru.ui.filterfeed;

/**
 * Posted on the default EventBus when the feed filter changes: which feed to show (friends' or the filtered one),
 * and for a community feed the community.
 */
public class ShowFilteredContentEvent {

    private int filterType;
    private boolean friends;
    private int communityId;
    private String communityName;

    public void setFilterType(int filterType) {
        this.filterType = filterType;
    }

    public void setFriends(boolean friends) {
        this.friends = friends;
    }

    public void setCommunityId(int communityId) {
        this.communityId = communityId;
    }

    public void setCommunityName(String communityName) {
        this.communityName = communityName;
    }

    public int getFilterType() {
        return filterType;
    }

    public boolean isFriends() {
        return friends;
    }

    public int getCommunityId() {
        return communityId;
    }

    public String getCommunityName() {
        return communityName;
    }
}
