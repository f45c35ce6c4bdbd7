/*
 * Coordinates the post-share dialog. The constructor injects fields from the application component
 * and registers two inner listeners: one with the dialog helper and one with the share-all
 * repository. onShow logs the event, clears the friends cache, requests the friend list and the
 * share apps, and then sets city and share-all visibility. Search and scrolling refill the cache
 * through the friend-list repository. The buttons send the post to all friends, to city friends or
 * to the selected ids. ListenerHelperShare lets the helper read the message, URL and ids from the
 * view, returning null or 0 once the view is gone.
 */
package com.calvedex.baby_ru.view.presenter;

import com.calvedex.baby_ru.R;
import com.calvedex.baby_ru.analytics.StatTracker;
import com.calvedex.baby_ru.app.BabyApplication;
import com.calvedex.baby_ru.app.Config;
import com.calvedex.baby_ru.controllers.data.memorycache.ICacheFriends;
import com.calvedex.baby_ru.controllers.data.repository.IRepositoryPostShareFriend;
import com.calvedex.baby_ru.controllers.data.repository.IRepositoryPostShareFriendList;
import com.calvedex.baby_ru.controllers.data.repository.IRepositoryPostShareFriendsAll;
import com.calvedex.baby_ru.controllers.data.repository.IRepositoryShareApps;
import com.calvedex.baby_ru.controllers.data.repository.listener.IRepositoryPostShareFriendsAllListener;
import com.calvedex.baby_ru.view.presenter.callback.IPresenterPostShareListener;
import com.calvedex.baby_ru.view.utils.IHelperDialogPostShare;
import com.calvedex.baby_ru.view.utils.IHelperPopup;
import com.calvedex.baby_ru.view.utils.callback.IHelperDialogPostShareListener;

import java.lang.ref.WeakReference;

import javax.inject.Inject;

public class PresenterPostShare implements IPresenterPostShare {

    /**
     * Queries of one or two characters are ignored. The empty string is still accepted so the
     * search can be cleared.
     */
    private static final int MIN_SEARCH_LEN = 3;
    /**
     * How many rows before the end of the list trigger the next page request.
     */
    private static final int SCROLL_DOWNLOAD_ITEMS = 10;
    @Inject
    ICacheFriends cacheFriends;
    @Inject
    IHelperPopup helperPopup;

    @Inject
    IRepositoryPostShareFriend repositoryPostShareFriend;
    @Inject
    IRepositoryPostShareFriendList repositoryPostShareFriendList;
    @Inject
    IRepositoryPostShareFriendsAll repositoryPostShareFriendsAll;
    @Inject
    IRepositoryShareApps repositoryShareApps;
    @Inject
    IHelperDialogPostShare helperDialogPostShare;

    private WeakReference<IPresenterPostShareListener> refListener;
    private final IHelperDialogPostShareListener listenerHelperShare;
    private final ListenerRepositoryShareAll listenerRepositoryShareAll;

    //region Lifecycle
    public PresenterPostShare() {
        // Must run first, because the next lines call the injected helper and repository.
        BabyApplication.getComponent().inject(this);

        listenerHelperShare = new ListenerHelperShare();
        helperDialogPostShare.setListener(listenerHelperShare);

        listenerRepositoryShareAll = new ListenerRepositoryShareAll();
        repositoryPostShareFriendsAll.setListener(listenerRepositoryShareAll);
    }

    @Override
    public void onShow() {
        // Reads the post id from the listener without a null check, so setListener must be called
        // before onShow.
        StatTracker.trackEvent(R.string.event_post_share,
                R.string.empty, String.valueOf(refListener.get().requestPostId()));
        // Cleared before requesting, so a reopened dialog starts from an empty list.
        cacheFriends.resetCache();
        repositoryPostShareFriendList.request();
        repositoryShareApps.request();

        notifyCityVisibility();
        notifyShareAllFriendsVisibility();
    }

    private void notifyShareAllFriendsVisibility() {
        if (refListener != null && refListener.get() != null) {
            // Sharing with all friends is offered only when a current user exists.
            refListener.get().setShareAllVisibility(Config.getCurrentUser() != null);
        }
    }

