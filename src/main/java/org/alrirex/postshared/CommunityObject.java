/*
 * Immutable holder for a community's title, avatar string and member count, shown in a post
 * header.
 */
package org.alrirex.postshared;

public class CommunityObject {

    private String communityTitle;
    private String communityAvatar;
    private int communityUsersNum;

    /**
     * Arguments come in the order title, member count, avatar, which differs from the field order.
     */
    public CommunityObject(String communityTitle, int communityUsersNum, String communityAvatar) {
        this.communityTitle = communityTitle;
        this.communityUsersNum = communityUsersNum;
        this.communityAvatar = communityAvatar;
    }

    public String getCommunityAvatar() {
        return communityAvatar;
    }

    public String getCommunityTitle() {
        return communityTitle;
    }

    public int getCommunityUsersNum() {
        return communityUsersNum;
    }

}
