package org.alrirex.auth.view.ui.fragment;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.alrirex.auth.view.presenter.IPresenterFragmentRegisterChilds;

/**
 * Assigns the injected presenter of FragmentRegisterChilds; the field is package-private so this
 * class can set it directly.
 */
public final class FragmentRegisterChilds_MembersInjector implements MembersInjector<FragmentRegisterChilds> {
  private final Provider<IPresenterFragmentRegisterChilds> presenterFragmentRegisterChildsProvider;

  public FragmentRegisterChilds_MembersInjector(
      Provider<IPresenterFragmentRegisterChilds> presenterFragmentRegisterChildsProvider) {
    this.presenterFragmentRegisterChildsProvider = presenterFragmentRegisterChildsProvider;
  }

  public static MembersInjector<FragmentRegisterChilds> create(
      Provider<IPresenterFragmentRegisterChilds> presenterFragmentRegisterChildsProvider) {
    return new FragmentRegisterChilds_MembersInjector(presenterFragmentRegisterChildsProvider);
  }

  @Override
  public void injectMembers(FragmentRegisterChilds instance) {
    // Takes a value from the provider on each injection; its scope decides whether the same
    // presenter is shared across instances.
    injectPresenterFragmentRegisterChilds(instance, presenterFragmentRegisterChildsProvider.get());
  }

  public static void injectPresenterFragmentRegisterChilds(
      FragmentRegisterChilds instance,
      IPresenterFragmentRegisterChilds presenterFragmentRegisterChilds) {
    instance.presenterFragmentRegisterChilds = presenterFragmentRegisterChilds;
  }
}
