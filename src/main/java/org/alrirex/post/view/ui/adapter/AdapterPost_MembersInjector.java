/*
 * Assigns the presenter field of AdapterPost from a provider. injectMembers gets one value per
 * call, and injectPresenter writes it straight into the package-private field, which is why this
 * class shares the package.
 */
package org.alrirex.post.view.ui.adapter;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.alrirex.post.view.presenter.IPresenterAdapterPost;

public final class AdapterPost_MembersInjector implements MembersInjector<AdapterPost> {
  private final Provider<IPresenterAdapterPost> presenterProvider;

  public AdapterPost_MembersInjector(Provider<IPresenterAdapterPost> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<AdapterPost> create(
      Provider<IPresenterAdapterPost> presenterProvider) {
    return new AdapterPost_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(AdapterPost instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(AdapterPost instance, IPresenterAdapterPost presenter) {
    // The value is stored as given, with no null check.
    instance.presenter = presenter;
  }
}
