/*
 * Fills the presenter field of AdapterPageMore from a Provider. injectMembers asks the provider
 * for an instance on each call and assigns it through the static injectPresenter. That helper
 * writes the package-visible field directly, which is why this class sits in the adapter's
 * package.
 */
package com.calvedex.baby_ru.view.adapter;

import com.calvedex.baby_ru.view.presenter.IPresenterAdapterPageMore;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AdapterPageMore_MembersInjector implements MembersInjector<AdapterPageMore> {
public AdapterPageMore_MembersInjector(
		Provider<IPresenterAdapterPageMore> presenterProvider) {
	this.presenterProvider = presenterProvider;
}

public static MembersInjector<AdapterPageMore> create(
		Provider<IPresenterAdapterPageMore> presenterProvider) {
	return new AdapterPageMore_MembersInjector(presenterProvider);
}

@Override
public void injectMembers(AdapterPageMore instance) {
	// Whether two adapters share one presenter depends only on what the provider returns for each
	// get.
	injectPresenter(instance, presenterProvider.get());
}

public static void injectPresenter(AdapterPageMore instance, IPresenterAdapterPageMore presenter) {
	instance.presenter = presenter;
}

private final Provider<IPresenterAdapterPageMore> presenterProvider;
}
