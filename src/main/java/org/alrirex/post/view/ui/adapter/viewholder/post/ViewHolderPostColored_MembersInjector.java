/*
 * Sets the cache helper field of ViewHolderPostColored from a provider. injectMembers gets one
 * value per call, and the static setter writes the package-private field directly. The coloured
 * holder reads this field in every setData.
 */
package org.alrirex.post.view.ui.adapter.viewholder.post;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.alrirex.post.view.utils.IHelperCachePost;

public final class ViewHolderPostColored_MembersInjector implements MembersInjector<ViewHolderPostColored> {
  private final Provider<IHelperCachePost> helperCachePostProvider;

  public ViewHolderPostColored_MembersInjector(
      Provider<IHelperCachePost> helperCachePostProvider) {
    this.helperCachePostProvider = helperCachePostProvider;
  }

  public static MembersInjector<ViewHolderPostColored> create(
      Provider<IHelperCachePost> helperCachePostProvider) {
    return new ViewHolderPostColored_MembersInjector(helperCachePostProvider);
  }

  @Override
  public void injectMembers(ViewHolderPostColored instance) {
    // The provider is asked once per call, and whatever it returns, including null, is stored.
    injectHelperCachePost(instance, helperCachePostProvider.get());
  }

  public static void injectHelperCachePost(ViewHolderPostColored instance,
      IHelperCachePost helperCachePost) {
    instance.helperCachePost = helperCachePost;
  }
}
