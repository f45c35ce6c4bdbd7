/*
 * Assigns AdapterFriends' refLibListener field from a Provider. create or the constructor only
 * keeps the provider. Each injectMembers call then takes one get() value and sets the
 * package-private field through the static injectRefLibListener.
 */
package org.alrirex.friendlist.view.ui.adapter;

import dagger.MembersInjector;

import java.lang.ref.WeakReference;

import javax.inject.Provider;

import org.alrirex.friendlist.ILibFriendlistListener;

public final class AdapterFriends_MembersInjector
    implements MembersInjector<AdapterFriends> {
  private final Provider<WeakReference<ILibFriendlistListener>> refLibListenerProvider;

  public AdapterFriends_MembersInjector(
      Provider<WeakReference<ILibFriendlistListener>> refLibListenerProvider) {
    this.refLibListenerProvider = refLibListenerProvider;
  }

  public static MembersInjector<AdapterFriends> create(
      Provider<WeakReference<ILibFriendlistListener>> refLibListenerProvider) {
    return new AdapterFriends_MembersInjector(refLibListenerProvider);
  }

  @Override
  public void injectMembers(AdapterFriends instance) {
    injectRefLibListener(instance, refLibListenerProvider.get());
  }

  public static void injectRefLibListener(
      AdapterFriends instance,
      WeakReference<ILibFriendlistListener> refLibListener) {
    // Stores the WeakReference itself; the adapter calls get() at bind time to read the access
    // token.
    instance.refLibListener = refLibListener;
  }
}
