/*
 * Builds a LibPostListener, the type LibPost construction takes, by passing an IPixelUrlTracker
 * and an IRepositoryCommentAbuse into AppModule.listenerLibPost. The factory keeps providers for
 * both inputs and resolves them only inside get. The static proxy accepts the two values already
 * resolved. Either path rejects a null listener with NullPointerException.
 */
package com.calvedex.baby_ru;

import com.calvedex.baby_ru.controllers.data.repository.IRepositoryCommentAbuse;
import com.calvedex.baby_ru.server.IPixelUrlTracker;
import com.calvedex.baby_ru.view.utils.LibPostListener;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ListenerLibPostFactory implements Factory<LibPostListener> {
  private final AppModule module;

  /**
   * Left unresolved until get, so constructing this factory does not create a tracker.
   */
  private final Provider<IPixelUrlTracker> pixelUrlTrackerProvider;

  /**
   * Like the tracker provider, this one is resolved again on every get, and the results are never
   * stored.
   */
  private final Provider<IRepositoryCommentAbuse> repositoryCommentAbuseProvider;

  public AppModule_ListenerLibPostFactory(
      AppModule module,
      Provider<IPixelUrlTracker> pixelUrlTrackerProvider,
      Provider<IRepositoryCommentAbuse> repositoryCommentAbuseProvider) {
    this.module = module;
    this.pixelUrlTrackerProvider = pixelUrlTrackerProvider;
    this.repositoryCommentAbuseProvider = repositoryCommentAbuseProvider;
  }

  @Override
  public LibPostListener get() {
    // Arguments are evaluated left to right, so on every get the tracker provider is called before
    // the comment abuse repository provider.
    return Preconditions.checkNotNull(
        module.listenerLibPost(pixelUrlTrackerProvider.get(), repositoryCommentAbuseProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static AppModule_ListenerLibPostFactory create(
      AppModule module,
      Provider<IPixelUrlTracker> pixelUrlTrackerProvider,
      Provider<IRepositoryCommentAbuse> repositoryCommentAbuseProvider) {
    return new AppModule_ListenerLibPostFactory(
        module, pixelUrlTrackerProvider, repositoryCommentAbuseProvider);
  }

  /**
   * Passes both arguments on without checking them; only the returned listener is null-checked.
   */
  public static LibPostListener proxyListenerLibPost(
      AppModule instance,
      IPixelUrlTracker pixelUrlTracker,
      IRepositoryCommentAbuse repositoryCommentAbuse) {
    return Preconditions.checkNotNull(
        instance.listenerLibPost(pixelUrlTracker, repositoryCommentAbuse),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
