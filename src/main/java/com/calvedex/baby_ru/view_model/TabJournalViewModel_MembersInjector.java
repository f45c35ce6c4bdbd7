/*
 * Fills the three injected fields of TabJournalViewModel from Dagger providers. injectMembers
 * calls get on each provider once per instance, in a fixed order, and hands the results to the
 * static setters.
 */
package com.calvedex.baby_ru.view_model;

import com.calvedex.baby_ru.api.ApiHappymama;
import com.calvedex.baby_ru.view.INavigator;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.alrirex.imageselectdialog.ImageSelectLib;

public final class TabJournalViewModel_MembersInjector implements MembersInjector<TabJournalViewModel> {
  private final Provider<ImageSelectLib> imageSelectLibProvider;
  private final Provider<INavigator> navigatorProvider;
  private final Provider<ApiHappymama> apiHappymamaProvider;

  public TabJournalViewModel_MembersInjector(Provider<ImageSelectLib> imageSelectLibProvider,
      Provider<INavigator> navigatorProvider,
      Provider<ApiHappymama> apiHappymamaProvider) {
    this.imageSelectLibProvider = imageSelectLibProvider;
    this.navigatorProvider = navigatorProvider;
    this.apiHappymamaProvider = apiHappymamaProvider;
  }

  public static MembersInjector<TabJournalViewModel> create(
      Provider<ImageSelectLib> imageSelectLibProvider,
      Provider<INavigator> navigatorProvider,
      Provider<ApiHappymama> apiHappymamaProvider) {
    return new TabJournalViewModel_MembersInjector(
        imageSelectLibProvider, navigatorProvider, apiHappymamaProvider);
  }

  /**
   * The view model constructor calls this through the application component before it uses any
   * injected field.
   */
  @Override
  public void injectMembers(TabJournalViewModel instance) {
    injectImageSelectLib(instance, imageSelectLibProvider.get());
    injectNavigator(instance, navigatorProvider.get());
    injectApiHappymama(instance, apiHappymamaProvider.get());
  }

  /**
   * Each setter assigns one package-private field directly, which works because this class is in
   * the same package as the view model.
   */
  public static void injectImageSelectLib(TabJournalViewModel instance,
      ImageSelectLib imageSelectLib) {
    instance.imageSelectLib = imageSelectLib;
  }

  public static void injectNavigator(TabJournalViewModel instance, INavigator navigator) {
    instance.navigator = navigator;
  }

  public static void injectApiHappymama(TabJournalViewModel instance, ApiHappymama apiHappymama) {
    instance.apiHappymama = apiHappymama;
  }
}
