/*
 * Backs a horizontal list of children. The item count, titles, age subtitles, gender and photo are
 * all read by position from the shared ICacheAuth. An item click opens a child dialog whose edit
 * and remove actions write back to that cache. The constructor injects dependencies through
 * LibAuth's component and registers a cache listener, so each child-list update from the cache
 * calls updateData on the view listener if that listener is still reachable. The view is held only
 * through a WeakReference.
 */
package org.alrirex.auth.view.presenter;

import android.content.Context;

import java.lang.ref.WeakReference;

import javax.inject.Inject;

import org.alrirex.appshareddata.view.util.IHelperChildAge;
import org.alrirex.auth.LibAuth;
import org.alrirex.auth.controller.data.memorycache.ICacheAuth;
import org.alrirex.auth.controller.data.memorycache.callback.ICacheAuthListener;
import org.alrirex.auth.view.INavigator;
import org.alrirex.auth.view.presenter.callback.IPresenterAdapterAuthChildsListener;
import org.alrirex.auth.view.ui.dialog.callback.IDialogChildListener;
import org.alrirex.auth.view.util.IHelperDialog;

public class PresenterAuthChildsAdapterHorizontal implements IPresenterAuthChildsAdapterHorizontal {

	@Inject
	INavigator navigator;
	@Inject
	IHelperDialog helperDialog;
	@Inject
	ICacheAuth cacheAuth;
	@Inject
	IHelperChildAge helperChildAge;

	private IDialogChildListener listenerDialogChild;
	/**
	 * Null until setListener is called, so the cache callback checks both the reference and its
	 * referent before using it.
	 */
	private WeakReference<IPresenterAdapterAuthChildsListener> refListener;
	private final ListenerCache listenerCache;

	public PresenterAuthChildsAdapterHorizontal() {
		// Must run before addListener below, because cacheAuth stays null until injection assigns
		// it.
		LibAuth.getComponent().inject(this);
		cacheAuth.addListener(listenerCache = new ListenerCache());

		listenerDialogChild = new ListenerDialogChild();
	}

	@Override
	public void setListener(IPresenterAdapterAuthChildsListener listener) {
		refListener = new WeakReference<>(listener);
	}

	@Override
	public int getItemsNum() {
		return cacheAuth.getChildsNum();
	}

	@Override
	public void onClickItem(int position) {
		// The position is turned into a child id at click time, and the dialog gets only that id,
		// so onEdit and onRemove act on an id rather than a list position.
		helperDialog.showDialogChild(cacheAuth.getChildId(position), listenerDialogChild);
	}

	@Override
	public String getItemTitle(int position) {
		return cacheAuth.getChildName(position);
	}

	@Override
	public String getItemSubtitle(Context context, int position) {
		return helperChildAge.getMessage(context, cacheAuth.getChildBirth(position));
	}

	@Override
	public boolean isMale(int position) {
		return cacheAuth.isChildMale(position);
	}

	@Override
	public String getPhoto(int position) {
		return cacheAuth.getUserPhoto(position);
	}

	// ////////////////////////////////////////////////////////////////////////////
	// LISTENERS
	// ////////////////////////////////////////////////////////////////////////////
	private class ListenerDialogChild implements IDialogChildListener {

		@Override
		public void onEdit(String childId) {
			// Marks this child as selected before opening the child-add screen. The add buttons in
			// PresenterFragmentRegisterChilds set the selection to null instead.
			cacheAuth.setChildSelected(childId);
			navigator.navigateChildAdd();
		}

		@Override
		public void onRemove(String childId) {
			// The presenter does not refresh the view here; any refresh arrives through
			// ListenerCache.onChildListUpdate.
			cacheAuth.removeChild(childId);
		}

	}

	private class ListenerCache implements ICacheAuthListener {

		@Override
		public void onChildListUpdate() {
			// Nothing happens when no view listener was set or when it has been collected.
			if (refListener != null && refListener.get() != null)
				refListener.get().updateData();
		}

		@Override
		public void onCityListUpdate() {

		}

		@Override
		public void onPregnancyUpdate() {

		}

	}
}
