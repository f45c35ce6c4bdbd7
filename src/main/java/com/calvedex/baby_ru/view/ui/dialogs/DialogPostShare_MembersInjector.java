/*
 * Fills the two injected fields of a DialogPostShare, the presenter and the keyboard helper, from
 * the providers it was built with. injectMembers asks each provider for a value on every call and
 * assigns it through the static helpers. Those helpers write the package-visible fields directly,
 * so they can also set a single field with a given value.
 */
package com.calvedex.baby_ru.view.ui.dialogs;

import com.calvedex.baby_ru.view.presenter.IPresenterPostShare;
import com.calvedex.baby_ru.view.utils.IKeyboardUtil;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DialogPostShare_MembersInjector implements MembersInjector<DialogPostShare> {
  private final Provider<IPresenterPostShare> presenterProvider;

  private final Provider<IKeyboardUtil> keyboardUtilProvider;

  public DialogPostShare_MembersInjector(
      Provider<IPresenterPostShare> presenterProvider,
      Provider<IKeyboardUtil> keyboardUtilProvider) {
    this.presenterProvider = presenterProvider;
    this.keyboardUtilProvider = keyboardUtilProvider;
  }

  public static MembersInjector<DialogPostShare> create(
      Provider<IPresenterPostShare> presenterProvider,
      Provider<IKeyboardUtil> keyboardUtilProvider) {
    return new DialogPostShare_MembersInjector(presenterProvider, keyboardUtilProvider);
  }

  @Override
  public void injectMembers(DialogPostShare instance) {
    // The presenter is set before the keyboard helper, and a new value is fetched from each
    // provider for every instance injected.
    injectPresenter(instance, presenterProvider.get());
    injectKeyboardUtil(instance, keyboardUtilProvider.get());
  }

  public static void injectPresenter(DialogPostShare instance, IPresenterPostShare presenter) {
    instance.presenter = presenter;
  }

  public static void injectKeyboardUtil(DialogPostShare instance, IKeyboardUtil keyboardUtil) {
    instance.keyboardUtil = keyboardUtil;
  }
}
