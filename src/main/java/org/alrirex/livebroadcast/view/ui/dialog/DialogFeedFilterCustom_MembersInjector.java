/*
 * Fills the presenter field of a DialogFeedFilterCustom from a Provider. injectMembers calls the
 * provider once for each instance, and injectPresenter writes the package-private field directly,
 * which requires this class to be in the same package.
 */
package org.alrirex.livebroadcast.view.ui.dialog;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.alrirex.livebroadcast.view.presenter.IPresenterFeedFilter;

@SuppressWarnings({
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class DialogFeedFilterCustom_MembersInjector implements MembersInjector<DialogFeedFilterCustom> {
  // Supplies the presenter on each injectMembers call.
  private final Provider<IPresenterFeedFilter> presenterProvider;

  public DialogFeedFilterCustom_MembersInjector(Provider<IPresenterFeedFilter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<DialogFeedFilterCustom> create(
      Provider<IPresenterFeedFilter> presenterProvider) {
    return new DialogFeedFilterCustom_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(DialogFeedFilterCustom instance) {
    // Gets one value from the provider for this instance and stores it.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(DialogFeedFilterCustom instance,
      IPresenterFeedFilter presenter) {
    // Plain assignment, so a null value is stored as is.
    instance.presenter = presenter;
  }
}
