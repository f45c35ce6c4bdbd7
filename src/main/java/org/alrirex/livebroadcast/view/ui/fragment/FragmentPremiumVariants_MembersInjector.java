/*
 * Assigns FragmentPremiumVariants' two injected fields, the library listener and the premium-item
 * repository, each from its own Provider. injectMembers fills both in a fixed order by calling a
 * Provider's get each time. The two static methods let callers assign either field on its own.
 */
package org.alrirex.livebroadcast.view.ui.fragment;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.alrirex.livebroadcast.ILibLivebroadcastListener;
import org.alrirex.livebroadcast.controller.data.repository.IRepositoryPremiumItem;

public final class FragmentPremiumVariants_MembersInjector implements MembersInjector<FragmentPremiumVariants> {
  private final Provider<ILibLivebroadcastListener> mListenerProvider;

  private final Provider<IRepositoryPremiumItem> mRepositoryPremiumItemProvider;

  /**
   * Keeps both providers so each later injection can ask them for values.
   */
  public FragmentPremiumVariants_MembersInjector(
      Provider<ILibLivebroadcastListener> mListenerProvider,
      Provider<IRepositoryPremiumItem> mRepositoryPremiumItemProvider) {
    this.mListenerProvider = mListenerProvider;
    this.mRepositoryPremiumItemProvider = mRepositoryPremiumItemProvider;
  }

  public static MembersInjector<FragmentPremiumVariants> create(
      Provider<ILibLivebroadcastListener> mListenerProvider,
      Provider<IRepositoryPremiumItem> mRepositoryPremiumItemProvider) {
    return new FragmentPremiumVariants_MembersInjector(mListenerProvider, mRepositoryPremiumItemProvider);
  }

  @Override
  public void injectMembers(FragmentPremiumVariants instance) {
    // The listener is assigned before the repository; if the second provider throws, the instance
    // is left with only the listener set.
    injectMListener(instance, mListenerProvider.get());
    injectMRepositoryPremiumItem(instance, mRepositoryPremiumItemProvider.get());
  }

  /**
   * Assigns the field directly with no check, so whatever value is passed, including null, is
   * stored.
   */
  public static void injectMListener(FragmentPremiumVariants instance, ILibLivebroadcastListener mListener) {
    instance.mListener = mListener;
  }

  /**
   * Sets only the repository, which initViews reads to get the current premium item and its
   * prices.
   */
  public static void injectMRepositoryPremiumItem(
      FragmentPremiumVariants instance, IRepositoryPremiumItem mRepositoryPremiumItem) {
    instance.mRepositoryPremiumItem = mRepositoryPremiumItem;
  }
}
