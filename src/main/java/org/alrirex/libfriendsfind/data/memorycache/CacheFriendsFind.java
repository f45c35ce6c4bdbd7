/*
 * Keeps the friend-search list in memory, together with the query, filter, paging cursor and an
 * all-loaded flag that RepositoryFriendsFind reads before each request. setQuery and setFilter
 * drop the list and cursor when a value changes, so the next search starts from the first page.
 * addData appends pages and setLastId moves the cursor. setData and setDataEmpty replace the whole
 * list, put a TYPE_LINK entry first and end paging, and each list change calls onUpdate on the
 * weakly held listener.
 */
package org.alrirex.libfriendsfind.data.memorycache;

import android.text.TextUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import org.alrirex.libfriendsfind.data.memorycache.listener.ICacheFriendsFindListener;
import org.alrirex.libfriendsfind.model.FindFilter;
import org.alrirex.model.User;
import org.alrirex.model.UserEmpty;
import org.alrirex.model.UserFindFriend;

public class CacheFriendsFind implements ICacheFriendsFind {

    /**
     * Held weakly so the cache does not keep the listener alive; notifications stop once it is
     * collected.
     */
    private WeakReference<ICacheFriendsFindListener> refListener;

    private FindFilter filter;
    private ArrayList<User> data;
    private String query;
    private long lastId;
    private boolean allLoaded;

    public CacheFriendsFind() {
        resetCache();
    }

    @Override
    public void setData(ArrayList<UserFindFriend> items) {
        data = new ArrayList<>();
        if (items == null || items.isEmpty()) {
            // A null or empty input yields [TYPE_LINK, TYPE_EMPTY_MUTUAL]; three friends yield
            // four entries with TYPE_LINK at index 0.
            data.add(new UserEmpty(UserEmpty.TYPE_EMPTY_MUTUAL));
        } else {
            data.addAll(items);
        }

        // header item always goes first
        data.add(0, new UserEmpty(UserEmpty.TYPE_LINK));
        // Marking all loaded makes RepositoryFriendsFind.request return early until resetData
        // clears the flag.
        allLoaded = true;
        notifyListeners();
    }

    @Override
    public void setDataEmpty() {
        data = new ArrayList<>();
        data.add(new UserEmpty(UserEmpty.TYPE_LINK));
        allLoaded = true;
        notifyListeners();
    }

    @Override
    public void setListener(ICacheFriendsFindListener pListener) {
        refListener = new WeakReference<>(pListener);
    }

    @Override
    public void resetCache() {
        query = null;
        filter = null;
        resetData();
    }

    @Override
    public void resetData() {
        // Null rather than empty, so getItemsNum reports 0 and the next addData starts a fresh
        // list.
        data = null;
        allLoaded = false;
        lastId = 0;
        notifyListeners();
    }

    @Override
    public int getItemsNum() {
        return data == null ? 0 : data.size();
    }

    @Override
    public String getCityId() {
        return filter == null ? null : filter.getCity();
    }

    @Override
    public String getAge() {
        return filter == null || filter.getAge() == null ? "0" : filter.getAge();
    }

    @Override
    public boolean getPlanning() {
        return filter != null && filter.isPlanning();
    }

    @Override
    public boolean getPregnant() {
        return filter != null && filter.isPregnant();
    }

    @Override
    public boolean getMother() {
        return filter != null && filter.isMother();
    }

    @Override
    public void setQuery(String pQuery) {
        // pQuery must not be null, since equals is called on it; an unchanged query keeps the
        // loaded pages.
        if (pQuery.equals(query)) {
            return;
        }
        resetData();
        this.query = pQuery;
    }

    @Override
    public boolean setFilter(String city, String cityName, String age, boolean planning, boolean pregnant, boolean mother) {

        // Returns false and changes nothing when every value matches the current filter (null and
        // empty strings count as equal), or when there is no filter and all inputs are blank or
        // false; for example, with no filter, setFilter("", null, "", false, false, false) returns
        // false.
        if ((filter != null && isEqual(filter.getCity(), city)
                && isEqual(filter.getCityName(), cityName)
                && isEqual(filter.getAge(), age)
                && filter.isPlanning() == planning
                && filter.isPregnant() == pregnant
                && filter.isMother() == mother)
                || (filter == null && TextUtils.isEmpty(city) && TextUtils.isEmpty(cityName)
                && TextUtils.isEmpty(age) && !planning && !pregnant && !mother)) {
            return false;
        }
        resetData();
        this.filter = new FindFilter(city, cityName, age, planning, pregnant, mother);
        return true;
    }

    private boolean isEqual(String s1, String s2) {
        // Null and empty count as equal: isEqual(null, "") is true, while isEqual("5", null) is
        // false.
        return (TextUtils.isEmpty(s1) && TextUtils.isEmpty(s2)) || (s1 != null && s1.equals(s2));
    }

    @Override
    public void addData(ArrayList<UserFindFriend> items) {
        if (data == null) {
            data = new ArrayList<>();
        }

        if (items == null || items.isEmpty()) {
            // A TYPE_EMPTY placeholder is added only when nothing is loaded yet, so an empty later
            // page leaves the list unchanged but still notifies.
            if (data.isEmpty()) {
                data.add(new UserEmpty(UserEmpty.TYPE_EMPTY));
            }
            notifyListeners();
            return;
        }

        data.addAll(items);
        notifyListeners();
    }

    private void notifyListeners() {
        if (refListener != null && refListener.get() != null) {
            refListener.get().onUpdate();
        }
    }

    @Override
    public ArrayList<User> getData() {
        return data;
    }

    @Override
    public FindFilter getFilter() {
        return filter;
    }

    @Override
    public long getLastId() {
        return lastId;
    }

    @Override
    public String getQuery() {
        return query;
    }

    @Override
    public boolean isAllLoaded() {
        return allLoaded;
    }

    @Override
    public void setLastId(long id) {
        lastId = id;
        // -1 ends paging; any other value is only stored as the cursor for the next search.
        if (id == -1) {
            allLoaded = true;
        }
    }
}
