/*
 * Keeps the signed-in user's auth profile (device id, token, social flags, user status, pregnancy
 * week and day, name, email, city and children) in memory, loading it from the storage file on
 * first use and writing the whole model back after each change. Every method reaches the model
 * through checkData, so storage is read at most once until resetCache replaces the model, and an
 * empty model is used when nothing is stored. The city list and the child selection values are
 * held only in memory and are never saved. Changes to children, pregnancy dates and the city list
 * are announced to registered listeners, after the save where there is one.
 */
package org.alrirex.auth.controller.data.memorycache;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.HashMap;

import javax.inject.Inject;

import org.alrirex.auth.LibAuth;
import org.alrirex.auth.controller.data.memorycache.callback.ICacheAuthListener;
import org.alrirex.auth.model.ChildAuth;
import org.alrirex.auth.model.ModelAuth;
import org.alrirex.auth.model.ModelCity;
import org.alrirex.model.CityObject;
import org.alrirex.model.UserObject;
import org.alrirex.storage.FileEnum;
import org.alrirex.storage.ICacheStorage;

public class CacheAuth implements ICacheAuth {

    /**
     * Loaded lazily: null until checkData first runs, and replaced wholesale by resetCache.
     */
    private ModelAuth data;
    /**
     * Set only by setCityList; while it is null, lookups by name or index fall back to 0, null or
     * an empty string.
     */
    private ArrayList<ModelCity> cityList;

    /**
     * Must be filled before any accessor runs, because checkData and saveData both go through it;
     * the constructor requests injection for that reason.
     */
    @Inject
    ICacheStorage cacheStorage;

    /**
     * Created on the first addListener call and keyed by the listener's class name, so registering
     * a second listener of the same class replaces the first.
     */
    private HashMap<String, ICacheAuthListener> listeners;

    public CacheAuth() {
        LibAuth.getComponent().inject(this);
    }

    /**
     * Reads from storage only while nothing is in memory, then falls back to a new empty ModelAuth
     * if storage had nothing, so callers never get null. Once loaded, later calls return the same
     * object and do not touch storage.
     */
    private ModelAuth checkData() {
        if (data==null) {
            data = cacheStorage.readFile(FileEnum.CACHE_AUTH, ModelAuth.class);
        }
        if (data==null) {
            data = new ModelAuth();
        }
        return data;
    }

    @Override
    public String getDeviceId() {
        return checkData().getDeviceId();
    }

    // 0 - none, 1 - planning, 2 - pregnant
    @Override
    public int getPregnancyStatus() {

        if (checkData().getUser() == null) {
            return 0;
        }

        // Planning is tested before pregnant, so a user with both flags set reports 1.
        if (checkData().getUser().isPlanning()) {
            return 1;
        }

        return (checkData().getUser().isPregnant()) ? 2 : 0;
    }

    @Override
    public int getSiteSocial() {
        return checkData().getSocialSite();
    }

    @Override
    public int getUserPregnantDays() {
        // Returns -1 when there is no user; the status setters also store -1 here through
        // resetPregnancyDate.
        return (checkData().getUser() == null) ? -1 : checkData().getUser().getCurrent_day();
    }

    @Override
    public void setDeviceId(String deviceId) {
        checkData().setDeviceId(deviceId);
        saveData();
    }

    @Override
    public boolean isUserStatusMother() {
        return checkData().getUser() != null && checkData().getUser().isMother();
    }

    @Override
    public boolean isUserStatusPlanning() {
        return checkData().getUser() != null && checkData().getUser().isPlanning();
    }

    @Override
    public boolean isLoginSocial() {
        return checkData().isSocial();
    }

    @Override
    public void setUserSocial(UserObject user, String token, boolean social, int socialSite) {

        // Replaces the social flag, user, token and site together and saves once, so they are
        // persisted as one change.
        checkData().setSocial(social);
        checkData().setUser(user);
        checkData().setToken(token);
        checkData().setSocialSite(socialSite);
        saveData();
    }

    @Override
    public String getToken() {
        return checkData().getToken();
    }

    @Override
    public UserObject getUser() {
        return checkData().getUser();
    }

    @Override
    public void setUserPlanning() {

        // Each status setter follows the same steps: create a user if there is none, set all three
        // flags, clear the pregnancy date, then save.
        if (checkData().getUser() == null) {
            checkData().setUser(new UserObject());
        }

        checkData().getUser().setPlanning(true);
        checkData().getUser().setPregnant(false);
        checkData().getUser().setMother(false);

        // resetPregnancyDate changes memory and notifies listeners without saving. The saveData
        // call after it persists the week and day of -1, so listeners see the new values before
        // they are written.
        resetPregnancyDate();

        saveData();
    }

