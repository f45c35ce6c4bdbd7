/*
 * Fills FragmentStory's presenter field from a Provider. injectMembers asks the provider for a
 * value on each call and assigns it straight to the field.
 */
package org.alrirex.livebroadcast.view.ui.fragment;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.alrirex.livebroadcast.view.presenter.IPresenterStory;

public final class FragmentStory_MembersInjector implements MembersInjector<FragmentStory> {
  private final Provider<IPresenterStory> mPresenterStoryProvider;

  public FragmentStory_MembersInjector(Provider<IPresenterStory> mPresenterStoryProvider) {
    this.mPresenterStoryProvider = mPresenterStoryProvider;
  }

  public static MembersInjector<FragmentStory> create(
      Provider<IPresenterStory> mPresenterStoryProvider) {
    return new FragmentStory_MembersInjector(mPresenterStoryProvider);
  }

  @Override
  public void injectMembers(FragmentStory instance) {
    injectMPresenterStory(instance, mPresenterStoryProvider.get());
  }

  public static void injectMPresenterStory(FragmentStory instance, IPresenterStory mPresenterStory
      ) {
    // Direct field assignment from another class is why mPresenterStory is not private and why
    // this class sits in the same package.
    instance.mPresenterStory = mPresenterStory;
  }
}
