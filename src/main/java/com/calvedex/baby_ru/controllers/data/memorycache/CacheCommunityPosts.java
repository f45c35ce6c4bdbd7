/*
 * Accumulates community posts page by page. addData appends a page, remembers the id to continue
 * from, and marks the feed complete when a page is empty. resetCache clears everything for a fresh
 * load, and a weakly held listener gets onUpdate after each appended page.
 */
package com.calvedex.baby_ru.controllers.data.memorycache;

import com.calvedex.baby_ru.controllers.data.memorycache.listener.ICacheCommunityPostsListener;
import com.calvedex.baby_ru.model.PostObjectBase;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class CacheCommunityPosts implements ICacheCommunityPosts {

    private WeakReference<ICacheCommunityPostsListener> refListener;
    private ArrayList<PostObjectBase> mPosts = new ArrayList<>();
    private long mLastId;
    private boolean allItemsLoaded;

    public CacheCommunityPosts() {
        resetCache();
    }

    @Override
    public void resetCache() {
        mPosts.clear();
        mLastId = 0;
        allItemsLoaded = false;
    }

    @Override
    public void setListener(ICacheCommunityPostsListener listener) {
        refListener = new WeakReference<>(listener);
    }

    @Override
    public boolean isDataExist() {
        return mPosts.size() > 0;
    }

    @Override
    public void addData(ArrayList<PostObjectBase> posts, long lastId) {
        // A null page is ignored entirely: the flag, lastId and listener are all left alone.
        if (posts == null) {
            return;
        }
        mPosts.addAll(posts);
        // A later non-empty page clears the flag again. Pages of 20, 20 and then 0 posts leave 40
        // posts and isAllLoaded true.
        allItemsLoaded = posts.size() == 0;
        mLastId = lastId;
        notifyListeners();
    }

    private void notifyListeners() {
        if (refListener == null || refListener.get() == null) {
            return;
        }
        refListener.get().onUpdate();
    }

    @Override
    public ArrayList<PostObjectBase> getData() {
        return mPosts;
    }

    @Override
    public long getLastId() {
        return mLastId;
    }

    @Override
    public boolean isAllLoaded() {
        return allItemsLoaded;
    }
}
