/*
 * Fills HelperCachePost's two @Inject fields from providers. Each injectMembers call takes one
 * value from each provider, the post cache first and then the comments cache, and assigns them
 * straight into the package-visible fields.
 */
package org.alrirex.post.view.utils;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.alrirex.post.controller.data.memorycache.ICachePost;
import org.alrirex.post.controller.data.memorycache.ICachePostComments;

public final class HelperCachePost_MembersInjector implements MembersInjector<HelperCachePost> {
  private final Provider<ICachePost> cachePostProvider;

  private final Provider<ICachePostComments> cachePostCommentsProvider;

  public HelperCachePost_MembersInjector(Provider<ICachePost> cachePostProvider, Provider<ICachePostComments> cachePostCommentsProvider) {
    this.cachePostProvider = cachePostProvider;
    this.cachePostCommentsProvider = cachePostCommentsProvider;
  }

  /**
   * Equivalent to the constructor; it only stores the providers and fetches nothing yet.
   */
  public static MembersInjector<HelperCachePost> create(Provider<ICachePost> cachePostProvider,
      Provider<ICachePostComments> cachePostCommentsProvider) {
    return new HelperCachePost_MembersInjector(cachePostProvider, cachePostCommentsProvider);
  }

  @Override
  public void injectMembers(HelperCachePost instance) {
    injectCachePost(instance, cachePostProvider.get());
    injectCachePostComments(instance, cachePostCommentsProvider.get());
  }

  /**
   * These static setters let a component assign a field directly, without an injector instance.
   */
  public static void injectCachePost(HelperCachePost instance, ICachePost cachePost) {
    instance.cachePost = cachePost;
  }

  public static void injectCachePostComments(HelperCachePost instance,
      ICachePostComments cachePostComments) {
    instance.cachePostComments = cachePostComments;
  }
}
