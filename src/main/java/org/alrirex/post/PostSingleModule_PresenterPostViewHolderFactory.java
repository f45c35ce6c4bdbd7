/*
 * Hands Dagger an IPresenterPostViewHolder by calling PostSingleModule.presenterPostViewHolder()
 * on every get(), with nothing cached, and the static proxy makes the same call on any module
 * passed to it.
 */
package org.alrirex.post;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import org.alrirex.post.view.presenter.IPresenterPostViewHolder;

public final class PostSingleModule_PresenterPostViewHolderFactory implements Factory<IPresenterPostViewHolder> {
  private final PostSingleModule module;

  public PostSingleModule_PresenterPostViewHolderFactory(PostSingleModule module) {
    this.module = module;
  }

  @Override
  public IPresenterPostViewHolder get() {
    // A null result throws NullPointerException here with this message, so whatever receives the
    // value never gets null.
    return Preconditions.checkNotNull(
        module.presenterPostViewHolder(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static PostSingleModule_PresenterPostViewHolderFactory create(PostSingleModule module) {
    return new PostSingleModule_PresenterPostViewHolderFactory(module);
  }

  public static IPresenterPostViewHolder proxyPresenterPostViewHolder(PostSingleModule instance) {
    return Preconditions.checkNotNull(
        instance.presenterPostViewHolder(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
