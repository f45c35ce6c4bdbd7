/*
 * Supplies the weak library listener reference to AdapterCommentPhoto through Dagger.
 * injectMembers takes one value from the provider per call, and the static setter writes the
 * package-visible refLibPostListener field that photo taps read.
 */
package org.alrirex.post.view.ui.adapter;

import dagger.MembersInjector;

import java.lang.ref.WeakReference;

import javax.inject.Provider;

import org.alrirex.post.ILibPostListener;

public final class AdapterCommentPhoto_MembersInjector implements MembersInjector<AdapterCommentPhoto> {
  private final Provider<WeakReference<ILibPostListener>> refLibPostListenerProvider;

  public AdapterCommentPhoto_MembersInjector(
      Provider<WeakReference<ILibPostListener>> refLibPostListenerProvider) {
    this.refLibPostListenerProvider = refLibPostListenerProvider;
  }

  public static MembersInjector<AdapterCommentPhoto> create(
      Provider<WeakReference<ILibPostListener>> refLibPostListenerProvider) {
    return new AdapterCommentPhoto_MembersInjector(refLibPostListenerProvider);
  }

  @Override
  public void injectMembers(AdapterCommentPhoto instance) {
    injectRefLibPostListener(instance, refLibPostListenerProvider.get());
  }

  public static void injectRefLibPostListener(AdapterCommentPhoto instance,
      WeakReference<ILibPostListener> refLibPostListener) {
    instance.refLibPostListener = refLibPostListener;
  }
}
