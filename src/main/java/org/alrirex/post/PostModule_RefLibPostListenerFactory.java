/*
 * Hands out the module's weak listener reference on each get, with a null check that throws a
 * NullPointerException with a message. proxyRefLibPostListener performs the same call and check on
 * a given module.
 */
package org.alrirex.post;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.lang.ref.WeakReference;

public final class PostModule_RefLibPostListenerFactory
    implements Factory<WeakReference<ILibPostListener>> {
  private final PostModule module;

  public PostModule_RefLibPostListenerFactory(PostModule module) {
    this.module = module;
  }

  /**
   * Unlike the other factories, repeated calls here return one object, because the module returns
   * its stored field.
   */
  @Override
  public WeakReference<ILibPostListener> get() {
    return Preconditions.checkNotNull(
        module.refLibPostListener(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static PostModule_RefLibPostListenerFactory create(PostModule module) {
    return new PostModule_RefLibPostListenerFactory(module);
  }

  /** Proxies {@link PostModule#refLibPostListener()}. */
  public static WeakReference<ILibPostListener> proxyRefLibPostListener(
      PostModule instance) {
    return Preconditions.checkNotNull(
        instance.refLibPostListener(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
