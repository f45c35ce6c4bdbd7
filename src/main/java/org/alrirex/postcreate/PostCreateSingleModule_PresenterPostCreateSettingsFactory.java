/*
 * Provider for IPresenterPostCreateSettings, backed by
 * PostCreateSingleModule.presenterPostCreateSettings; the result is null-checked before it is
 * returned.
 */
package org.alrirex.postcreate;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import org.alrirex.postcreate.view.presenter.IPresenterPostCreateSettings;

public final class PostCreateSingleModule_PresenterPostCreateSettingsFactory
    implements Factory<IPresenterPostCreateSettings> {
  private final PostCreateSingleModule module;

  public PostCreateSingleModule_PresenterPostCreateSettingsFactory(PostCreateSingleModule module) {
    this.module = module;
  }

  @Override
  public IPresenterPostCreateSettings get() {
    return Preconditions.checkNotNull(
        module.presenterPostCreateSettings(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Only records the module; no presenter is created yet.
   */
  public static PostCreateSingleModule_PresenterPostCreateSettingsFactory create(
      PostCreateSingleModule module) {
    return new PostCreateSingleModule_PresenterPostCreateSettingsFactory(module);
  }

  public static IPresenterPostCreateSettings proxyPresenterPostCreateSettings(
      PostCreateSingleModule instance) {
    return Preconditions.checkNotNull(
        instance.presenterPostCreateSettings(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