    @Override
    public void setUserPregnant() {

        if (checkData().getUser() == null) {
            checkData().setUser(new UserObject());
        }

        checkData().getUser().setPlanning(false);
        checkData().getUser().setPregnant(true);
        checkData().getUser().setMother(false);

        resetPregnancyDate();

        saveData();
    }

    @Override
    public void setUserStatusMother() {

        if (checkData().getUser() == null) {
            checkData().setUser(new UserObject());
        }

        checkData().getUser().setPlanning(false);
        checkData().getUser().setPregnant(false);
        checkData().getUser().setMother(true);

        resetPregnancyDate();

        saveData();
    }


    @Override
    public void setUserStatusMotherPregnant() {

        if (checkData().getUser() == null) {
            checkData().setUser(new UserObject());
        }

        checkData().getUser().setPlanning(false);
        checkData().getUser().setPregnant(true);
        checkData().getUser().setMother(true);

        resetPregnancyDate();

        saveData();
    }

    @Override
    public void setUserStatusMotherPlanning() {

        if (checkData().getUser() == null) {
            checkData().setUser(new UserObject());
        }

        checkData().getUser().setPlanning(true);
        checkData().getUser().setPregnant(false);
        checkData().getUser().setMother(true);

        resetPregnancyDate();

        saveData();
    }

    @Override
    public String getUserName() {

        return (checkData().getUser() == null) ? null : checkData().getUser().getName();
    }

    @Override
    public void setUsername(String name) {

        if (checkData().getUser() == null) {
            checkData().setUser(new UserObject());
        }

        checkData().getUser().setName(name);
        saveData();
    }

    @Override
    public boolean isUserStatusPregnant() {
        return checkData().getUser() != null && checkData().getUser().isPregnant();
    }

    @Override
    public int getUserPregnantWeeks() {
        return (checkData().getUser()==null)?-1:checkData().getUser().getCurrent_week();
    }

    @Override
    public long getUserCityId() {

        // A missing user or city gives 0.
        return (checkData().getUser() == null || checkData().getUser().getCity() == null) ? 0 : checkData().getUser().getCity().getId();
    }

    @Override
    public void setCity(String name) {
        if (checkData().getUser() == null) {
            checkData().setUser(new UserObject());
        }

        // getCity returns null when the name is not in cityList or the list is absent. An unknown
        // name therefore clears the user's city rather than keeping the old one.
        CityObject cityObject = getCity(name);
        checkData().getUser().setCity(cityObject);

        saveData();
    }

    @Override
    public String getUserCity() {

        return (checkData().getUser() == null || checkData().getUser().getCity() == null) ? null : checkData().getUser().getCity().getName();
    }

    @Override
    public String getCityName(int index) {
        // Out-of-range indexes and a missing list give an empty string; getCityid gives 0 in the
        // same cases.
        return (cityList==null || index<0 || index>=cityList.size())?"":cityList.get(index).getName();
    }

    @Override
    public String getCityDefault() {
        // The first entry of the city list serves as the default; an empty or absent list gives
        // null.
        return (cityList==null || cityList.size()<1)?null:cityList.get(0).getName();
    }

    @Override
    public long getCityid(int index) {
        return (cityList==null || index<0 || index>=cityList.size())?0:cityList.get(index).getId();
    }

    @Override
    public String getUserEmail() {
        return (checkData().getUser()==null)?null:checkData().getUser().getEmail();
    }

    @Override
    public void setUserDetails(String userName, String email) {

        if (checkData().getUser() == null) {
            checkData().setUser(new UserObject());
        }

        boolean save = false;

        // Each field is written only when it differs from the stored value, and the model is saved
        // once if either field changed. For example, the same name with a new email sets only the
        // email and saves once; when both match, storage is not touched.
        if (userName==null || !userName.equals(checkData().getUser().getName())) {
            save = true;
            checkData().getUser().setName(userName);
        }

        if (email==null || !email.equals(checkData().getUser().getEmail())) {
            save = true;
            checkData().getUser().setEmail(email);
        }

        if (save) {
            saveData();
        }
    }

    @Override
    public String getUserPhoto(int index) {
        ChildAuth child = getChild(index);
        return(child==null)?null:child.getPhoto();
    }

    @Override
    public boolean isStatusValid() {


        if (checkData().getUser() == null) {
            return false;
        }

        // The branches are checked in order: planning is always valid, pregnant needs a week or
        // day above 0, and mother needs at least one child. For example, a user flagged pregnant
        // and mother with week and day at -1 fails the second branch but passes the third with one
        // child.
        boolean status_valid = false;

        if (isUserStatusPlanning()) {
            status_valid = true;
        } else if (isUserStatusPregnant() && (checkData().getUser().getCurrent_week()>0 || checkData().getUser().getCurrent_day()>0)) {
            status_valid = true;
        } else if (isUserStatusMother() && checkData().getChilds()!=null && checkData().getChilds().size()>0) {
            status_valid = true;
        }

        return status_valid;
    }

