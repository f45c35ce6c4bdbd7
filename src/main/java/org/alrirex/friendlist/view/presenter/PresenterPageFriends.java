/*
 * Runs the friends page by tying the view, the two memory caches, the two repositories and the
 * library listener together. The constructor injects the dependencies and registers two inner
 * listeners on the caches. A search or a new filter is written into the list cache and then
 * triggers a reload with request(true), while scrolling near the end asks for more with
 * request(false). When the list cache reports an update, its data goes to the view. When the
 * filter cache reports an update, the filter dialog opens. Dialog choices come back through inner
 * listener classes, which log a tracking event and then act.
 */
package org.alrirex.friendlist.view.presenter;

import java.lang.ref.WeakReference;

import javax.inject.Inject;

import org.alrirex.appshareddata.R;
import org.alrirex.friendlist.ILibFriendlistListener;
import org.alrirex.friendlist.LibFriendlist;
import org.alrirex.friendlist.controller.data.memorycache.ICacheFriendListFilter;
import org.alrirex.friendlist.controller.data.memorycache.ICacheFriendsFilter;
import org.alrirex.friendlist.controller.data.memorycache.listener.ICacheFriendsFilterListener;
import org.alrirex.friendlist.controller.data.memorycache.listener.ICacheFriendsListFilterListener;
import org.alrirex.friendlist.controller.data.repository.IRepositoryFriendListFilter;
import org.alrirex.friendlist.controller.data.repository.IRepositoryFriendsFilter;
import org.alrirex.friendlist.model.FriendListFilter;
import org.alrirex.friendlist.view.presenter.listener.IPresenterPageFriendsListener;
import org.alrirex.friendlist.view.ui.dialog.listener.IDialogFilterListener;
import org.alrirex.friendlist.view.ui.dialog.listener.IDialogUserListener;

public class PresenterPageFriends implements IPresenterPageFriends {

    /**
     * How close to the end of the cached items a position must be before onDataRequest asks for
     * the next page.
     */
    private static final int PAGE_LIST_SIZE = 10;

    @Inject
    WeakReference<ILibFriendlistListener> refLibListener;
    @Inject
    ICacheFriendListFilter cacheFriendList;
    @Inject
    ICacheFriendsFilter cacheFriendsFilter;
    @Inject
    IRepositoryFriendListFilter repositoryFriendList;
    @Inject
    IRepositoryFriendsFilter repositoryFriendsFilter;

    /**
     * These four listeners are built once in the constructor: the two cache listeners are
     * registered there, and the dialog listeners are handed over each time a dialog opens.
     */
    private final ICacheFriendsListFilterListener listenerCacheList;
    private final ICacheFriendsFilterListener listenerCacheFilter;
    private final ListenerDialogFilter listenerDialogFilter;
    private final ListenerDialogUser listenerDialogUser;

    /**
     * Null until setListener is called and possibly cleared later, so every use checks both the
     * reference and its value; view updates that arrive with no view are dropped.
     */
    private WeakReference<IPresenterPageFriendsListener> refListener;

    public PresenterPageFriends() {
        // Injection has to come first, because the next lines call setListener on the injected
        // caches, which would still be null without it.
        LibFriendlist.getComponent().inject(this);

        listenerCacheList = new ListenerCacheList();
        cacheFriendList.setListener(listenerCacheList);

        listenerCacheFilter = new ListenerCacheFilter();
        cacheFriendsFilter.setListener(listenerCacheFilter);

        listenerDialogFilter = new ListenerDialogFilter();
        listenerDialogUser = new ListenerDialogUser();
    }

    /**
     * The query must not be null, since isEmpty is called on it; an empty query hides the clear
     * button but still reloads the list from the start.
     */
    @Override
    public void onQuery(String query){
        setButtonClearVisible(!query.isEmpty());

        cacheFriendList.setQuery(query);
        repositoryFriendList.request(true);
    }

