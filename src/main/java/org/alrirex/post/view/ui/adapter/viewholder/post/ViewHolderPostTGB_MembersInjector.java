/*
 * Fills the single injected field of a ViewHolderPostTGB, the post cache, by reading the stored
 * provider when injectMembers runs and assigning the result through a static setter.
 */
package org.alrirex.post.view.ui.adapter.viewholder.post;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.alrirex.post.controller.data.memorycache.ICachePost;

public final class ViewHolderPostTGB_MembersInjector implements MembersInjector<ViewHolderPostTGB> {
  private final Provider<ICachePost> cachePostProvider;

  public ViewHolderPostTGB_MembersInjector(Provider<ICachePost> cachePostProvider) {
    this.cachePostProvider = cachePostProvider;
  }

  public static MembersInjector<ViewHolderPostTGB> create(
      Provider<ICachePost> cachePostProvider) {
    return new ViewHolderPostTGB_MembersInjector(cachePostProvider);
  }

  @Override
  public void injectMembers(ViewHolderPostTGB instance) {
    injectCachePost(instance, cachePostProvider.get());
  }

  /**
   * Plain field assignment; a null value is stored without a check.
   */
  public static void injectCachePost(ViewHolderPostTGB instance, ICachePost cachePost) {
    instance.cachePost = cachePost;
  }
}
