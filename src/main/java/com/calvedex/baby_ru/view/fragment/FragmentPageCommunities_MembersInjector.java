/*
 * Sets the navigator and apiHappymama fields of FragmentPageCommunities, each from its own
 * Provider. injectMembers fetches both in a fixed order, navigator first, then the API. It assigns
 * them through static helpers that write the package-visible fields directly, which is why this
 * class sits in the fragment's package. The fragment needs both fields set before its onCreate
 * builds the presenter with the API.
 */
package com.calvedex.baby_ru.view.fragment;

import com.calvedex.baby_ru.api.ApiHappymama;
import com.calvedex.baby_ru.view.INavigator;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FragmentPageCommunities_MembersInjector
        implements MembersInjector<FragmentPageCommunities> {
public FragmentPageCommunities_MembersInjector(
		Provider<INavigator> navigatorProvider,
		Provider<ApiHappymama> apiHappymamaProvider) {
	this.navigatorProvider = navigatorProvider;
	this.apiHappymamaProvider = apiHappymamaProvider;
}

public static MembersInjector<FragmentPageCommunities> create(
		Provider<INavigator> navigatorProvider,
		Provider<ApiHappymama> apiHappymamaProvider) {
	return new FragmentPageCommunities_MembersInjector(
			navigatorProvider, apiHappymamaProvider);
}

@Override
public void injectMembers(FragmentPageCommunities instance) {
	// Each call asks the providers again, so whether instances are shared depends on what each
	// provider returns.
	injectNavigator(instance, navigatorProvider.get());
	injectApiHappymama(instance, apiHappymamaProvider.get());
}

public static void injectNavigator(FragmentPageCommunities instance, INavigator navigator) {
	instance.navigator = navigator;
}

public static void injectApiHappymama(FragmentPageCommunities instance, ApiHappymama apiHappymama) {
	instance.apiHappymama = apiHappymama;
}

private final Provider<INavigator> navigatorProvider;
private final Provider<ApiHappymama> apiHappymamaProvider;
}