    @Override
    public boolean isCitySelected() {

        // Requires both a nonzero id and a non-empty name.
        return (checkData().getUser() != null && checkData().getUser().getCity() != null && checkData().getUser().getCity().getId() != 0 && !TextUtils.isEmpty(checkData().getUser().getCity().getName()));
    }

    @Override
    public ArrayList<ChildAuth> getUserChilds() {

        return checkData().getChilds();
    }

    private CityObject getCity(String name) {

        // An id of 0 means the name was not found.
        long id = getCityId(name);

        if (id == 0) {
            return null;
        }

        CityObject cityObject = new CityObject();
        // The long id is narrowed to int for CityObject.
        cityObject.setId((int) id);
        cityObject.setName(name);

        return cityObject;
    }

    @Override
    public void resetCache() {
        // The device id survives the reset. The user, token and social fields are dropped with the
        // old model, and the empty model is saved.
        String dev_id = getDeviceId();
        data = new ModelAuth();
        checkData().setDeviceId(dev_id);
        saveData();
    }

    @Override
    public ChildAuth getChild(int index) {
        return (checkData().getChilds()==null || index<0 || index>=checkData().getChilds().size())?null:checkData().getChilds().get(index);
    }

    @Override
    public void removeChild(String id) {

        // An unknown id returns without saving or notifying; otherwise the child is saved first
        // and listeners are told afterwards.
        int index = getChildPosition(id);
        if (index==-1) {
            return;
        }

        checkData().getChilds().remove(index);
        saveData();
        notifyListenersChildList();
    }

    @Override
    public ChildAuth getChild(String id) {

        if (checkData().getChilds()==null) {
            return null;
        }

        for (ChildAuth child:checkData().getChilds()) {
            if (child.getId().equals(id)) {
                return child;
            }
        }

        return null;
    }

    @Override
    public void editChild(String id, String name, int gender, long birth, String photo) {

        // getChild returns the element held in the list, so the setters below edit the stored
        // child in place before it is saved.
        ChildAuth child = getChild(id);
        if (child==null) {
            return;
        }

        child.setName(name);
        child.setGender(gender);
        child.setBirthday(birth);
        child.setPhoto(photo);
        saveData();
        notifyListenersChildList();
    }

    private int getChildPosition(String id) {

        if (checkData().getChilds()==null) {
            return -1;
        }

        for (int i=0; i<checkData().getChilds().size(); i++) {
            if (checkData().getChilds().get(i).getId().equals(id)) {
                return i;
            }
        }

        return -1;
    }

    private long getCityId(String name) {

        if (cityList == null) {
            return 0;
        }

        for (ModelCity city : cityList) {
            if (city.getName().equals(name)) {
                return city.getId();
            }
        }

        return 0;
    }

    @Override
    public void setUserPregnantWeek(int value) {

        if (checkData().getUser()!=null) {
            // An unchanged value returns early, so there is no save and no listener call; the same
            // holds for setUserPregnantDay.
            if (checkData().getUser().getCurrent_week()==value) {
                return;
            }
            checkData().getUser().setCurrent_week(value);
            saveData();
            notifyListenersPregnantSet();
        }
    }

    @Override
    public void setUserPregnantDay(int value) {

        if (checkData().getUser()!=null) {
            if (checkData().getUser().getCurrent_day()==value) {
                return;
            }
            checkData().getUser().setCurrentDay(value);
            saveData();
            notifyListenersPregnantSet();
        }
    }

    @Override
    public void resetPregnancyDate() {

        // Without a user nothing changes and no listener is called. Otherwise week and day become
        // -1, and saving is left to the caller.
        if (checkData().getUser() == null) {
            return;
        }

        checkData().getUser().setCurrentDay(-1);
        checkData().getUser().setCurrent_week(-1);

        notifyListenersPregnantSet();
    }

    @Override
    public void setPregnant(int week, int day) {

        // Returns with no change if there is no user or both values already match. A change in
        // either value writes both, saves and notifies listeners.
        if (checkData().getUser()==null || (checkData().getUser().getCurrent_day()==day && checkData().getUser().getCurrent_week()==week)) {
            return;
        }

        checkData().getUser().setCurrent_week(week);
        checkData().getUser().setCurrentDay(day);

        saveData();
        notifyListenersPregnantSet();
    }