    private void notifyCityVisibility() {
        if (refListener != null && refListener.get() != null) {
            boolean isCityVisible = false;
            if (Config.getCurrentUser() != null) {
                // A city id of 0 counts as no city. The city option is also hidden when there is
                // no user.
                isCityVisible = Config.getCurrentUser().getCityId() != 0;
            }

            refListener.get().setCityVisibility(isCityVisible);
        }
    }
    //endregion

    //region Listener
    @Override
    public void setListener(IPresenterPostShareListener listener) {
        refListener = new WeakReference<>(listener);
    }
    //endregion

    //region Search
    @Override
    public void onSearchChanged(String queryText) {
        if (queryText == null) return;

        // For example, "an" does nothing, while "ann" or "" clears the cache, stores the query and
        // requests a fresh first page.
        if (queryText.length() == 0 || queryText.length() >= MIN_SEARCH_LEN) {
            cacheFriends.resetCache();
            cacheFriends.setQuery(queryText);

            repositoryPostShareFriendList.request();
        }
    }
    //endregion

    //region List
    @Override
    public void checkLoadedUsers(boolean isScrollingDown, int lastVisibleItemPosition,
                                 int itemCount) {
        // Requests when the cache has no data or the last visible position exceeds
        // itemCount - 10, e.g. 15 items gives 5, so position 6 triggers.
        if (!cacheFriends.isDataExist()
                || (lastVisibleItemPosition > itemCount - SCROLL_DOWNLOAD_ITEMS)) {

            // Prevents a second request while one is running, and any request once the cache
            // reports the list fully loaded.
            if (!repositoryPostShareFriendList.isRequesting() && !cacheFriends.isLoaded()) {
                repositoryPostShareFriendList.request();
            }
        }
    }
    //endregion

    //region Buttons
    @Override
    public void onClickShareFriendsAll() {
        // Identical to the city request except for the final flag, which is true here.
        repositoryPostShareFriendsAll.request(refListener.get().requestPostId(),
                refListener.get().requestPostAuthorId(), true);
    }

    @Override
    public void onClickShareFriendsCity() {
        // The final flag is false here, which is the only difference from the all-friends request.
        repositoryPostShareFriendsAll.request(refListener.get().requestPostId(),
                refListener.get().requestPostAuthorId(), false);
    }

    @Override
    public void onClickShareSelected() {
        // Message and ids are read from the helper before onItemClick is called on it.
        String message = helperDialogPostShare.getMessage();
        long postId = helperDialogPostShare.getPostId();
        long postAuthorId = helperDialogPostShare.getPostAuthorId();

        helperDialogPostShare.onItemClick();
        // The confirmation appears before the request is sent, so it does not reflect the
        // request's outcome.
        helperPopup.showMessage(R.string.post_shared);
        repositoryPostShareFriend.request(message, cacheFriends.getSelectedIds(), postId, postAuthorId);
    }
    //endregion

    @Override
    public void onViewDestroy() {
        // Only the selection is cleared. The cached list stays until the next onShow or search
        // resets it.
        cacheFriends.resetSelected();
    }

    //region Listener Helper
    private class ListenerHelperShare implements IHelperDialogPostShareListener {

        @Override
        public String getMessage() {
            if (refListener == null || refListener.get() == null) {
                return null;
            }
            return refListener.get().requestMessage();
        }

        @Override
        public String getPostUrl() {
            if (refListener == null || refListener.get() == null) {
                return null;
            }
            return refListener.get().requestPostUrl();
        }

        @Override
        public long getPostId() {
            if (refListener == null || refListener.get() == null) {
                return 0;
            }
            return refListener.get().requestPostId();
        }

        @Override
        public long getPostAuthorId() {
            if (refListener == null || refListener.get() == null) {
                return 0;
            }
            return refListener.get().requestPostAuthorId();
        }

        @Override
        public void hideView() {
            if (refListener == null || refListener.get() == null) {
                return;
            }
            refListener.get().hideView();
        }
    }
    //endregion

    //region Listener Share All
    private class ListenerRepositoryShareAll implements IRepositoryPostShareFriendsAllListener {

        @Override
        public void onSuccess() {
            if (refListener == null || refListener.get() == null) {
                return;
            }
            refListener.get().hideView();
        }
    }

    //endregion
}
