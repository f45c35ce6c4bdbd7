/*
 * Member injector for ListenerAuth: injectMembers asks the provider for an IHelperFirebasePush on
 * each call and writes it into the instance's field. The static setter lets a component assign the
 * field directly. It works only because it shares ListenerAuth's package, since the field is
 * package-private.
 */
package com.calvedex.baby_ru.controllers.listeners;

import com.calvedex.baby_ru.controllers.data.device.IHelperFirebasePush;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ListenerAuth_MembersInjector implements MembersInjector<ListenerAuth> {
  private final Provider<IHelperFirebasePush> helperFirebasePushProvider;

  public ListenerAuth_MembersInjector(Provider<IHelperFirebasePush> helperFirebasePushProvider) {
    this.helperFirebasePushProvider = helperFirebasePushProvider;
  }

  public static MembersInjector<ListenerAuth> create(
      Provider<IHelperFirebasePush> helperFirebasePushProvider) {
    return new ListenerAuth_MembersInjector(helperFirebasePushProvider);
  }

  @Override
  public void injectMembers(ListenerAuth instance) {
    injectHelperFirebasePush(instance, helperFirebasePushProvider.get());
  }

  public static void injectHelperFirebasePush(ListenerAuth instance,
      IHelperFirebasePush helperFirebasePush) {
    instance.helperFirebasePush = helperFirebasePush;
  }
}
