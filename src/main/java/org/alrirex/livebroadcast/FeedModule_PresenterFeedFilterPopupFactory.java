/*
 * Builds IPresenterFeedFilterPopup by taking seven dependencies from their providers and passing
 * them, in a fixed positional order, to FeedModule.presenterFeedFilterPopup. Two of them are
 * WeakReferences, one to the Application and one to the library listener, and they are passed on
 * as references without being dereferenced. get() and the static proxy apply the same non-null
 * check to the module's result. create only wraps the constructor, so callers can build the
 * factory from providers.
 */
package org.alrirex.livebroadcast;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.lang.ref.WeakReference;

import javax.inject.Provider;

import org.alrirex.livebroadcast.controller.data.memorycache.ICacheFeedFilter;
import org.alrirex.livebroadcast.controller.data.memorycache.ICacheFeedFilterPopupList;
import org.alrirex.livebroadcast.model.feed.ModelFeedFilterType;
import org.alrirex.livebroadcast.view.presenter.IPresenterFeedFilterPopup;
import org.alrirex.livebroadcast.view.utils.IHelperFilterItemsType;

public final class FeedModule_PresenterFeedFilterPopupFactory
    implements Factory<IPresenterFeedFilterPopup> {
  /**
   * The module whose presenterFeedFilterPopup method builds the presenter. It is held for the
   * whole life of the factory.
   */
  private final FeedModule module;

  private final Provider<ICacheFeedFilterPopupList> cacheFeedFilterPopupProvider;

  private final Provider<IHelperFilterItemsType> helperFilterItemsTypeProvider;

  private final Provider<ICacheFeedFilter> cacheFeedFilterProvider;

  /**
   * Supplies the ModelFeedFilterType that fills the mode argument. This factory never inspects its
   * value.
   */
  private final Provider<ModelFeedFilterType> modeProvider;

  /**
   * Yields a WeakReference rather than the Application itself. The factory never checks whether
   * the referent is still reachable, so a cleared reference reaches the module unchanged.
   */
  private final Provider<WeakReference<Application>> refAppProvider;

  private final Provider<WeakReference<ILibLivebroadcastListener>> refLibListenerProvider;

  private final Provider<INavigatorLivebroadcast> navigatorProvider;

  /**
   * The parameters are in the same order as the module method's arguments in get(), so each
   * provider lands in its matching slot.
   */
  public FeedModule_PresenterFeedFilterPopupFactory(
      FeedModule module,
      Provider<ICacheFeedFilterPopupList> cacheFeedFilterPopupProvider,
      Provider<IHelperFilterItemsType> helperFilterItemsTypeProvider,
      Provider<ICacheFeedFilter> cacheFeedFilterProvider,
      Provider<ModelFeedFilterType> modeProvider,
      Provider<WeakReference<Application>> refAppProvider,
      Provider<WeakReference<ILibLivebroadcastListener>> refLibListenerProvider,
      Provider<INavigatorLivebroadcast> navigatorProvider) {
    this.module = module;
    this.cacheFeedFilterPopupProvider = cacheFeedFilterPopupProvider;
    this.helperFilterItemsTypeProvider = helperFilterItemsTypeProvider;
    this.cacheFeedFilterProvider = cacheFeedFilterProvider;
    this.modeProvider = modeProvider;
    this.refAppProvider = refAppProvider;
    this.refLibListenerProvider = refLibListenerProvider;
    this.navigatorProvider = navigatorProvider;
  }

  @Override
  public IPresenterFeedFilterPopup get() {
    // Java evaluates arguments left to right, so on every call the seven providers are queried in
    // the listed order, popup list cache first and navigator last. No result is kept between
    // calls, and a null from the module raises NullPointerException with the message below.
    return Preconditions.checkNotNull(
        module.presenterFeedFilterPopup(
            cacheFeedFilterPopupProvider.get(),
            helperFilterItemsTypeProvider.get(),
            cacheFeedFilterProvider.get(),
            modeProvider.get(),
            refAppProvider.get(),
            refLibListenerProvider.get(),
            navigatorProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static FeedModule_PresenterFeedFilterPopupFactory create(
      FeedModule module,
      Provider<ICacheFeedFilterPopupList> cacheFeedFilterPopupProvider,
      Provider<IHelperFilterItemsType> helperFilterItemsTypeProvider,
      Provider<ICacheFeedFilter> cacheFeedFilterProvider,
      Provider<ModelFeedFilterType> modeProvider,
      Provider<WeakReference<Application>> refAppProvider,
      Provider<WeakReference<ILibLivebroadcastListener>> refLibListenerProvider,
      Provider<INavigatorLivebroadcast> navigatorProvider) {
    return new FeedModule_PresenterFeedFilterPopupFactory(
        module,
        cacheFeedFilterPopupProvider,
        helperFilterItemsTypeProvider,
        cacheFeedFilterProvider,
        modeProvider,
        refAppProvider,
        refLibListenerProvider,
        navigatorProvider);
  }

  /**
   * Lets a caller that already holds resolved dependencies skip the providers. It uses the same
   * argument order and the same null check as get().
   */
  public static IPresenterFeedFilterPopup proxyPresenterFeedFilterPopup(
      FeedModule instance,
      ICacheFeedFilterPopupList cacheFeedFilterPopup,
      IHelperFilterItemsType helperFilterItemsType,
      ICacheFeedFilter cacheFeedFilter,
      ModelFeedFilterType mode,
      WeakReference<Application> refApp,
      WeakReference<ILibLivebroadcastListener> refLibListener,
      INavigatorLivebroadcast navigator) {
    return Preconditions.checkNotNull(
        instance.presenterFeedFilterPopup(
            cacheFeedFilterPopup,
            helperFilterItemsType,
            cacheFeedFilter,
            mode,
            refApp,
            refLibListener,
            navigator),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
