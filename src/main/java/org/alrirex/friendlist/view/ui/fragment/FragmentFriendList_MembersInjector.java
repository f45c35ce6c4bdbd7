/*
 * Dagger members injector that fills FragmentFriendList's two @Inject fields from providers.
 * injectMembers asks each provider for a value at call time and assigns the listener reference
 * first, then the presenter. The static helpers write the fields directly, which works because
 * those fields are package-visible and this class shares the fragment's package.
 */
package org.alrirex.friendlist.view.ui.fragment;

import dagger.MembersInjector;

import java.lang.ref.WeakReference;

import javax.inject.Provider;

import org.alrirex.friendlist.ILibFriendlistListener;
import org.alrirex.friendlist.view.presenter.IPresenterPageFriends;

public final class FragmentFriendList_MembersInjector implements MembersInjector<FragmentFriendList> {
  private final Provider<WeakReference<ILibFriendlistListener>> refListenerProvider;

  private final Provider<IPresenterPageFriends> presenterProvider;

  public FragmentFriendList_MembersInjector(
      Provider<WeakReference<ILibFriendlistListener>> refListenerProvider,
      Provider<IPresenterPageFriends> presenterProvider) {
    this.refListenerProvider = refListenerProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<FragmentFriendList> create(
      Provider<WeakReference<ILibFriendlistListener>> refListenerProvider,
      Provider<IPresenterPageFriends> presenterProvider) {
    return new FragmentFriendList_MembersInjector(refListenerProvider, presenterProvider);
  }

  @Override
  public void injectMembers(FragmentFriendList instance) {
    // Each call to injectMembers takes a new get() from both providers, so the fragment receives
    // whatever they supply at that moment.
    injectRefListener(instance, refListenerProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectRefListener(
      FragmentFriendList instance, WeakReference<ILibFriendlistListener> refListener) {
    instance.refListener = refListener;
  }

  public static void injectPresenter(
      FragmentFriendList instance, IPresenterPageFriends presenter) {
    instance.presenter = presenter;
  }
}
