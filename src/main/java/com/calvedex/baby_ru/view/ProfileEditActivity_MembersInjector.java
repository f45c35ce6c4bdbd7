package com.calvedex.baby_ru.view;

import com.calvedex.baby_ru.view.utils.IHelperPopup;
import org.alrirex.imageselectdialog.ImageSelectLib;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ProfileEditActivity_MembersInjector implements MembersInjector<ProfileEditActivity> {
  private final Provider<INavigator> navigatorProvider;

  private final Provider<IHelperPopup> helperPopupProvider;

  private final Provider<ImageSelectLib> imageSelectLibProvider;

  public ProfileEditActivity_MembersInjector(Provider<INavigator> navigatorProvider,
      Provider<IHelperPopup> helperPopupProvider,
      Provider<ImageSelectLib> imageSelectLibProvider) {
    this.navigatorProvider = navigatorProvider;
    this.helperPopupProvider = helperPopupProvider;
    this.imageSelectLibProvider = imageSelectLibProvider;
  }

  public static MembersInjector<ProfileEditActivity> create(Provider<INavigator> navigatorProvider,
      Provider<IHelperPopup> helperPopupProvider,
      Provider<ImageSelectLib> imageSelectLibProvider) {
    return new ProfileEditActivity_MembersInjector(navigatorProvider, helperPopupProvider, imageSelectLibProvider);
  }

  @Override
  public void injectMembers(ProfileEditActivity instance) {
    ActivityBase_MembersInjector.injectNavigator(instance, navigatorProvider.get());
    ActivityBase_MembersInjector.injectHelperPopup(instance, helperPopupProvider.get());
    injectImageSelectLib(instance, imageSelectLibProvider.get());
  }

  public static void injectImageSelectLib(ProfileEditActivity instance, ImageSelectLib imageSelectLib) {
    instance.imageSelectLib = imageSelectLib;
  }
}
