/*
 * Dagger MembersInjector for ViewHolderStoriesItem. On injectMembers it takes a presenter from its
 * Provider and assigns it to the holder's package-visible mPresenter field.
 */
package org.alrirex.livebroadcast.view.ui.adapter.viewholder;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.alrirex.livebroadcast.view.presenter.IPresenterStories;

public final class ViewHolderStoriesItem_MembersInjector implements MembersInjector<ViewHolderStoriesItem> {
  private final Provider<IPresenterStories> mPresenterProvider;

  public ViewHolderStoriesItem_MembersInjector(Provider<IPresenterStories> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ViewHolderStoriesItem> create(
      Provider<IPresenterStories> mPresenterProvider) {
    return new ViewHolderStoriesItem_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ViewHolderStoriesItem instance) {
    // get() is called once for each holder injected; the binding's scope decides whether slide
    // holders share a presenter.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  /**
   * Static, so a component can set the field without an injector instance; it relies on the field
   * being package-visible.
   */
  public static void injectMPresenter(ViewHolderStoriesItem instance, IPresenterStories mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
