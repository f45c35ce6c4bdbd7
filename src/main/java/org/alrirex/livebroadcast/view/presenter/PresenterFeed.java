/*
 * Coordinates the feed screen by turning view events into calls on the repositories, the feed
 * cache and the dialog helpers, then pushing results back to a weakly held view listener and a
 * weakly held app listener. The constructor registers inner listeners on the feed and search
 * repositories, the search state helper and the cache. Load results, query changes and
 * notification counts then flow back through the private notify and setView methods. The feed
 * cache holds the shared state: the mode (feed or search), the query, the items and the login
 * token. Actions that need a token ask the app to log in instead. setListener should be called
 * before onCreateView, because every view update is skipped while no view listener is set or after
 * it has been collected.
 */
package org.alrirex.livebroadcast.view.presenter;

import java.lang.ref.WeakReference;

import org.alrirex.livebroadcast.ILibLivebroadcastListener;
import org.alrirex.livebroadcast.R;
import org.alrirex.livebroadcast.controller.data.memorycache.ICacheFeed;
import org.alrirex.livebroadcast.controller.data.memorycache.ICacheFeedFilter;
import org.alrirex.livebroadcast.controller.data.memorycache.ICacheFeedFilterPopupList;
import org.alrirex.livebroadcast.controller.data.memorycache.callback.ICacheFeedListener;
import org.alrirex.livebroadcast.controller.data.repository.IRepositoryFeed;
import org.alrirex.livebroadcast.controller.data.repository.IRepositoryFeedSearch;
import org.alrirex.livebroadcast.controller.data.repository.IRepositorySearchPopular;
import org.alrirex.livebroadcast.controller.data.repository.callback.IRepositoryFeedListener;
import org.alrirex.livebroadcast.model.feed.FeedFilterPopupEnum;
import org.alrirex.livebroadcast.model.feed.FeedItem;
import org.alrirex.livebroadcast.model.feed.FeedItemPostCreate;
import org.alrirex.livebroadcast.model.feed.FeedModeEnum;
import org.alrirex.livebroadcast.view.presenter.callback.IPresenterFeedListener;
import org.alrirex.livebroadcast.view.ui.dialog.callback.IDialogFeedFilterCustomListener;
import org.alrirex.livebroadcast.view.ui.dialog.callback.IDialogFeedFilterListListener;
import org.alrirex.livebroadcast.view.ui.dialog.callback.IDialogFeedFilterListener;
import org.alrirex.livebroadcast.view.ui.fragment.FragmentBase;
import org.alrirex.livebroadcast.view.utils.IHelperDialog;
import org.alrirex.livebroadcast.view.utils.IHelperFeedRequest;
import org.alrirex.livebroadcast.view.utils.IHelperFilterItemsType;
import org.alrirex.livebroadcast.view.utils.IHelperSearchState;
import org.alrirex.livebroadcast.view.utils.callback.IHelperSearchStateListener;

/**
 * Presenter implementation
 */

public class PresenterFeed implements IPresenterFeed {
	
	
	/**
	 * min search query length
	 */
	private static final int MIN_QUERY_LENGTH = 3;
	
	
	/**
	 * repository
	 */
	private final IRepositoryFeed repositoryFeed;
	
	private final IRepositoryFeedSearch repositoryFeedSearch;
	
	private final IRepositorySearchPopular repositorySearchPopular;
	
	/**
	 * cache
	 */
	private final ICacheFeed cacheFeed;
	
	private final ICacheFeedFilterPopupList cacheFeedFilterPopupList;
	
	private final ICacheFeedFilter cacheFeedFilter;
	
	/**
	 * helper
	 */
	private final IHelperDialog helperDialog;
	
	private final IHelperSearchState helperSearchState;
	
	private final IHelperFilterItemsType helperFilterItemsType;
	
	
	/**
	 * Used only by onSwipeRefresh, which every reload path goes through: view creation, back from
	 * search, and finishing the filter dialog.
	 */
	IHelperFeedRequest helperFeedRequest;
	
	
	/**
	 * presenter listener
	 */
	private WeakReference<IPresenterFeedListener> refListener;
	
