/*
 * Supplies the WeakReference to ILibPostCreateListener that PostCreateSingleModule holds, after
 * checking that it is not null.
 */
package org.alrirex.postcreate;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.lang.ref.WeakReference;

public final class PostCreateSingleModule_RefLibListenerFactory
    implements Factory<WeakReference<ILibPostCreateListener>> {
  private final PostCreateSingleModule module;

  public PostCreateSingleModule_RefLibListenerFactory(PostCreateSingleModule module) {
    this.module = module;
  }

  /**
   * The check tests the reference, not the listener. For example, after the listener has been
   * garbage collected, get still returns the same WeakReference object, whose own get then yields
   * null.
   */
  @Override
  public WeakReference<ILibPostCreateListener> get() {
    return Preconditions.checkNotNull(
        module.refLibListener(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static PostCreateSingleModule_RefLibListenerFactory create(PostCreateSingleModule module) {
    return new PostCreateSingleModule_RefLibListenerFactory(module);
  }

  /**
   * Static form of the same lookup on a given module.
   */
  public static WeakReference<ILibPostCreateListener> proxyRefLibListener(
      PostCreateSingleModule instance) {
    return Preconditions.checkNotNull(
        instance.refLibListener(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
