/*
 * Wraps a UserObject and forwards each getter to it, exposing name, pregnancy text, city and
 * avatar as title, pregnancy, location and avatar URL. A null user makes each getter throw
 * NullPointerException.
 */
package org.alrirex.chat.model;

import org.alrirex.postshared.ChildData;

public class UserObjectSelectable {

    private UserObject user;

    public UserObjectSelectable(UserObject user)
    {
        this.user = user;
    }

    public String getTitle() {
        return user.getName();
    }

    public String getPregnancy() {
        return user.getPregnancyText();
    }

    public String getLocation() {
        return user.getCityName();
    }

    public String getAvatarUrl() {
        return user.getAvatar();
    }

    public boolean isOnline() {
        return user.isOnline();
    }

    public ChildData getChildData() {
        return user.getChildData();
    }

    public long getId()
    {
        return user.getId();
    }
}
