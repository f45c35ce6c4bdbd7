/*
 * Mutable holder for the result of authentication: the user, the token, the device id, a
 * social-login flag with its site number, and a list of children added one at a time.
 */
package org.alrirex.auth.model;

import java.util.ArrayList;

import org.alrirex.model.UserObject;

public class ModelAuth {

    /**
     * Stays null until the first addChild call, so getChilds returns null rather than an empty
     * list when no child was added.
     */
    private ArrayList<ChildAuth> childs;
    private String deviceId;
    private boolean isSocial;
    private int socialSite;
    private String token;
    private UserObject user;


    public ModelAuth(){
        // Same as the boolean default; socialSite is likewise left at 0.
        this.isSocial = false;
    }

    public void addChild(ChildAuth child){
        if(this.childs == null){
            this.childs = new ArrayList<>();
        }
        this.childs.add(child);
    }

    public ArrayList<ChildAuth> getChilds() {
        return childs;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public int getSocialSite() {
        return socialSite;
    }

    public String getToken() {
        return token;
    }

    public UserObject getUser() {
        return user;
    }

    public boolean isSocial() {
        return isSocial;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setSocial(boolean social) {
        isSocial = social;
    }

    public void setSocialSite(int socialSite) {
        this.socialSite = socialSite;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setUser(UserObject user) {
        this.user = user;
    }
}
