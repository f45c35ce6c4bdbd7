/*
 * Fills the two injected fields of ActivityPostCreateSettings from Dagger providers. injectMembers
 * takes one value from each provider per call, the presenter first and then the weak library
 * listener, and writes them straight into the activity's package-visible fields. The static inject
 * methods each set a single field, so they can be used without an injector instance.
 */
package org.alrirex.postcreate.view.ui.activity;

import dagger.MembersInjector;

import java.lang.ref.WeakReference;

import javax.inject.Provider;

import org.alrirex.postcreate.ILibPostCreateListener;
import org.alrirex.postcreate.view.presenter.IPresenterPostCreateSettings;

public final class ActivityPostCreateSettings_MembersInjector implements MembersInjector<ActivityPostCreateSettings> {
  private final Provider<IPresenterPostCreateSettings> presenterProvider;

  private final Provider<WeakReference<ILibPostCreateListener>> refLibListenerProvider;

  public ActivityPostCreateSettings_MembersInjector(
      Provider<IPresenterPostCreateSettings> presenterProvider,
      Provider<WeakReference<ILibPostCreateListener>> refLibListenerProvider) {
    this.presenterProvider = presenterProvider;
    this.refLibListenerProvider = refLibListenerProvider;
  }

  public static MembersInjector<ActivityPostCreateSettings> create(
      Provider<IPresenterPostCreateSettings> presenterProvider,
      Provider<WeakReference<ILibPostCreateListener>> refLibListenerProvider) {
    return new ActivityPostCreateSettings_MembersInjector(presenterProvider, refLibListenerProvider);
  }

  @Override
  public void injectMembers(ActivityPostCreateSettings instance) {
    // The providers are asked again on every call, so whether each activity gets a new presenter
    // depends on the provider's binding, not on this class.
    injectPresenter(instance, presenterProvider.get());
    injectRefLibListener(instance, refLibListenerProvider.get());
  }

  public static void injectPresenter(
      ActivityPostCreateSettings instance, IPresenterPostCreateSettings presenter) {
    instance.presenter = presenter;
  }

  public static void injectRefLibListener(
      ActivityPostCreateSettings instance, WeakReference<ILibPostCreateListener> refLibListener) {
    instance.refLibListener = refLibListener;
  }
}
