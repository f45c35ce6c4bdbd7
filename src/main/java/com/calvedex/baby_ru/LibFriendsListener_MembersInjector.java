/*
 * Sets the three @Inject fields of a LibFriendsListener for Dagger. injectMembers reads
 * ApiHappymama, INavigator and IHelperDialogs from their providers once per call. It assigns them
 * through static helpers that write the package-private fields directly. create only wraps the
 * constructor.
 */
package com.calvedex.baby_ru;

import com.calvedex.baby_ru.api.ApiHappymama;
import com.calvedex.baby_ru.view.INavigator;
import com.calvedex.baby_ru.view.utils.IHelperDialogs;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LibFriendsListener_MembersInjector implements MembersInjector<LibFriendsListener> {
  private final Provider<ApiHappymama> apiHappymamaProvider;

  private final Provider<INavigator> navigatorProvider;

  private final Provider<IHelperDialogs> helperDialogProvider;

  public LibFriendsListener_MembersInjector(Provider<ApiHappymama> apiHappymamaProvider, Provider<INavigator> navigatorProvider, Provider<IHelperDialogs> helperDialogProvider) {  
    this.apiHappymamaProvider = apiHappymamaProvider;
    this.navigatorProvider = navigatorProvider;
    this.helperDialogProvider = helperDialogProvider;
  }

  public static MembersInjector<LibFriendsListener> create(Provider<ApiHappymama> apiHappymamaProvider, Provider<INavigator> navigatorProvider, Provider<IHelperDialogs> helperDialogProvider) {  
      return new LibFriendsListener_MembersInjector(apiHappymamaProvider, navigatorProvider, helperDialogProvider);
  }

  @Override
  public void injectMembers(LibFriendsListener instance) {  
    // The providers are read on every injectMembers call, so reuse of the returned objects depends
    // on how the providers are scoped.
    injectApiHappymama(instance, apiHappymamaProvider.get());
    injectNavigator(instance, navigatorProvider.get());
    injectHelperDialog(instance, helperDialogProvider.get());
  }

  public static void injectApiHappymama(LibFriendsListener instance, ApiHappymama apiHappymama) {  
    instance.apiHappymama = apiHappymama;
  }

  public static void injectNavigator(LibFriendsListener instance, INavigator navigator) {  
    instance.navigator = navigator;
  }

  public static void injectHelperDialog(LibFriendsListener instance, IHelperDialogs helperDialog) {  
    instance.helperDialog = helperDialog;
  }
}
