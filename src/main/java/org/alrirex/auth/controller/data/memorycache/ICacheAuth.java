/*
 * Contract for the auth cache. It covers persisted profile data (device id, token, social login,
 * user status, pregnancy week and day, name, email, city and children), a city list kept in
 * memory, listener registration, and the selected child id and gender for adding a child. In
 * CacheAuth, writes to profile data are saved to storage, and changes to children, pregnancy dates
 * and the city list reach registered listeners.
 */
package org.alrirex.auth.controller.data.memorycache;

import java.util.ArrayList;

import org.alrirex.auth.controller.data.memorycache.callback.ICacheAuthListener;
import org.alrirex.auth.model.ChildAuth;
import org.alrirex.auth.model.ModelCity;
import org.alrirex.model.UserObject;

public interface ICacheAuth {

    /**
     * In CacheAuth this returns the stored site code, while getSiteMailru, getSiteVk and getSiteFb
     * return the fixed codes 1, 2 and 3.
     */
    int getSiteSocial();

    String getDeviceId();
    void setDeviceId(String deviceId);

    /**
     * In CacheAuth each status setter sets all three status flags and resets the pregnancy week
     * and day to -1.
     */
    void setUserPlanning();
    void setUserPregnant();
    void setUserStatusMother();

    /**
     * In CacheAuth this writes week and day together and does nothing when both already match.
     */
    void setPregnant(int week, int day);
    String getUserName();
    void setUsername(String name);
    int getUserPregnantWeeks();
    int getUserPregnantDays();

    ChildAuth getChild(int index);
    int getPregnancyStatus();

    ArrayList<ChildAuth> getUserChilds();

    long getUserCityId();
    String getUserPhoto(int index);
    void setCity(String name);
    int getChildGenderSelected();

    boolean isUserStatusPlanning();
    UserObject getUser();
    void setUserSocial(UserObject user, String token, boolean isSocial, int socialType);
    boolean isUserStatusMother();
    String getToken();
    void setUserPregnantWeek(int value);
    void setUserPregnantDay(int value);
    boolean isLoginSocial();

    String getUserEmail();
    void setUserDetails(String name, String email);

    boolean isPregnantStatusSet();
    void resetPregnancyDate();
    int getChildsNum();
    String getChildName(int index);
    int getChildGender(int index);
    long getChildBirth(int index);
    boolean isChildMale(int index);
    /**
     * Children can be removed by position here or by id further down.
     */
    void removeChild(int index);
    void addChild(ChildAuth child);
    ArrayList<String> getCityList();
    void setCityList(ArrayList<ModelCity> cities);
    void addListener(ICacheAuthListener listener);
    int getCityListNum();
    String getCityName(int index);
    long getCityid(int index);
    String getUserCity();
    String getCityDefault();
    String getChildId(int index);

    boolean isStatusValid();
    boolean isCitySelected();
    /**
     * In CacheAuth these selection values stay in memory only.
     */
    void setChildAddGender(int value);
    void setChildSelected(String id);
    void removeChild(String id);
    String getChildIdSelected();
    ChildAuth getChild(String id);
    void editChild(String id, String name, int gender, long birth, String photo);
    boolean isUserStatusPregnant();

    void resetCache();
    int getSiteMailru();
    int getSiteVk();
    int getSiteFb();
    void resetChildGenderSelected();
    void resetChildIdSelected();

    void setUserStatusMotherPregnant();
    void setUserStatusMotherPlanning();
}
