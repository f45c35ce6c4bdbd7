/*
 * Dagger component implementation that keeps one shared instance of each FriendsFindModule binding
 * and fills the @Inject fields of the library entry point, the fragment, the presenter and both
 * repositories. Builder requires a module before build, and initialize wraps each module factory
 * in DoubleCheck: the first get() creates the object and later calls return that same one for the
 * life of this component. Each inject method delegates to a private helper that pulls from those
 * providers and writes fields through the MembersInjector classes. As a result, all injected
 * objects share the same cache and the same listener reference.
 */
package org.alrirex.libfriendsfind;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import java.lang.ref.WeakReference;

import javax.inject.Provider;

import org.alrirex.libfriendsfind.data.memorycache.ICacheFriendsFind;
import org.alrirex.libfriendsfind.data.memorycache.RepositoryFriendsMutual;
import org.alrirex.libfriendsfind.data.memorycache.RepositoryFriendsMutual_MembersInjector;
import org.alrirex.libfriendsfind.data.repository.IRepositoryFriendsFind;
import org.alrirex.libfriendsfind.data.repository.IRepositoryFriendsMutual;
import org.alrirex.libfriendsfind.data.repository.RepositoryFriendsFind;
import org.alrirex.libfriendsfind.data.repository.RepositoryFriendsFind_MembersInjector;
import org.alrirex.libfriendsfind.view.presenter.IPresenterPageFriendsFind;
import org.alrirex.libfriendsfind.view.presenter.PresenterFriendsFind;
import org.alrirex.libfriendsfind.view.presenter.PresenterFriendsFind_MembersInjector;
import org.alrirex.libfriendsfind.view.ui.fragment.FragmentFriendsFind;
import org.alrirex.libfriendsfind.view.ui.fragment.FragmentFriendsFind_MembersInjector;

public final class DaggerFriendsFindComponent implements FriendsFindComponent {
  /**
   * Each provider below is a DoubleCheck wrapper, giving one instance per component; a component
   * built from another module gets its own set.
   */
  private Provider<ICacheFriendsFind> cacheFriendsFindProvider;

  private Provider<WeakReference<ILibFriendsFindListener>> listenerProvider;

  private Provider<INavigatorFriendsFind> navigatorFriendsFindProvider;

  private Provider<IPresenterPageFriendsFind> presenterPageFriendsFindProvider;

  private Provider<IRepositoryFriendsFind> repositoryFriendsFindProvider;

  private Provider<IRepositoryFriendsMutual> repositoryFriendsMutualProvider;

  /**
   * Private, so instances come only from Builder.build, which has already checked that the module
   * was set.
   */
  private DaggerFriendsFindComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // Providers are lazy: nothing is built here, only when an inject helper first calls get().
    // None of these assignments reads another provider, so their order does not matter.
    this.navigatorFriendsFindProvider =
        DoubleCheck.provider(
            FriendsFindModule_NavigatorFriendsFindFactory.create(builder.friendsFindModule));
    this.listenerProvider =
        DoubleCheck.provider(FriendsFindModule_ListenerFactory.create(builder.friendsFindModule));
    this.presenterPageFriendsFindProvider =
        DoubleCheck.provider(
            FriendsFindModule_PresenterPageFriendsFindFactory.create(builder.friendsFindModule));
    this.repositoryFriendsFindProvider =
        DoubleCheck.provider(
            FriendsFindModule_RepositoryFriendsFindFactory.create(builder.friendsFindModule));
    this.cacheFriendsFindProvider =
        DoubleCheck.provider(
            FriendsFindModule_CacheFriendsFindFactory.create(builder.friendsFindModule));
    this.repositoryFriendsMutualProvider =
        DoubleCheck.provider(
            FriendsFindModule_RepositoryFriendsMutualFactory.create(builder.friendsFindModule));
  }

  /**
   * Each override forwards to a helper that returns the instance; that return value is discarded
   * here.
   */
  @Override
  public void inject(LibFriendsFind lib) {
    injectLibFriendsFind(lib);
  }

  @Override
  public void inject(FragmentFriendsFind fragmentFriendsFind) {
    injectFragmentFriendsFind(fragmentFriendsFind);
  }

  @Override
  public void inject(PresenterFriendsFind presenterFriendsFind) {
    injectPresenterFriendsFind(presenterFriendsFind);
  }

  @Override
  public void inject(RepositoryFriendsFind repositoryFriendsFind) {
    injectRepositoryFriendsFind(repositoryFriendsFind);
  }

  @Override
  public void inject(RepositoryFriendsMutual repositoryFriendsMutual) {
    injectRepositoryFriendsMutual(repositoryFriendsMutual);
  }

  /**
   * The navigator comes from the singleton provider, so repeated injections from this component
   * receive the same NavigatorFriendsFind.
   */
  private LibFriendsFind injectLibFriendsFind(LibFriendsFind instance) {
    LibFriendsFind_MembersInjector.injectNavigator(instance, navigatorFriendsFindProvider.get());
    return instance;
  }

  private FragmentFriendsFind injectFragmentFriendsFind(FragmentFriendsFind instance) {
    // Objects made by the module's @Provides methods are not member-injected by this component;
    // the presenter handed to the fragment gets its own @Inject fields only through
    // inject(PresenterFriendsFind).
    FragmentFriendsFind_MembersInjector.injectRefListener(instance, listenerProvider.get());
    FragmentFriendsFind_MembersInjector.injectPresenter(instance, presenterPageFriendsFindProvider.get());
    return instance;
  }

  private PresenterFriendsFind injectPresenterFriendsFind(PresenterFriendsFind instance) {
    PresenterFriendsFind_MembersInjector.injectRepositoryFriendFind(instance, repositoryFriendsFindProvider.get());
    // The presenter and both repositories read cacheFriendsFindProvider, so they all hold the same
    // cache object.
    PresenterFriendsFind_MembersInjector.injectCacheFriendFind(instance, cacheFriendsFindProvider.get());
    PresenterFriendsFind_MembersInjector.injectRepositoryFriendsMutual(instance, repositoryFriendsMutualProvider.get());
    PresenterFriendsFind_MembersInjector.injectRefLibListener(instance, listenerProvider.get());
    return instance;
  }

  private RepositoryFriendsFind injectRepositoryFriendsFind(RepositoryFriendsFind instance) {
    RepositoryFriendsFind_MembersInjector.injectCacheUserList(instance, cacheFriendsFindProvider.get());
    RepositoryFriendsFind_MembersInjector.injectRefLibListener(instance, listenerProvider.get());
    return instance;
  }

  private RepositoryFriendsMutual injectRepositoryFriendsMutual(RepositoryFriendsMutual instance) {
    RepositoryFriendsMutual_MembersInjector.injectCacheUserList(instance, cacheFriendsFindProvider.get());
    RepositoryFriendsMutual_MembersInjector.injectRefLibListener(instance, listenerProvider.get());
    return instance;
  }

  /**
   * Collects the single required module; friendsFindModule rejects null immediately, and build
   * throws IllegalStateException if it was never called.
   */
  public static final class Builder {
    private FriendsFindModule friendsFindModule;

    private Builder() {}

    public FriendsFindComponent build() {
      if (friendsFindModule == null) {
        throw new IllegalStateException(FriendsFindModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerFriendsFindComponent(this);
    }

    public Builder friendsFindModule(FriendsFindModule friendsFindModule) {
      this.friendsFindModule = Preconditions.checkNotNull(friendsFindModule);
      return this;
    }
  }
}
