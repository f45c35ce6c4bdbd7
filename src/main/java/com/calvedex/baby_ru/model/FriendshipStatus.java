/*
 * Serializable holder for five friendship flags read by Gson from snake_case keys. UserObject
 * keeps one of these and is Serializable itself, so this type must stay Serializable for a
 * UserObject to serialise. @Expose only takes effect when Gson is built to skip fields lacking it;
 * with a plain Gson every field here is mapped anyway.
 */
package com.calvedex.baby_ru.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class FriendshipStatus implements Serializable {

    /**
     * Boxed Boolean, so each flag has three states: true, false, or null when the key was absent
     * or null in the JSON. Unboxing a null getter result into a boolean throws
     * NullPointerException, so callers must check for null first.
     */
    @Expose
    @SerializedName("is_friend")
    private Boolean isFriend;
    @Expose
    @SerializedName("is_best")
    private Boolean isBest;
    @Expose
    @SerializedName("is_enemy")
    private Boolean isEnemy;
    @Expose
    @SerializedName("invited_me")
    private Boolean invitedMe;
    @Expose
    @SerializedName("my_invite")
    private Boolean myInvite;

    /**
     *
     * @return
     * The isFriend
     */
    public Boolean getIsFriend() {
        return isFriend;
    }

    /**
     *
     * @param isFriend
     * The is_friend
     */
    public void setIsFriend(Boolean isFriend) {
        this.isFriend = isFriend;
    }

    /**
     *
     * @return
     * The isBest
     */
    public Boolean getIsBest() {
        return isBest;
    }

    /**
     *
     * @param isBest
     * The is_best
     */
    public void setIsBest(Boolean isBest) {
        this.isBest = isBest;
    }

    /**
     *
     * @return
     * The isEnemy
     */
    public Boolean getIsEnemy() {
        return isEnemy;
    }

    /**
     *
     * @param isEnemy
     * The is_enemy
     */
    public void setIsEnemy(Boolean isEnemy) {
        this.isEnemy = isEnemy;
    }

    /**
     *
     * @return
     * The invitedMe
     */
    public Boolean getInvitedMe() {
        return invitedMe;
    }

    /**
     *
     * @param invitedMe
     * The invited_me
     */
    public void setInvitedMe(Boolean invitedMe) {
        this.invitedMe = invitedMe;
    }

    /**
     *
     * @return
     * The myInvite
     */
    public Boolean getMyInvite() {
        return myInvite;
    }

    /**
     *
     * @param myInvite
     * The my_invite
     */
    public void setMyInvite(Boolean myInvite) {
        this.myInvite = myInvite;
    }

}
