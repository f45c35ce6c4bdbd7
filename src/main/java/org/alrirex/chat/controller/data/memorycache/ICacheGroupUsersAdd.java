package org.alrirex.chat.controller.data.memorycache;

import java.util.ArrayList;

import org.alrirex.chat.controller.data.memorycache.callback.ICacheGroupUserAddCallback;
import org.alrirex.chat.model.UserObject;

/**
 * Users that can be added to the selected group, loaded page by page.
 */
public interface ICacheGroupUsersAdd {

    void setCallback(ICacheGroupUserAddCallback callback);

    int getItemsNum();

    void addData(ArrayList<UserObject> data);

    long getLastId();

    void resetCache();

    UserObject getUser(int position);

    boolean isAllLoaded();

    void setIsAllLoaded();
}