	/**
	 * app listener
	 */
	private final WeakReference<ILibLivebroadcastListener> refLibListener;
	
	
	/**
	 * inner listeners
	 */
	private final ListenerRepository listenerRepository;
	
	private final ListenerDialogFeedFilter listenerDialogFilter;
	
	private final IDialogFeedFilterCustomListener listenerDialogFilterCustom;
	
	private final ListenerDialogFeedFilterList listenerDialogFilterList;
	
	private final ListenerSearchState lsitenerSearchState;
	
	private final ListenerCacheFeed listenerCacheFeed;
	
	
	/**
	 * constructor
	 */
	public PresenterFeed(IRepositoryFeed repositoryFeed, IRepositoryFeedSearch repositoryFeedSearch,
						 IRepositorySearchPopular repositorySearchPopular, ICacheFeed cacheFeed,
						 ICacheFeedFilterPopupList cacheFeedFilterPopupList,
						 ICacheFeedFilter cacheFeedFilter, IHelperDialog helperDialog,
						 IHelperSearchState helperSearchState, IHelperFilterItemsType helperFilterItemsType,
						 WeakReference<ILibLivebroadcastListener> refLibListener,
						 IHelperFeedRequest helperFeedRequest) {
		
		this.repositoryFeed = repositoryFeed;
		this.repositoryFeedSearch = repositoryFeedSearch;
		this.repositorySearchPopular = repositorySearchPopular;
		this.cacheFeed = cacheFeed;
		this.cacheFeedFilterPopupList = cacheFeedFilterPopupList;
		this.cacheFeedFilter = cacheFeedFilter;
		this.helperDialog = helperDialog;
		this.helperSearchState = helperSearchState;
		this.helperFilterItemsType = helperFilterItemsType;
		this.refLibListener = refLibListener;
		this.helperFeedRequest = helperFeedRequest;
		
		
		// Both repositories report to this one listener, so a feed load and a search load end in
		// the same title refresh and view callback.
		this.listenerRepository = new ListenerRepository();
		repositoryFeed.setListener(listenerRepository);
		repositoryFeedSearch.setListener(listenerRepository);
		
		this.listenerDialogFilter = new ListenerDialogFeedFilter();
		this.listenerDialogFilterCustom = new ListenerDialogFeedFilterCustom();
		this.listenerDialogFilterList = new ListenerDialogFeedFilterList();
		this.lsitenerSearchState = new ListenerSearchState();
		// Query text set by the search state helper reaches the view through setSearch.
		helperSearchState.setListener(lsitenerSearchState);
		this.listenerCacheFeed = new ListenerCacheFeed();
		// Lets a change in the cached notification count refresh the count shown on the view.
		cacheFeed.setListener(listenerCacheFeed);
	}
	
	
	@Override
	public void onCreateView(FragmentBase fragment) {
		
		// Each view creation starts in feed mode with no query, whatever mode and query the cache
		// held before, and then loads data.
		setViewMode(FeedModeEnum.MODE_FEED);
		
		cacheFeed.setState(FeedModeEnum.MODE_FEED);
		cacheFeed.resetQuery();
		
		setViewTitle();
		setViewNotifications();
		
		onSwipeRefresh();
	}
	
	
	private void setViewNotifications() {
		
		// The view is held weakly, so it is checked on each use; while it is unset or collected,
		// the update does nothing.
		if (refListener != null && refListener.get() != null) {
			refListener.get().setNotifications(cacheFeed.getNotificationsNum());
		}
	}
	
	
	private void setViewMode(FeedModeEnum status) {
		
		if (refListener != null && refListener.get() != null) {
			// For MODE_SEARCH the search bar shows and the toolbar hides, and for MODE_FEED it is
			// the reverse.
			refListener.get().setVisibleSearch(status == FeedModeEnum.MODE_SEARCH);
			refListener.get().setVisibleToolbar(status == FeedModeEnum.MODE_FEED);
		}
	}
	
	
	@Override
	public void setListener(IPresenterFeedListener listener) {
		// Wraps the view weakly so the presenter does not keep a destroyed view alive; each call
		// replaces the earlier view.
		refListener = new WeakReference<>(listener);
	}
	
	
	@Override
	public void onSwipeRefresh() {
		helperFeedRequest.request();
	}
	
	
	@Override
	public String getUserAvatar() {
		// Returns null when no app listener was given or it has been collected.
		return refLibListener == null || refLibListener.get() == null ? null : refLibListener.get().getuserAvatar();
	}
	
	
	@Override
	public void onClickPostCreatePhoto() {
		
		// Needs a token in the cache; without one the app is asked to log in and nothing else
		// happens.
		if (!cacheFeed.isTokenExist()) {
			notifyLogin();
			return;
		}
		
		if (refLibListener != null && refLibListener.get() != null) {
			refLibListener.get().onClickPostCreatePhoto();
		}
	}
	
	
	@Override
	public void onClickPostCreate(int type, int position) {
		
		if (!cacheFeed.isTokenExist()) {
			notifyLogin();
			return;
		}
		
		// If the position does not hold a post-create item, 0 is passed in place of getAnons_id.
		FeedItemPostCreate item = getItemPostCreate(position);
		if (refLibListener != null && refLibListener.get() != null) {
			refLibListener.get().onClickPostCreate(type, item == null ? 0 : item.getAnons_id());
		}
	}
	
	
	@Override
	public void onClickSearch() {
		
		// Only the view switches to search mode here, while the cache stays in its current state
		// until onSearch gets a long enough query. The query is cleared and popular searches are
		// requested to fill the screen meanwhile.
		setViewMode(FeedModeEnum.MODE_SEARCH);
		
		cacheFeed.resetQuery();
		repositorySearchPopular.request();
	}
	
	
	@Override
	public void onClickTitle() {
		// Shows the filter dialog and turns the title arrow up; the dialog listener turns it back
		// down on dismiss.
		helperDialog.showDialogFilter(listenerDialogFilter);
		notifyViewShowFilter(true);
	}
	
	
	private void notifyViewShowFilter(boolean show) {
		
		if (refListener != null && refListener.get() != null) {
			refListener.get().setTitleFilterIcon(show ? R.drawable.ic_feed_filter_arrow_up_blue_24dp
			                                          : R.drawable.ic_feed_filter_arrow_down_blue_24dp);
		}
	}
	
	
	@Override
	public void onClickBack() {
		
		setViewMode(FeedModeEnum.MODE_FEED);
		
		cacheFeed.setState(FeedModeEnum.MODE_FEED);
		
		cacheFeed.resetQuery();
		
		onSwipeRefresh();
	}
	
	
	@Override
	public void onSearch(String query) {
		
		// A query shorter than MIN_QUERY_LENGTH cancels any running search instead of starting
		// one: "ab" cancels and "abc" searches. A null query throws.
		if (query.length() < MIN_QUERY_LENGTH) {
			repositoryFeedSearch.cancel();
			return;
		}
		
		// The cache is put into search mode with the new query and emptied before the request, so
		// results land in fresh search state. Only then is any plain feed load cancelled, since
		// both repositories report to the same listener.
		cacheFeed.setState(FeedModeEnum.MODE_SEARCH);
		cacheFeed.setQuery(query);
		cacheFeed.resetData();
		repositoryFeedSearch.request(true);
		
		repositoryFeed.cancel();
		
		notifyViewHideSearchPopular();
	}
	
	
	@Override
	public void onUpdateReaction(final int position, int reaction_id) {
		
		// Reacting needs a token; without one the app is asked to log in and the cache is not
		// touched.
		if (!cacheFeed.isTokenExist()) {
			notifyLogin();
			return;
		}
		
		cacheFeed.updateReaction(position, reaction_id);
	}
	
	
	private void notifyViewHideSearchPopular() {
		
		if (refListener != null && refListener.get() != null) {
			refListener.get().hideSearchPopular();
		}
	}
	
	
	@Override
	public int getPositionPostCreate() {
		return cacheFeed.getPositionPostCreate();
	}
	
	
	@Override
	public void onClickSearchClear() {
		// Clears only the search text on the view and shows popular searches again; the cache
		// query and data are left as they are.
		notifyListenerSetQuery("");
		notifyViewShowSearchPopular();
	}
	
	
	@Override
	public void onClickNotifications() {
		
		if (!cacheFeed.isTokenExist()) {
			notifyLogin();
			return;
		}
		
		if (refLibListener != null && refLibListener.get() != null) {
			refLibListener.get().onClickNotifications();
		}
	}
	
	
	@Override
	public FeedItemPostCreate getItemPostCreate(int position) {
		
		// Returns null when the item at the position is not a post-create item, which also covers
		// a null item.
		FeedItem item = cacheFeed.getItem(position);
		return item instanceof FeedItemPostCreate ? (FeedItemPostCreate) item : null;
	}
	
	
	private void setViewTitle() {
		
		if (refListener != null && refListener.get() != null) {
			refListener.get().setTitle(getFeedFilterTitle());
		}
	}
	
	
	private int getFeedFilterTitle() {
		
		// An unset filter is looked up as TYPE_ALL.
		FeedFilterPopupEnum selectedFilter = cacheFeedFilter.getSelectedItemId();
		if (selectedFilter == null) {
			selectedFilter = FeedFilterPopupEnum.TYPE_ALL;
		}
		
		return helperFilterItemsType.getItem(selectedFilter).getTitleToolbarRes();
	}
	
	
	private void notifyViewShowSearchPopular() {
		
		if (refListener != null && refListener.get() != null) {
			refListener.get().showSearchPopular();
		}
	}
	
	
	private void notifyLogin() {
		
		if (refLibListener != null && refLibListener.get() != null) {
			refLibListener.get().requestLogin();
		}
	}
	
	
	private void notifyListenerDataLoadSuccess() {
		
		if (refListener != null && refListener.get() != null) {
			refListener.get().onDataLoadSuccess();
		}
	}
	
	
	private void notifyListenerDataLoadError() {
		
		if (refListener != null && refListener.get() != null) {
			refListener.get().onDataLoadError();
		}
	}
	
	
	private void notifyListenerSetQuery(String query) {
		
		if (refListener != null && refListener.get() != null) {
			refListener.get().setSearch(query);
		}
	}
	
	
	/**
	 * dialog listeners
	 */
	private class ListenerDialogFeedFilterList implements IDialogFeedFilterListListener {
		
		
		/**
		 * Closing the filter list dialog triggers nothing.
		 */
		@Override
		public void onDismiss() {
		}
	}
	
	
	/**
	 * repository listener
	 */
	private class ListenerRepository implements IRepositoryFeedListener {
		
		
		@Override
		public void onError() {
			notifyListenerDataLoadError();
		}
		
		
		@Override
		public void onSuccess() {
			// Every successful load, feed or search, refreshes the title so it matches the filter
			// selected at that moment.
			setViewTitle();
			notifyListenerDataLoadSuccess();
		}
	}
	
	
	/**
	 * dialog listener
	 */
	private class ListenerDialogFeedFilter implements IDialogFeedFilterListener {
		
		
		@Override
		public void onClickFilterCustom() {
			// Chains from the filter dialog to the custom filter dialog, which in turn can open
			// the filter list dialog.
			helperDialog.showDialogFilterCustom(listenerDialogFilterCustom);
		}
		
		
		@Override
		public void onDialogFilterPopupDismiss() {
			notifyViewShowFilter(false);
		}
		
		
		@Override
		public void finishView() {
			// Closes the dialog through the helper and then reloads, so the data is requested
			// again after the dialog flow ends.
			helperDialog.cancel();
			onSwipeRefresh();
		}
	}
	
	
	/**
	 * dialog listener
	 */
	private class ListenerDialogFeedFilterCustom implements IDialogFeedFilterCustomListener {
		
		
		@Override
		public void showFilterList() {
			helperDialog.showDialogFilterList(listenerDialogFilterList);
		}
	}
	
	
	/**
	 * helper listener
	 */
	private class ListenerSearchState implements IHelperSearchStateListener {
		
		
		@Override
		public void setSearchQuery(String query) {
			notifyListenerSetQuery(query);
		}
	}
	
	
	/**
	 * cache listener
	 */
	private class ListenerCacheFeed implements ICacheFeedListener {
		
		
		/**
		 * Cache data changes trigger nothing here; the view hears about loads only through the
		 * repository listener.
		 */
		@Override
		public void onUpdateData() {
			
		}
		
		
		@Override
		public void onUpdateNotifications() {
			setViewNotifications();
		}
	}
}
