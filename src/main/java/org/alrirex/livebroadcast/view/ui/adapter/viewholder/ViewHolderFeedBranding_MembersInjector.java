/*
 * Injects the library-listener reference into a ViewHolderFeedBranding for Dagger. injectMembers
 * takes a WeakReference from the one provider it keeps and stores it through the static
 * injectRefLibListener.
 */
package org.alrirex.livebroadcast.view.ui.adapter.viewholder;

import dagger.MembersInjector;

import java.lang.ref.WeakReference;

import javax.inject.Provider;

import org.alrirex.livebroadcast.ILibLivebroadcastListener;

public final class ViewHolderFeedBranding_MembersInjector implements MembersInjector<ViewHolderFeedBranding> {
  private final Provider<WeakReference<ILibLivebroadcastListener>> refLibListenerProvider;

  public ViewHolderFeedBranding_MembersInjector(
      Provider<WeakReference<ILibLivebroadcastListener>> refLibListenerProvider) {
    this.refLibListenerProvider = refLibListenerProvider;
  }

  public static MembersInjector<ViewHolderFeedBranding> create(
      Provider<WeakReference<ILibLivebroadcastListener>> refLibListenerProvider) {
    return new ViewHolderFeedBranding_MembersInjector(refLibListenerProvider);
  }

  @Override
  public void injectMembers(ViewHolderFeedBranding instance) {
    // The wrapper itself is stored, so the holder reads the listener only when the picture is
    // tapped.
    injectRefLibListener(instance, refLibListenerProvider.get());
  }

  public static void injectRefLibListener(ViewHolderFeedBranding instance,
      WeakReference<ILibLivebroadcastListener> refLibListener) {
    instance.refLibListener = refLibListener;
  }
}
