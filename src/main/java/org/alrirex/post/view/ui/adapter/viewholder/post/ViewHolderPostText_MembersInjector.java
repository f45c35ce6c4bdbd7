/*
 * Sets the single injected field of a ViewHolderPostText, its presenter, by taking a value from
 * the stored provider each time injectMembers runs.
 */
package org.alrirex.post.view.ui.adapter.viewholder.post;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.alrirex.post.view.presenter.IPresenterPostViewHolder;

public final class ViewHolderPostText_MembersInjector implements MembersInjector<ViewHolderPostText> {
  private final Provider<IPresenterPostViewHolder> presenterProvider;

  public ViewHolderPostText_MembersInjector(Provider<IPresenterPostViewHolder> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ViewHolderPostText> create(
      Provider<IPresenterPostViewHolder> presenterProvider) {
    return new ViewHolderPostText_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ViewHolderPostText instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Direct assignment with no check; the text holder reads this field on every bind, so it must be
   * set before the first setData.
   */
  public static void injectPresenter(ViewHolderPostText instance, IPresenterPostViewHolder presenter) {
    instance.presenter = presenter;
  }
}
