/*
 * Assigns PresenterPostViewHolder's post cache from a provider. injectMembers takes one value per
 * call and writes it through a static helper that can also be used alone.
 */
package org.alrirex.post.view.presenter;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.alrirex.post.controller.data.memorycache.ICachePost;

public final class PresenterPostViewHolder_MembersInjector implements MembersInjector<PresenterPostViewHolder> {
  private final Provider<ICachePost> cachePostProvider;

  public PresenterPostViewHolder_MembersInjector(Provider<ICachePost> cachePostProvider) {
    this.cachePostProvider = cachePostProvider;
  }

  /**
   * Static factory that does the same as the constructor.
   */
  public static MembersInjector<PresenterPostViewHolder> create(
      Provider<ICachePost> cachePostProvider) {
    return new PresenterPostViewHolder_MembersInjector(cachePostProvider);
  }

  @Override
  public void injectMembers(PresenterPostViewHolder instance) {
    // Runs when PresenterPostViewHolder's constructor asks the post component to inject it.
    injectCachePost(instance, cachePostProvider.get());
  }

  public static void injectCachePost(PresenterPostViewHolder instance, ICachePost cachePost) {
    // Direct field write; the field must be non-private and this class in the same package.
    instance.cachePost = cachePost;
  }
}
