/*
 * Fills a RepositoryPostDelete's API client and weak listener reference from two Providers.
 * injectMembers fetches one value from each Provider and assigns it through the static setters
 * straight into the package-visible fields. Those fields are null until injectMembers, or both
 * setters, have run on the instance.
 */
package org.alrirex.post.controller.data.repository;

import dagger.MembersInjector;

import java.lang.ref.WeakReference;

import javax.inject.Provider;

import org.alrirex.post.ILibPostListener;
import org.alrirex.post.controller.data.network.IApiPost;

public final class RepositoryPostDelete_MembersInjector implements MembersInjector<RepositoryPostDelete> {
  private final Provider<IApiPost> apiPostProvider;

  private final Provider<WeakReference<ILibPostListener>> refLibListenerProvider;

  public RepositoryPostDelete_MembersInjector(Provider<IApiPost> apiPostProvider,
      Provider<WeakReference<ILibPostListener>> refLibListenerProvider) {
    this.apiPostProvider = apiPostProvider;
    this.refLibListenerProvider = refLibListenerProvider;
  }

  public static MembersInjector<RepositoryPostDelete> create(Provider<IApiPost> apiPostProvider,
      Provider<WeakReference<ILibPostListener>> refLibListenerProvider) {
    return new RepositoryPostDelete_MembersInjector(apiPostProvider, refLibListenerProvider);
  }

  @Override
  public void injectMembers(RepositoryPostDelete instance) {
    injectApiPost(instance, apiPostProvider.get());
    injectRefLibListener(instance, refLibListenerProvider.get());
  }

  public static void injectApiPost(RepositoryPostDelete instance, IApiPost apiPost) {
    instance.apiPost = apiPost;
  }

  public static void injectRefLibListener(RepositoryPostDelete instance,
      WeakReference<ILibPostListener> refLibListener) {
    instance.refLibListener = refLibListener;
  }
}
