/*
 * Serializable holder of five relationship flags, each mapped by Gson to a snake_case JSON key.
 * They are boxed Booleans, so a key missing from the JSON leaves the field null instead of false,
 * and callers must compare against Boolean.TRUE as UserObject.isEnemy does.
 */
package org.alrirex.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class FriendshipStatus implements Serializable
{
    @SerializedName("invited_me")
    @Expose
    private Boolean invitedMe;

    @SerializedName("my_invite")
    @Expose
    private Boolean myInvite;

    @SerializedName("is_best")
    @Expose
    private Boolean isBest;

    @SerializedName("is_enemy")
    @Expose
    private Boolean isEnemy;

    @SerializedName("is_friend")
    @Expose
    private Boolean isFriend;


    public Boolean getInvitedMe() {
        return invitedMe;
    }

    public Boolean getMyInvite() {
        return myInvite;
    }

    public Boolean getIsBest() {
        return isBest;
    }

    public Boolean getIsEnemy() {
        return isEnemy;
    }

    public Boolean getIsFriend() {
        return isFriend;
    }

    public void setInvitedMe(Boolean invitedMe) {
        this.invitedMe = invitedMe;
    }

    public void setMyInvite(Boolean myInvite) {
        this.myInvite = myInvite;
    }

    public void setIsBest(Boolean isBest) {
        this.isBest = isBest;
    }

    public void setIsEnemy(Boolean isEnemy) {
        this.isEnemy = isEnemy;
    }

    public void setIsFriend(Boolean isFriend) {
        this.isFriend = isFriend;
    }
}