    @Override
    public boolean isPregnantStatusSet() {

        // True only with a user whose week is 1 to 39 and whose day is 0 to 6. For example, week
        // 12 day 3 gives true, while week -1 after a status change or week 40 gives false.
        return checkData().getUser() != null && (checkData().getUser().getCurrent_week()!=0 || checkData().getUser().getCurrent_day()!=0) && checkData().getUser().getCurrent_week()<=39 && checkData().getUser().getCurrent_week()>=1 && checkData().getUser().getCurrent_day()<=6 && checkData().getUser().getCurrent_day()>=0;
    }

    @Override
    public void removeChild(int index) {

        if (checkData().getChilds() == null) {
            return;
        }

        checkData().getChilds().remove(index);
        saveData();
        notifyListenersChildList();
    }

    @Override
    public String getChildId(int index) {

        return (checkData().getChilds()==null || index<0 || index>=checkData().getChilds().size())?null:checkData().getChilds().get(index).getId();
    }

    @Override
    public String getChildName(int index) {
        return (checkData().getChilds()==null || index<0 || index>=checkData().getChilds().size())?null:checkData().getChilds().get(index).getName();
    }

    @Override
    public boolean isChildMale(int index) {
        // Gender code 1 counts as male; an absent list or an out-of-range index gives false.
        return (checkData().getChilds()!=null && index>=0 && index<checkData().getChilds().size() && checkData().getChilds().get(index).getGender()==1);
    }

    @Override
    public int getChildGender(int index) {
        return (checkData().getChilds()==null || index<0 || index>=checkData().getChilds().size())?0:checkData().getChilds().get(index).getGender();
    }

    @Override
    public long getChildBirth(int index) {
        return (checkData().getChilds()==null || index<0 || index>=checkData().getChilds().size())?0:checkData().getChilds().get(index).getBirthday();
    }

    @Override
    public int getChildsNum() {
        return (checkData().getChilds()==null)?0:checkData().getChilds().size();
    }

    @Override
    public void addChild(ChildAuth child) {
        // Saves before notifying listeners, as the other child edits do.
        checkData().addChild(child);
        saveData();
        notifyListenersChildList();
    }

    @Override
    public ArrayList<String> getCityList() {

        if (cityList==null) {
            return null;
        }

        // The result list is created only when there is a first city, so an empty city list gives
        // null rather than an empty list.
        ArrayList<String> city_list_temp = null;

        for (ModelCity city : cityList) {
            if (city_list_temp == null) {
                city_list_temp = new ArrayList<>();
            }
            city_list_temp.add(city.getName());
        }

        return city_list_temp;
    }

    @Override
    public void setCityList(ArrayList<ModelCity> cities) {
        // Kept by reference and not saved to storage; listeners are told at once.
        cityList = cities;
        notifyListenersCityList();
    }

    @Override
    public void addListener(ICacheAuthListener listener) {

        if (listeners==null) {
            listeners = new HashMap<>();
        }

        listeners.put(listener.getClass().getName(), listener);
    }

    @Override
    public int getCityListNum() {

        return (cityList==null)?0:cityList.size();
    }

    private void saveData() {
        // Writes the whole model each time, not just the changed field.
        cacheStorage.writeData(checkData(), FileEnum.CACHE_AUTH);
    }

    private void notifyListenersCityList() {
        if (listeners==null) {
            return;
        }

        // Listeners are called in HashMap iteration order, which is not defined.
        for (ICacheAuthListener listener: listeners.values()) {
            listener.onCityListUpdate();
        }
    }

    private void notifyListenersPregnantSet() {

        if (listeners==null) {
            return;
        }

        for (ICacheAuthListener listener: listeners.values()) {
            listener.onPregnancyUpdate();
        }
    }

    private void notifyListenersChildList() {
        if (listeners==null) {
            return;
        }

        for (ICacheAuthListener listener: listeners.values()) {
            listener.onChildListUpdate();
        }
    }

    /**
     * Selection values held only in memory: never saved, and not cleared by resetCache. The two
     * reset methods set them back to 0 and null.
     */
    private int childAddGender;
    private String childIdSelected;

    @Override
    public void setChildAddGender(int value) {
        childAddGender = value;
    }

    @Override
    public void setChildSelected(String id) {

        childIdSelected = id;
    }

    @Override
    public void resetChildGenderSelected() {
        childAddGender = 0;
    }

    @Override
    public void resetChildIdSelected() {
        childIdSelected = null;
    }

    @Override
    public int getChildGenderSelected() {
        return childAddGender;
    }

    @Override
    public String getChildIdSelected() {
        return childIdSelected;
    }

    @Override
    public int getSiteMailru() {
        // These return fixed codes (1, 2 and 3) that do not depend on the stored model.
        return 1;
    }

    @Override
    public int getSiteVk() {
        return 2;
    }

    @Override
    public int getSiteFb() {
        return 3;
    }
}
