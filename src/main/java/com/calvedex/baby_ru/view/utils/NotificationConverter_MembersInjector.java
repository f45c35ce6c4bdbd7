/*
 * Dagger members injector for NotificationConverter. It holds one provider per injected field, and
 * injectMembers takes a value from each provider and writes it into the package-visible chatLib
 * and navigator fields, chatLib first. The static inject methods allow either field to be set on
 * its own, for example with a test double.
 */
package com.calvedex.baby_ru.view.utils;

import com.calvedex.baby_ru.view.INavigator;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.alrirex.chat.ChatLib;

public final class NotificationConverter_MembersInjector implements MembersInjector<NotificationConverter> {
  private final Provider<ChatLib> chatLibProvider;

  private final Provider<INavigator> navigatorProvider;

  public NotificationConverter_MembersInjector(Provider<ChatLib> chatLibProvider, Provider<INavigator> navigatorProvider) {  
    this.chatLibProvider = chatLibProvider;
    this.navigatorProvider = navigatorProvider;
  }

  public static MembersInjector<NotificationConverter> create(Provider<ChatLib> chatLibProvider, Provider<INavigator> navigatorProvider) {  
      return new NotificationConverter_MembersInjector(chatLibProvider, navigatorProvider);
  }


  @Override
  public void injectMembers(NotificationConverter instance) {  
    injectChatLib(instance, chatLibProvider.get());  
    injectNavigator(instance, navigatorProvider.get());  
  }
  
	public static void injectChatLib(NotificationConverter instance, ChatLib chatLib) {  
    instance.chatLib = chatLib;
	}
	public static void injectNavigator(NotificationConverter instance, INavigator navigator) {  
    instance.navigator = navigator;
	}
}
