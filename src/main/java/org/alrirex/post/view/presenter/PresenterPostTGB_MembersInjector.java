/*
 * Assigns PresenterPostTGB's weak library listener reference from a single provider. injectMembers
 * takes one value per call and writes it through a static helper that can also be used alone.
 */
package org.alrirex.post.view.presenter;

import dagger.MembersInjector;

import java.lang.ref.WeakReference;

import javax.inject.Provider;

import org.alrirex.post.ILibPostListener;

public final class PresenterPostTGB_MembersInjector implements MembersInjector<PresenterPostTGB> {
  private final Provider<WeakReference<ILibPostListener>> refLibListenerProvider;

  public PresenterPostTGB_MembersInjector(
      Provider<WeakReference<ILibPostListener>> refLibListenerProvider) {
    this.refLibListenerProvider = refLibListenerProvider;
  }

  /**
   * Static factory that does the same as the constructor.
   */
  public static MembersInjector<PresenterPostTGB> create(
      Provider<WeakReference<ILibPostListener>> refLibListenerProvider) {
    return new PresenterPostTGB_MembersInjector(refLibListenerProvider);
  }

  @Override
  public void injectMembers(PresenterPostTGB instance) {
    // Gets a value from the provider each time an instance is injected.
    injectRefLibListener(instance, refLibListenerProvider.get());
  }

  public static void injectRefLibListener(
      PresenterPostTGB instance, WeakReference<ILibPostListener> refLibListener) {
    // Direct field write; it needs the field non-private and this class in the same package.
    instance.refLibListener = refLibListener;
  }
}
