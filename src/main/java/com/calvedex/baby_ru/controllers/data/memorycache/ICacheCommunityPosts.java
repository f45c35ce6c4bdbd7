/*
 * Contract for a paged cache of community posts: pages are appended along with the last loaded id,
 * which can be read back, and the cache can be reset or report that all are loaded.
 */
package com.calvedex.baby_ru.controllers.data.memorycache;

import com.calvedex.baby_ru.controllers.data.memorycache.listener.ICacheCommunityPostsListener;
import com.calvedex.baby_ru.model.PostObjectBase;

import java.util.ArrayList;

public interface ICacheCommunityPosts {

    public boolean isDataExist();

    public ArrayList<PostObjectBase> getData();

    public void addData(ArrayList<PostObjectBase> data, long lastId);

    public long getLastId();

    public void setListener(ICacheCommunityPostsListener listener);

    public void resetCache();

    public boolean isAllLoaded();
}
