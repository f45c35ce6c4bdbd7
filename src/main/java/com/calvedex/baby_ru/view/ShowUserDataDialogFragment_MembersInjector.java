package com.calvedex.baby_ru.view;

import com.calvedex.baby_ru.view.presenter.IPresenterUserDataDialog;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ShowUserDataDialogFragment_MembersInjector implements MembersInjector<ShowUserDataDialogFragment> {
  private final Provider<IPresenterUserDataDialog> presenterUserDataDialogProvider;

  public ShowUserDataDialogFragment_MembersInjector(Provider<IPresenterUserDataDialog> presenterUserDataDialogProvider) {
    this.presenterUserDataDialogProvider = presenterUserDataDialogProvider;
  }

  public static MembersInjector<ShowUserDataDialogFragment> create(Provider<IPresenterUserDataDialog> presenterUserDataDialogProvider) {
    return new ShowUserDataDialogFragment_MembersInjector(presenterUserDataDialogProvider);
  }

  @Override
  public void injectMembers(ShowUserDataDialogFragment instance) {
    injectPresenterUserDataDialog(instance, presenterUserDataDialogProvider.get());
  }

  public static void injectPresenterUserDataDialog(ShowUserDataDialogFragment instance, IPresenterUserDataDialog presenterUserDataDialog) {
    instance.presenterUserDataDialog = presenterUserDataDialog;
  }
}
