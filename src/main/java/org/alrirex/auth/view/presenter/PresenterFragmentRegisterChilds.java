/*
 * Presents the register-children step. The add buttons store a gender code and clear the selected
 * child in ICacheAuth, then open the child-add screen. The next button goes to the pregnancy
 * screen or to city selection, depending on the cached user status. The presenter listens to the
 * cache so that the next button shows only while at least one child exists, refreshing this on
 * view creation and on each child-list update.
 */
package org.alrirex.auth.view.presenter;

import java.lang.ref.WeakReference;

import javax.inject.Inject;

import org.alrirex.auth.ILibAuthListenerAnalytics;
import org.alrirex.auth.LibAuth;
import org.alrirex.auth.controller.data.memorycache.ICacheAuth;
import org.alrirex.auth.controller.data.memorycache.callback.ICacheAuthListener;
import org.alrirex.auth.view.INavigator;
import org.alrirex.auth.view.presenter.callback.IPresenterFragmentRegisterChildsListener;

public class PresenterFragmentRegisterChilds implements
		IPresenterFragmentRegisterChilds {

	@Inject
	ICacheAuth cacheAuth;
	@Inject
	INavigator navigator;
	@Inject
	WeakReference<ILibAuthListenerAnalytics> refLibListener;

	private WeakReference<IPresenterFragmentRegisterChildsListener> refListener;

	private final ListenerCacheAuth listenerCacheAuth;

	public PresenterFragmentRegisterChilds() {
		LibAuth.getComponent().inject(this);
		listenerCacheAuth = new ListenerCacheAuth();
		cacheAuth.addListener(listenerCacheAuth);
	}

	@Override
	public void onClickChildAddFemale() {
		// Gender code 2 here and 1 in onClickChildAddMale. The selection is cleared, unlike the
		// edit path in PresenterAuthChildsAdapterHorizontal, which sets a child id.
		cacheAuth.setChildAddGender(2);
		cacheAuth.setChildSelected(null);
		navigator.navigateChildAdd();
	}

	@Override
	public void onClickChildAddMale() {
		cacheAuth.setChildAddGender(1);
		cacheAuth.setChildSelected(null);
		navigator.navigateChildAdd();
	}

	@Override
	public void onClickNext() {
		if (cacheAuth.isUserStatusPregnant())
			navigator.navigateRegisterPregnant();
		else
			navigator.navigateCitySelect();
	}

	@Override
	public void setListener(IPresenterFragmentRegisterChildsListener listener) {
		refListener = new WeakReference<>(listener);
	}

	@Override
	public void onCreateView() {
		// The view listener must be set before this call; otherwise setViewState does nothing
		// until the next child-list update.
		setViewState();
	}

	@Override
	public void onResume() {
		refLibListener.get().trackChilds();
	}

	private void setViewState() {
		// Skipped when no view listener is set or it was collected. With 0 children the button is
		// hidden, and with 1 or more it is shown.
		if (refListener != null && refListener.get() != null)
			refListener.get().setButtonNextVisible(cacheAuth.getChildsNum() > 0);
	}

	private class ListenerCacheAuth implements ICacheAuthListener {

		@Override
		public void onChildListUpdate() {
			setViewState();
		}

		@Override
		public void onCityListUpdate() {

		}

		@Override
		public void onPregnancyUpdate() {

		}

	}
}
