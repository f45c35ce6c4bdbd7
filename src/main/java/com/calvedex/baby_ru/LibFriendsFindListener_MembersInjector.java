/*
 * Sets the four @Inject fields of a LibFriendsFindListener for Dagger. injectMembers reads each
 * provider once per call and assigns the navigator, ApiHappymama, dialog helper and popup helper,
 * in that order. The static helpers write the fields directly and can also be called on their own
 * with ready instances. create only wraps the constructor.
 */
package com.calvedex.baby_ru;

import com.calvedex.baby_ru.api.ApiHappymama;
import com.calvedex.baby_ru.view.INavigator;
import com.calvedex.baby_ru.view.utils.IHelperDialogs;
import com.calvedex.baby_ru.view.utils.IHelperPopup;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LibFriendsFindListener_MembersInjector implements MembersInjector<LibFriendsFindListener> {
  private final Provider<INavigator> navigatorProvider;

  private final Provider<ApiHappymama> apiHappymamaProvider;

  private final Provider<IHelperDialogs> helperDialogProvider;

  private final Provider<IHelperPopup> helperPopupProvider;

  public LibFriendsFindListener_MembersInjector(Provider<INavigator> navigatorProvider, Provider<ApiHappymama> apiHappymamaProvider, Provider<IHelperDialogs> helperDialogProvider, Provider<IHelperPopup> helperPopupProvider) {  
    this.navigatorProvider = navigatorProvider;
    this.apiHappymamaProvider = apiHappymamaProvider;
    this.helperDialogProvider = helperDialogProvider;
    this.helperPopupProvider = helperPopupProvider;
  }

  public static MembersInjector<LibFriendsFindListener> create(Provider<INavigator> navigatorProvider, Provider<ApiHappymama> apiHappymamaProvider, Provider<IHelperDialogs> helperDialogProvider, Provider<IHelperPopup> helperPopupProvider) {  
      return new LibFriendsFindListener_MembersInjector(navigatorProvider, apiHappymamaProvider, helperDialogProvider, helperPopupProvider);
  }

  @Override
  public void injectMembers(LibFriendsFindListener instance) {  
    // Each provider's get runs on every injection, so whether the same objects are reused depends
    // on the providers' scopes.
    injectNavigator(instance, navigatorProvider.get());
    injectApiHappymama(instance, apiHappymamaProvider.get());
    injectHelperDialog(instance, helperDialogProvider.get());
    injectHelperPopup(instance, helperPopupProvider.get());
  }

  /**
   * Assigning the field directly works because it is package-private and this class is in the same
   * package.
   */
  public static void injectNavigator(LibFriendsFindListener instance, INavigator navigator) {  
    instance.navigator = navigator;
  }

  public static void injectApiHappymama(LibFriendsFindListener instance, ApiHappymama apiHappymama) {  
    instance.apiHappymama = apiHappymama;
  }

  public static void injectHelperDialog(LibFriendsFindListener instance, IHelperDialogs helperDialog) {  
    instance.helperDialog = helperDialog;
  }

  public static void injectHelperPopup(LibFriendsFindListener instance, IHelperPopup helperPopup) {  
    instance.helperPopup = helperPopup;
  }
}
