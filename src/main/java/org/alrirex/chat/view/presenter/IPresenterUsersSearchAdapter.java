/*
 * Adapter presenter for user search results: the count, the UserObject at a position, and view
 * types split into user rows and a group-create row.
 */
package org.alrirex.chat.view.presenter;

import org.alrirex.chat.model.UserObject;
import org.alrirex.chat.view.presenter.callback.IPresenterUsersSearchAdapterCallback;

public interface IPresenterUsersSearchAdapter {

    void setCallback(IPresenterUsersSearchAdapterCallback presenterCallback);

    int getItemsNum();

    UserObject getItem(int position);

    boolean isTypeUser(int type);

    boolean isTypeGroupCreate(int type);

    int getItemViewType(int position);
}
