/*
 * Turns PostCreateSingleModule.helperPopup into a Factory for IHelperPopup that returns a new
 * HelperPopup on each call after a non-null check.
 */
package org.alrirex.postcreate;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import org.alrirex.postcreate.view.utils.IHelperPopup;

public final class PostCreateSingleModule_HelperPopupFactory implements Factory<IHelperPopup> {
  private final PostCreateSingleModule module;

  public PostCreateSingleModule_HelperPopupFactory(PostCreateSingleModule module) {
    this.module = module;
  }

  /**
   * A null from the module throws NullPointerException here instead of reaching an injected field.
   */
  @Override
  public IHelperPopup get() {
    return Preconditions.checkNotNull(
        module.helperPopup(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static shortcut to the constructor; takes the module that the factory will call.
   */
  public static PostCreateSingleModule_HelperPopupFactory create(PostCreateSingleModule module) {
    return new PostCreateSingleModule_HelperPopupFactory(module);
  }

  public static IHelperPopup proxyHelperPopup(PostCreateSingleModule instance) {
    return Preconditions.checkNotNull(
        instance.helperPopup(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
