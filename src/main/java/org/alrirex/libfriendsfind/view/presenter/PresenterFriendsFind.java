/*
 * Drives the friend search screen by turning search text, filter choices and bound positions into
 * requests on the search repository, and by passing cached list data to the view. The cache is the
 * shared state: query and filter are stored there before each fresh search, and its update
 * callback delivers the results. Opening the view clears the cache and starts the mutual-friends
 * request, and the click handlers also send analytics events through the library listener.
 */
package org.alrirex.libfriendsfind.view.presenter;

import android.text.TextUtils;

import java.lang.ref.WeakReference;

import javax.inject.Inject;

import org.alrirex.appshareddata.R;
import org.alrirex.libfriendsfind.ILibFriendsFindListener;
import org.alrirex.libfriendsfind.LibFriendsFind;
import org.alrirex.libfriendsfind.data.memorycache.ICacheFriendsFind;
import org.alrirex.libfriendsfind.data.memorycache.listener.ICacheFriendsFindListener;
import org.alrirex.libfriendsfind.data.repository.IRepositoryFriendsFind;
import org.alrirex.libfriendsfind.data.repository.IRepositoryFriendsMutual;
import org.alrirex.libfriendsfind.view.presenter.listener.IPresenterFriendsFindListener;
import org.alrirex.libfriendsfind.view.util.listener.IFindFilterListener;

public class PresenterFriendsFind implements IPresenterPageFriendsFind {
	/**
	 * Paging threshold: a next page is requested once a bound position falls inside the last 10
	 * cached items.
	 */
	private static final int PAGE_LIST_SIZE = 10;

	@Inject
	IRepositoryFriendsFind repositoryFriendFind;
	@Inject
	ICacheFriendsFind cacheFriendFind;
	@Inject
	IRepositoryFriendsMutual repositoryFriendsMutual;
	@Inject
	WeakReference<ILibFriendsFindListener> refLibListener;

	private WeakReference<IPresenterFriendsFindListener> refListener;

	private final ListenerCache listenerCache;
	private final IFindFilterListener listenerFilter;

	public PresenterFriendsFind() {
		// Injection must run first, because the next line uses the injected cache field.
		LibFriendsFind.getComponent().inject(this);
		
		cacheFriendFind.setListener(listenerCache = new ListenerCache());
		listenerFilter = new ListenerFilter();
	}

	@Override
	public void setListener(IPresenterFriendsFindListener listener) {
		// Held weakly so the view is not kept alive; refListener stays null until this is called,
		// which the guarded view updates check.
		refListener = new WeakReference<>(listener);
	}

	@Override
	public void onCreateView() {
		// Clears the results and shows the empty state, then stops any running search so that the
		// mutual-friends request runs alone.
		cacheFriendFind.resetCache();
		cacheFriendFind.setDataEmpty();
		repositoryFriendFind.cancel();
		repositoryFriendsMutual.request();
		
		refLibListener.get().track(R.string.event_friends_find, R.string.event_opened, R.string.event_empty);
	}

	@Override
	public void onQuery(String query) {
		// The clear button shows only for non-empty text, and query must not be null; each change
		// stores the query and restarts the search from the first page.
		setButtonClearVisible(!query.isEmpty());

		cacheFriendFind.setQuery(query);
		requestFind(true);
	}

	/**
	 * Search and mutual-friends requests never overlap, so the mutual one is cancelled before each
	 * new search. A next-page request leaves it running, as every bind asks for one.
	 */
	private void requestFind(boolean reset) {
		if (reset) {
			repositoryFriendsMutual.cancel();
		}
		repositoryFriendFind.request(reset);
	}

	@Override
	public void onDataRequest(int position) {
		// Example: with 30 items, position 20 returns early and position 21 asks for more; with
		// fewer than 10 items every bind asks.
		if(position <= cacheFriendFind.getItemsNum() - PAGE_LIST_SIZE) {
			return;
		}

		requestFind(false);
	}

	@Override
	public void onClickFilter() {
		refLibListener.get().track(R.string.event_friends_find, R.string.event_settings, R.string.event_open);
		refListener.get().hideFilterHint();
		refLibListener.get().navigateFindFilter(cacheFriendFind.getFilter(), listenerFilter);
	}

	@Override
	public void onClickFriendAdd(long userId) {
		refLibListener.get().track(R.string.event_friends_find, R.string.event_add_friend, R.string.event_friend_type_search);
		refLibListener.get().requestFriendAdd(userId);
	}

	private void setButtonClearVisible(boolean visible) {
		if(refListener != null && refListener.get() != null) {
			refListener.get().setButtonClearVisible(visible);
		}
	}

	private class ListenerCache implements ICacheFriendsFindListener {

		@Override
		public void onUpdate() {
			if(refListener != null && refListener.get() != null) {
				refListener.get().updateList(cacheFriendFind.getData());
			}
		}
	}

	/**
	 * Takes the filter screen's selection, sends one analytics event per chosen criterion, and
	 * starts a fresh search only when the cache's setFilter returns true.
	 */
	private class ListenerFilter implements IFindFilterListener {

		@Override
		public void onDataSelect(String city,
				String cityName,
				String age,
				boolean planning,
				boolean pregnant,
				boolean mother) {
			if(!TextUtils.isEmpty(city)) {
				refLibListener.get().track(R.string.event_friends_find, R.string.event_settings, R.string.event_select_city);
			}

			if(planning || pregnant || mother) {
				refLibListener.get().track(R.string.event_friends_find, R.string.event_settings, R.string.event_select_status);
			}

			if(!TextUtils.isEmpty(age)) {
				refLibListener.get().track(R.string.event_friends_find, R.string.event_settings, R.string.event_select_age);
			}

			if(cacheFriendFind.setFilter(city, cityName, age, planning, pregnant, mother)) {
				requestFind(true);
			}
		}
	}
}
