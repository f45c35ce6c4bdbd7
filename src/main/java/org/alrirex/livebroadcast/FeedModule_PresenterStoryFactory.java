/*
 * Supplies the single-story presenter. Its only input is a weak reference to the library listener,
 * taken from a provider on each get(). The feed module builds the presenter, and a null result is
 * turned into a NullPointerException.
 */
package org.alrirex.livebroadcast;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.lang.ref.WeakReference;

import javax.inject.Provider;

import org.alrirex.livebroadcast.view.presenter.IPresenterStory;

public final class FeedModule_PresenterStoryFactory implements Factory<IPresenterStory> {
  private final FeedModule module;

  /**
   * Queried again on every get(). The WeakReference wrapper is forwarded unchanged.
   */
  private final Provider<WeakReference<ILibLivebroadcastListener>> refListenerProvider;

  public FeedModule_PresenterStoryFactory(FeedModule module,
      Provider<WeakReference<ILibLivebroadcastListener>> refListenerProvider) {
    this.module = module;
    this.refListenerProvider = refListenerProvider;
  }

  @Override
  public IPresenterStory get() {
    // Nothing is cached, so two get() calls mean two provider calls and two module calls.
    return Preconditions.checkNotNull(module.presenterStory(refListenerProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static FeedModule_PresenterStoryFactory create(FeedModule module,
      Provider<WeakReference<ILibLivebroadcastListener>> refListenerProvider) {
    return new FeedModule_PresenterStoryFactory(module, refListenerProvider);
  }

  /**
   * Bypasses the provider but keeps the same null check.
   */
  public static IPresenterStory proxyPresenterStory(FeedModule instance,
      WeakReference<ILibLivebroadcastListener> refListener) {
    return Preconditions.checkNotNull(instance.presenterStory(refListener), "Cannot return null from a non-@Nullable @Provides method");
  }
}
