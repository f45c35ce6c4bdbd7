/*
 * Fills RepositoryCommentEdit's injected fields from providers. injectMembers asks each provider
 * once per call, then assigns apiPost first and refLibListener second. The static inject methods
 * write the package-private fields directly, so those fields must stay visible within the package.
 */
package org.alrirex.post.controller.data.repository;

import dagger.MembersInjector;

import java.lang.ref.WeakReference;

import javax.inject.Provider;

import org.alrirex.post.ILibPostListener;
import org.alrirex.post.controller.data.network.IApiPost;

public final class RepositoryCommentEdit_MembersInjector implements MembersInjector<RepositoryCommentEdit> {
  private final Provider<IApiPost> apiPostProvider;

  private final Provider<WeakReference<ILibPostListener>> refLibListenerProvider;

  public RepositoryCommentEdit_MembersInjector(Provider<IApiPost> apiPostProvider, Provider<WeakReference<ILibPostListener>> refLibListenerProvider) {
    this.apiPostProvider = apiPostProvider;
    this.refLibListenerProvider = refLibListenerProvider;
  }

  public static MembersInjector<RepositoryCommentEdit> create(Provider<IApiPost> apiPostProvider, Provider<WeakReference<ILibPostListener>> refLibListenerProvider) {
      return new RepositoryCommentEdit_MembersInjector(apiPostProvider, refLibListenerProvider);
  }

  @Override
  public void injectMembers(RepositoryCommentEdit instance) {
    // A fresh get() is made on each injection, so whether instances are shared depends on the
    // provider's scope.
    injectApiPost(instance, apiPostProvider.get());
    injectRefLibListener(instance, refLibListenerProvider.get());
  }
  
  public static void injectApiPost(RepositoryCommentEdit instance, IApiPost apiPost) {
    instance.apiPost = apiPost;
  }
  
  public static void injectRefLibListener(RepositoryCommentEdit instance, WeakReference<ILibPostListener> refLibListener) {
    instance.refLibListener = refLibListener;
  }
}
