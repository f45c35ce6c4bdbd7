/*
 * Wires the friend-list objects together: Builder takes a FriendlistModule, build creates the
 * component, and the constructor runs initialize once. initialize wraps every module factory in
 * DoubleCheck, so each binding is created on first use and then reused for as long as the
 * component lives. Each public inject overload forwards to a private helper. The helper asks the
 * providers for values and hands them to the matching MembersInjector, which sets the target's
 * fields. Because the providers are shared, all objects injected by one component receive the same
 * navigator, caches, repositories, presenter and listener reference.
 */
package org.alrirex.friendlist;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import java.lang.ref.WeakReference;

import javax.inject.Provider;

import org.alrirex.friendlist.controller.data.memorycache.ICacheFriendListFilter;
import org.alrirex.friendlist.controller.data.memorycache.ICacheFriendsFilter;
import org.alrirex.friendlist.controller.data.repository.IRepositoryFriendListFilter;
import org.alrirex.friendlist.controller.data.repository.IRepositoryFriendsFilter;
import org.alrirex.friendlist.controller.data.repository.RepositoryFriendListFilter;
import org.alrirex.friendlist.controller.data.repository.RepositoryFriendListFilter_MembersInjector;
import org.alrirex.friendlist.controller.data.repository.RepositoryFriendsFilter;
import org.alrirex.friendlist.controller.data.repository.RepositoryFriendsFilter_MembersInjector;
import org.alrirex.friendlist.view.presenter.IPresenterPageFriends;
import org.alrirex.friendlist.view.presenter.PresenterPageFriends;
import org.alrirex.friendlist.view.presenter.PresenterPageFriends_MembersInjector;
import org.alrirex.friendlist.view.ui.adapter.AdapterFriends;
import org.alrirex.friendlist.view.ui.adapter.AdapterFriends_MembersInjector;
import org.alrirex.friendlist.view.ui.fragment.FragmentFriendList;
import org.alrirex.friendlist.view.ui.fragment.FragmentFriendList_MembersInjector;

public final class DaggerFriendlistComponent implements FriendlistComponent {
    /**
     * Per-component providers. After initialize each one returns the same instance on every get
     * call, so state held in a cache is seen by every object injected from this component.
     */
    private Provider<INavigatorFriendlist> navigatorFriendlistProvider;
    private Provider<WeakReference<ILibFriendlistListener>> listenerProvider;
    private Provider<IPresenterPageFriends> presenterPageFriendsProvider;
    private Provider<ICacheFriendListFilter> cacheFriendListFilterProvider;
    private Provider<ICacheFriendsFilter> cacheFriendsFilterProvider;
    private Provider<IRepositoryFriendListFilter> repositoryFriendListFilterProvider;
    private Provider<IRepositoryFriendsFilter> repositoryFriendsFilterProvider;

