/*
 * Sets the two injected fields of AdapterPostTGB, the weak listener reference and the presenter,
 * from two providers. injectMembers gets one value from each provider per call, listener first.
 * The static setters let either field be assigned alone. The adapter constructor calls
 * presenter.onCreateView right after injecting, so both fields must be set by the time
 * injectMembers returns.
 */
package org.alrirex.post.view.ui.adapter;

import dagger.MembersInjector;

import java.lang.ref.WeakReference;

import javax.inject.Provider;

import org.alrirex.post.ILibPostListener;
import org.alrirex.post.view.presenter.IPresenterPostTGB;

public final class AdapterPostTGB_MembersInjector implements MembersInjector<AdapterPostTGB> {
  private final Provider<WeakReference<ILibPostListener>> refLibPostListenerProvider;

  private final Provider<IPresenterPostTGB> presenterProvider;

  public AdapterPostTGB_MembersInjector(
      Provider<WeakReference<ILibPostListener>> refLibPostListenerProvider,
      Provider<IPresenterPostTGB> presenterProvider) {
    this.refLibPostListenerProvider = refLibPostListenerProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<AdapterPostTGB> create(
      Provider<WeakReference<ILibPostListener>> refLibPostListenerProvider,
      Provider<IPresenterPostTGB> presenterProvider) {
    return new AdapterPostTGB_MembersInjector(refLibPostListenerProvider, presenterProvider);
  }

  @Override
  public void injectMembers(AdapterPostTGB instance) {
    // Neither setter reads the other field, so the listener-then-presenter order does not change
    // the result.
    injectRefLibPostListener(instance, refLibPostListenerProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectRefLibPostListener(AdapterPostTGB instance,
      WeakReference<ILibPostListener> refLibPostListener) {
    // Only the WeakReference object is stored. The listener inside it can still be cleared later,
    // which is why the adapter checks get() before each use.
    instance.refLibPostListener = refLibPostListener;
  }

  public static void injectPresenter(AdapterPostTGB instance, IPresenterPostTGB presenter) {
    instance.presenter = presenter;
  }
}
