/*
 * Dagger members injector that sets ActivityAbuse's listener field from a provider. injectMembers
 * takes one value from the provider per call and writes it straight into the activity's
 * package-visible field, which is why that field is not private.
 */
package org.alrirex.post.view.ui.activity;

import dagger.MembersInjector;

import java.lang.ref.WeakReference;

import javax.inject.Provider;

import org.alrirex.post.ILibPostListener;

public final class ActivityAbuse_MembersInjector implements MembersInjector<ActivityAbuse> {
  private final Provider<WeakReference<ILibPostListener>> refLibPostListenerProvider;

  public ActivityAbuse_MembersInjector(Provider<WeakReference<ILibPostListener>> refLibPostListenerProvider) {
    this.refLibPostListenerProvider = refLibPostListenerProvider;
  }

  public static MembersInjector<ActivityAbuse> create(
      Provider<WeakReference<ILibPostListener>> refLibPostListenerProvider) {
    return new ActivityAbuse_MembersInjector(refLibPostListenerProvider);
  }

  @Override
  public void injectMembers(ActivityAbuse instance) {
    // One get per injection; whether repeated calls return the same reference is decided by the
    // provider.
    injectRefLibPostListener(instance, refLibPostListenerProvider.get());
  }

  public static void injectRefLibPostListener(ActivityAbuse instance,
      WeakReference<ILibPostListener> refLibPostListener) {
    instance.refLibPostListener = refLibPostListener;
  }
}
