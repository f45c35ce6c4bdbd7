/*
 * Holds the pages of friends loaded so far for the current filter and search query, plus the
 * cursor for the next page. Changing the filter or the query wipes the loaded pages and the cursor
 * but keeps the other criterion, so the next request starts again from the first page. addData
 * appends a page and notifies one weakly held listener. setLastId stores the next cursor and marks
 * the end of the list when that cursor is -1.
 */
package org.alrirex.friendlist.controller.data.memorycache;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import org.alrirex.friendlist.controller.data.memorycache.listener.ICacheFriendsListFilterListener;
import org.alrirex.friendlist.model.FriendListFilter;
import org.alrirex.model.User;
import org.alrirex.model.UserEmpty;

public class CacheFriendsListFilter implements ICacheFriendListFilter {

    /**
     * Null until the first addData after a reset; getItemsNum reports 0 in that state.
     */
    private ArrayList<User> data;
    private FriendListFilter filter;
    private String query;
    private long lastId;

    private boolean allLoaded;


    private WeakReference<ICacheFriendsListFilterListener> refListener;


    public CacheFriendsListFilter() {
        resetCache();
    }

    // ============================================================================================
    // Listener

    @Override
    public void setListener(ICacheFriendsListFilterListener listener) {
        refListener = new WeakReference<>(listener);
    }

    // ============================================================================================
    // Data Serve


    @Override
    public void resetCache() {
        filter = FriendListFilter.NO_FILTER;
        query = null;
        data = null;

        allLoaded = false;
        lastId = 0;
    }

    @Override
    public int getItemsNum() {
        return data==null ? 0 : data.size();
    }

    @Override
    public void setFilter(FriendListFilter filter) {

        String lastQuery = this.query;

        // The query is saved first because resetCache clears it.
        resetCache();

        this.query = lastQuery;
        this.filter = filter;
    }

    @Override
    public void setQuery(String query) {
        // An unchanged query keeps the loaded pages and the cursor.
        if(query.equals(this.query)) return;

        FriendListFilter lastFilter = this.filter;

        resetCache();

        this.query = query;
        this.filter = lastFilter;
    }

    @Override
    public void addData(ArrayList<User> data) {
        if(this.data==null) this.data = new ArrayList<>();

        if(data==null || data.isEmpty()) {
            // When nothing has been loaded yet, an empty or null page becomes a single UserEmpty
            // placeholder, so getItemsNum returns 1 rather than 0. An empty page after real data
            // adds nothing but still notifies.
            if(this.data.isEmpty()) this.data.add(new UserEmpty(UserEmpty.TYPE_EMPTY));
            notifyListeners();
            return;
        }

        this.data.addAll(data);

        notifyListeners();
    }

    private void notifyListeners() {
        if(refListener==null || refListener.get()==null) return;

        refListener.get().onUpdate();
    }

    // ================================================================================================
    // Set && Get

    @Override
    public ArrayList<User> getData() {
        return data;
    }

    @Override
    public FriendListFilter getFilter() {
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
    public void setLastId(long lastId) {
        this.lastId = lastId;
        // -1 means there is no further page; allLoaded then stays true until resetCache clears it,
        // directly or through setFilter or setQuery.
        if(lastId==-1) allLoaded = true;
    }
}
