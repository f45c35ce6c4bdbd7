/*
 * Sets the chatLib field of FragmentPageDialogs from a Provider. injectMembers fetches one
 * instance per call and assigns it through the static injectChatLib, which writes the
 * package-visible field directly.
 */
package com.calvedex.baby_ru.view.fragment;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.alrirex.chat.ChatLib;

public final class FragmentPageDialogs_MembersInjector implements MembersInjector<FragmentPageDialogs> {
public FragmentPageDialogs_MembersInjector(
		Provider<ChatLib> chatLibProvider) {
	this.chatLibProvider = chatLibProvider;
}

public static MembersInjector<FragmentPageDialogs> create(
		Provider<ChatLib> chatLibProvider) {
	return new FragmentPageDialogs_MembersInjector(chatLibProvider);
}

@Override
public void injectMembers(FragmentPageDialogs instance) {
	// Whether pages share a ChatLib depends only on what the provider returns.
	injectChatLib(instance, chatLibProvider.get());
}

public static void injectChatLib(FragmentPageDialogs instance, ChatLib chatLib) {
	instance.chatLib = chatLib;
}

private final Provider<ChatLib> chatLibProvider;
}