    /**
     * Private so that instances come only from Builder.build, which has already checked that the
     * module is set.
     */
    private DaggerFriendlistComponent(Builder builder) {
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * DoubleCheck memoizes the first value of each factory under a lock, so the module's provides
     * method runs at most once per provider even if several threads ask at once. The factories
     * only keep the module reference; nothing is created until the first get.
     */
    private void initialize(final Builder builder) {
        this.navigatorFriendlistProvider = DoubleCheck.provider(FriendlistModule_NavigatorFriendlistFactory.create(builder.friendlistModule));
        this.listenerProvider = DoubleCheck.provider(FriendlistModule_ListenerFactory.create(builder.friendlistModule));
        this.presenterPageFriendsProvider = DoubleCheck.provider(FriendlistModule_PresenterPageFriendsFactory.create(builder.friendlistModule));
        this.cacheFriendListFilterProvider = DoubleCheck.provider(FriendlistModule_CacheFriendListFilterFactory.create(builder.friendlistModule));
        this.cacheFriendsFilterProvider = DoubleCheck.provider(FriendlistModule_CacheFriendsFilterFactory.create(builder.friendlistModule));
        this.repositoryFriendListFilterProvider = DoubleCheck.provider(FriendlistModule_RepositoryFriendListFilterFactory.create(builder.friendlistModule));
        this.repositoryFriendsFilterProvider = DoubleCheck.provider(FriendlistModule_RepositoryFriendsFilterFactory.create(builder.friendlistModule));
    }

    @Override
    public void inject(LibFriendlist obj) {
        injectLibFriendlist(obj);
    }

    @Override
    public void inject(FragmentFriendList obj) {
        injectFragmentFriendList(obj);
    }

    @Override
    public void inject(NavigatorFriendlist obj) {
    }

    @Override
    public void inject(RepositoryFriendListFilter obj) {
        injectRepositoryFriendListFilter(obj);
    }

    @Override
    public void inject(RepositoryFriendsFilter obj) {
        injectRepositoryFriendsFilter(obj);
    }

    @Override
    public void inject(PresenterPageFriends obj) {
        injectPresenterPageFriends(obj);
    }

    @Override
    public void inject(AdapterFriends obj) {
        injectAdapterFriends(obj);
    }

    /**
     * Values are pulled at injection time, so the first inject that needs a binding is what
     * creates its singleton.
     */
    private LibFriendlist injectLibFriendlist(LibFriendlist instance) {
        LibFriendlist_MembersInjector.injectNavigator(instance, navigatorFriendlistProvider.get());
        return instance;
    }

    private FragmentFriendList injectFragmentFriendList(FragmentFriendList instance) {
        FragmentFriendList_MembersInjector.injectRefListener(instance, listenerProvider.get());
        FragmentFriendList_MembersInjector.injectPresenter(instance, presenterPageFriendsProvider.get());
        return instance;
    }

    /**
     * Both repositories receive the same listenerProvider value, the module's single
     * WeakReference. Once the listener is collected, they see it disappear together.
     */
    private RepositoryFriendListFilter injectRepositoryFriendListFilter(RepositoryFriendListFilter instance) {
        RepositoryFriendListFilter_MembersInjector.injectCacheFriendList(instance, cacheFriendListFilterProvider.get());
        RepositoryFriendListFilter_MembersInjector.injectRefLibListener(instance, listenerProvider.get());
        return instance;
    }

    private RepositoryFriendsFilter injectRepositoryFriendsFilter(RepositoryFriendsFilter instance) {
        RepositoryFriendsFilter_MembersInjector.injectCacheFriendFilter(instance, cacheFriendsFilterProvider.get());
        RepositoryFriendsFilter_MembersInjector.injectRefLibListener(instance, listenerProvider.get());
        return instance;
    }

    /**
     * The presenter gets both caches and both repositories. Since the providers are memoized,
     * these are the same cache objects that injectRepositoryFriendListFilter and
     * injectRepositoryFriendsFilter hand to the repositories.
     */
    private PresenterPageFriends injectPresenterPageFriends(PresenterPageFriends instance) {
        PresenterPageFriends_MembersInjector.injectCacheFriendList(instance, cacheFriendListFilterProvider.get());
        PresenterPageFriends_MembersInjector.injectCacheFriendsFilter(instance, cacheFriendsFilterProvider.get());
        PresenterPageFriends_MembersInjector.injectRepositoryFriendList(instance, repositoryFriendListFilterProvider.get());
        PresenterPageFriends_MembersInjector.injectRepositoryFriendsFilter(instance, repositoryFriendsFilterProvider.get());
        PresenterPageFriends_MembersInjector.injectRefLibListener(instance, listenerProvider.get());
        return instance;
    }

    private AdapterFriends injectAdapterFriends(AdapterFriends instance) {
        AdapterFriends_MembersInjector.injectRefLibListener(instance, listenerProvider.get());
        return instance;
    }

    public static final class Builder {
        private FriendlistModule friendlistModule;

        private Builder() {
        }

        /**
         * Fails fast with IllegalStateException when friendlistModule was never called. The module
         * carries the listener and has only a one-argument constructor, so there is no default to
         * fall back on.
         */
        public FriendlistComponent build() {
            if (friendlistModule == null) {
                throw new IllegalStateException(FriendlistModule.class.getCanonicalName() + " must be set");
            }
            return new DaggerFriendlistComponent(this);
        }

        /**
         * Rejects null at once with a NullPointerException rather than waiting for build. Returns
         * this so calls can be chained.
         */
        public Builder friendlistModule(FriendlistModule friendlistModule) {
            this.friendlistModule = Preconditions.checkNotNull(friendlistModule);
            return this;
        }
    }
}
