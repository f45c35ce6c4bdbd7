/*
 * Fills the two injected fields of a FragmentFriendsFind from providers. The constructor or create
 * binds the providers. injectMembers asks each provider for a value and assigns it through the
 * static helpers, which can also be called directly with values already in hand.
 */
package org.alrirex.libfriendsfind.view.ui.fragment;

import dagger.MembersInjector;

import java.lang.ref.WeakReference;

import javax.inject.Provider;

import org.alrirex.libfriendsfind.ILibFriendsFindListener;
import org.alrirex.libfriendsfind.view.presenter.IPresenterPageFriendsFind;

public final class FragmentFriendsFind_MembersInjector
    implements MembersInjector<FragmentFriendsFind> {
  private final Provider<WeakReference<ILibFriendsFindListener>> refListenerProvider;

  private final Provider<IPresenterPageFriendsFind> presenterProvider;

  public FragmentFriendsFind_MembersInjector(
      Provider<WeakReference<ILibFriendsFindListener>> refListenerProvider,
      Provider<IPresenterPageFriendsFind> presenterProvider) {
    this.refListenerProvider = refListenerProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<FragmentFriendsFind> create(
      Provider<WeakReference<ILibFriendsFindListener>> refListenerProvider,
      Provider<IPresenterPageFriendsFind> presenterProvider) {
    return new FragmentFriendsFind_MembersInjector(refListenerProvider, presenterProvider);
  }

  @Override
  public void injectMembers(FragmentFriendsFind instance) {
    // Fetches a value from each provider on every call, assigning the listener before the
    // presenter.
    injectRefListener(instance, refListenerProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectRefListener(FragmentFriendsFind instance,
      WeakReference<ILibFriendsFindListener> refListener) {
    // Writes the package-private field directly, which works only because this class shares the
    // fragment's package.
    instance.refListener = refListener;
  }

  public static void injectPresenter(FragmentFriendsFind instance,
      IPresenterPageFriendsFind presenter) {
    instance.presenter = presenter;
  }
}