    private void setButtonClearVisible(boolean visible){
        if(refListener != null && refListener.get() != null)
            refListener.get().setButtonClearVisible(visible);
    }

    /**
     * Example with 30 cached items: 30 - 10 = 20, so positions 0 to 20 return early and positions
     * 21 to 29 ask for the next page; with an empty cache the limit is -10, so any position from
     * -9 up requests.
     */
    @Override
    public void onDataRequest(int position) {
        if(position <= cacheFriendList.getItemsNum() - PAGE_LIST_SIZE)
            return;

        repositoryFriendList.request(false);
    }

    @Override
    public void setListener(IPresenterPageFriendsListener listener){
        refListener = new WeakReference<>(listener);
    }

    @Override
    public void onCreateView(){
        // The cache is reset before the first request, so a recreated view starts from an empty
        // list rather than from stale pages.
        cacheFriendList.resetCache();
        repositoryFriendList.request(true);

        refLibListener.get().track(R.string.event_screen_friends,
                R.string.event_friends_opened,
                R.string.event_empty);
    }

    @Override
    public void onClickTitle() {
        // No dialog is shown here; it only opens from ListenerCacheFilter.onUpdate once the filter
        // cache reports new data.
        repositoryFriendsFilter.request();

        refLibListener.get().track(R.string.event_screen_friends,
                R.string.event_friends_toolbar,
                R.string.event_open);
    }

    @Override
    public void onClickMore(long userId) {
        // listenerDialogUser is passed in so that the dialog's message and remove choices come
        // back to ListenerDialogUser.
        refLibListener.get().showDialogUser(userId, listenerDialogUser);
    }

    private class ListenerCacheList implements ICacheFriendsListFilterListener{

        @Override
        public void onUpdate() {
            // Sends the whole cached list, not a change set, and only while a view is attached.
            if(refListener != null && refListener.get() != null)
                refListener.get().updateList(cacheFriendList.getData());
        }
    }

    private class ListenerCacheFilter implements ICacheFriendsFilterListener{

        @Override
        public void onUpdate() {
            // Passes the online and offline values from the filter cache together with the list
            // cache's current filter.
            refLibListener.get().showDialogFriendsFilter(cacheFriendsFilter.getOnline(),
                    cacheFriendsFilter.getOffline(),
                    cacheFriendList.getFilter(),
                    listenerDialogFilter);
        }
    }

    private class ListenerDialogFilter implements IDialogFilterListener{

        @Override
        public void onFilterSelect(FriendListFilter filter) {

            // Any value other than ONLINE or OFFLINE, including NO_FILTER, is tracked as the "all"
            // event.
            int organicId = R.string.event_friends_all;
            if(filter == FriendListFilter.ONLINE)
                organicId = R.string.event_friends_online;
            else if(filter == FriendListFilter.OFFLINE)
                organicId = R.string.event_friends_offline;

            // The choice is tracked even when it matches the current filter.
            refLibListener.get().track(R.string.event_screen_friends,
                    R.string.event_friends_toolbar,
                    organicId);

            // Picking the filter that is already active stops here, so the list is not reloaded
            // from the start for nothing.
            if(cacheFriendList.getFilter() == filter)
                return;

            cacheFriendList.setFilter(filter);
            repositoryFriendList.request(true);
        }
    }

    private class ListenerDialogUser implements IDialogUserListener{

        @Override
        public void onClickMessage(long userId) {
            // Each dialog action logs its tracking event before it hands the user ID to the
            // library listener.
            refLibListener.get().track(R.string.event_screen_friends,
                    R.string.event_friends_dialog_more,
                    R.string.event_open_chat);

            refLibListener.get().showChat(userId);
        }

        @Override
        public void onClickRemove(long userId) {
            refLibListener.get().track(R.string.event_screen_friends,
                    R.string.event_friends_dialog_more,
                    R.string.event_open_remove);

            refLibListener.get().removeFriend(userId);
        }
    };
}
