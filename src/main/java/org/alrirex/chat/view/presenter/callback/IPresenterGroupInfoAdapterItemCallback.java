/*
 * Declares setters for group info rows: a header with title, avatar, user count and invite flag; a
 * count with invite editability; a user entry with an admin flag; invite permission; and leave
 * type.
 */
package org.alrirex.chat.view.presenter.callback;

public interface IPresenterGroupInfoAdapterItemCallback {
    void setGroupInfo(String title, String avatar, int userNum, boolean invateEnabled);
    void setUserNumAndInvite(int numInGroup, boolean isInviteCanEdit);
    void setUser(String title, String subTitle, String status, boolean isAdmin);
    void setIsCanInvite(boolean isCanInvite);
    void setLeaveType(boolean isAdmin);
}
