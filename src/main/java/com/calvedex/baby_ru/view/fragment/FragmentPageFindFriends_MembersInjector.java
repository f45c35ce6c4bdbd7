/*
 * Sets the libFriendsFind field of FragmentPageFindFriends from a Provider. injectMembers fetches
 * one instance per call and assigns it through the static injectLibFriendsFind, which writes the
 * package-visible field directly, so this class must share the fragment's package.
 */
package com.calvedex.baby_ru.view.fragment;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.alrirex.libfriendsfind.LibFriendsFind;

public final class FragmentPageFindFriends_MembersInjector implements MembersInjector<FragmentPageFindFriends> {
public FragmentPageFindFriends_MembersInjector(
		Provider<LibFriendsFind> libFriendsFindProvider) {
	this.libFriendsFindProvider = libFriendsFindProvider;
}

public static MembersInjector<FragmentPageFindFriends> create(
		Provider<LibFriendsFind> libFriendsFindProvider) {
	return new FragmentPageFindFriends_MembersInjector(libFriendsFindProvider);
}

@Override
public void injectMembers(FragmentPageFindFriends instance) {
	// Whether pages share a library instance depends only on what the provider returns.
	injectLibFriendsFind(instance, libFriendsFindProvider.get());
}

public static void injectLibFriendsFind(FragmentPageFindFriends instance, LibFriendsFind libFriendsFind) {
	instance.libFriendsFind = libFriendsFind;
}

private final Provider<LibFriendsFind> libFriendsFindProvider;
}
