/*
 * Writes the weak listener reference into NavigatorPost's injected field. injectMembers takes one
 * value from the provider on each call; the static method makes the same assignment when a
 * reference is already available.
 */
package org.alrirex.post;

import dagger.MembersInjector;

import java.lang.ref.WeakReference;

import javax.inject.Provider;

public final class NavigatorPost_MembersInjector implements MembersInjector<NavigatorPost> {
  private final Provider<WeakReference<ILibPostListener>> refLibListenerProvider;

  public NavigatorPost_MembersInjector(
      Provider<WeakReference<ILibPostListener>> refLibListenerProvider) {
    this.refLibListenerProvider = refLibListenerProvider;
  }

  public static MembersInjector<NavigatorPost> create(
      Provider<WeakReference<ILibPostListener>> refLibListenerProvider) {
    return new NavigatorPost_MembersInjector(refLibListenerProvider);
  }

  /**
   * When the provider comes from PostModule, it returns the same WeakReference object every time,
   * so all navigators share one listener reference.
   */
  @Override
  public void injectMembers(NavigatorPost instance) {
    injectRefLibListener(instance, refLibListenerProvider.get());
  }

  public static void injectRefLibListener(
      NavigatorPost instance, WeakReference<ILibPostListener> refLibListener) {
    instance.refLibListener = refLibListener;
  }
}
