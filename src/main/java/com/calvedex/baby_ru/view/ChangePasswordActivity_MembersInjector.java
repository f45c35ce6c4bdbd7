package com.calvedex.baby_ru.view;

import com.calvedex.baby_ru.view.presenter.IPresenterChangePassword;
import com.calvedex.baby_ru.view.utils.IHelperPopup;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ChangePasswordActivity_MembersInjector implements MembersInjector<ChangePasswordActivity> {
  private final Provider<INavigator> navigatorProvider;

  private final Provider<IHelperPopup> helperPopupProvider;

  private final Provider<IPresenterChangePassword> presenterChangePasswordProvider;

  public ChangePasswordActivity_MembersInjector(Provider<INavigator> navigatorProvider,
      Provider<IHelperPopup> helperPopupProvider,
      Provider<IPresenterChangePassword> presenterChangePasswordProvider) {
    this.navigatorProvider = navigatorProvider;
    this.helperPopupProvider = helperPopupProvider;
    this.presenterChangePasswordProvider = presenterChangePasswordProvider;
  }

  public static MembersInjector<ChangePasswordActivity> create(Provider<INavigator> navigatorProvider,
      Provider<IHelperPopup> helperPopupProvider,
      Provider<IPresenterChangePassword> presenterChangePasswordProvider) {
    return new ChangePasswordActivity_MembersInjector(navigatorProvider, helperPopupProvider, presenterChangePasswordProvider);
  }

  @Override
  public void injectMembers(ChangePasswordActivity instance) {
    ActivityBase_MembersInjector.injectNavigator(instance, navigatorProvider.get());
    ActivityBase_MembersInjector.injectHelperPopup(instance, helperPopupProvider.get());
    injectPresenterChangePassword(instance, presenterChangePasswordProvider.get());
  }

  public static void injectPresenterChangePassword(ChangePasswordActivity instance, IPresenterChangePassword presenterChangePassword) {
    instance.presenterChangePassword = presenterChangePassword;
  }
}
