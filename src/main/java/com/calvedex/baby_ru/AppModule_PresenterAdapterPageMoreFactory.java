/*
 * Wraps AppModule.presenterAdapterPageMore() as a Factory of IPresenterAdapterPageMore, usable as
 * an instance or through the static proxy on a given module.
 */
package com.calvedex.baby_ru;

import com.calvedex.baby_ru.view.presenter.IPresenterAdapterPageMore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_PresenterAdapterPageMoreFactory
    implements Factory<IPresenterAdapterPageMore> {
  private final AppModule module;

  public AppModule_PresenterAdapterPageMoreFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public IPresenterAdapterPageMore get() {
    // Each call goes back to the module with no caching; a null result throws NullPointerException
    // with the message below.
    return Preconditions.checkNotNull(
        module.presenterAdapterPageMore(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static AppModule_PresenterAdapterPageMoreFactory create(AppModule module) {
    return new AppModule_PresenterAdapterPageMoreFactory(module);
  }

  public static IPresenterAdapterPageMore proxyPresenterAdapterPageMore(AppModule instance) {
    return Preconditions.checkNotNull(
        instance.presenterAdapterPageMore(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
