/*
 * Supplies the weak listener reference to AdapterCommentLinks through Dagger. injectMembers takes
 * one value from the provider per call, and the static setter writes the package-visible
 * refLibListener field that link taps read.
 */
package org.alrirex.post.view.ui.adapter;

import dagger.MembersInjector;

import java.lang.ref.WeakReference;

import javax.inject.Provider;

import org.alrirex.post.ILibPostListener;

public final class AdapterCommentLinks_MembersInjector implements MembersInjector<AdapterCommentLinks> {
  private final Provider<WeakReference<ILibPostListener>> refLibListenerProvider;

  public AdapterCommentLinks_MembersInjector(
      Provider<WeakReference<ILibPostListener>> refLibListenerProvider) {
    this.refLibListenerProvider = refLibListenerProvider;
  }

  public static MembersInjector<AdapterCommentLinks> create(
      Provider<WeakReference<ILibPostListener>> refLibListenerProvider) {
    return new AdapterCommentLinks_MembersInjector(refLibListenerProvider);
  }

  @Override
  public void injectMembers(AdapterCommentLinks instance) {
    injectRefLibListener(instance, refLibListenerProvider.get());
  }

  public static void injectRefLibListener(AdapterCommentLinks instance,
      WeakReference<ILibPostListener> refLibListener) {
    instance.refLibListener = refLibListener;
  }
}
