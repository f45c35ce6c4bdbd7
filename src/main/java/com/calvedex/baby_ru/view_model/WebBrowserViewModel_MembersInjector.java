/*
 * Fills a WebBrowserViewModel's deepLinkHelper field from a DeepLinkHelper provider; create wraps
 * the provider, and injectMembers takes one helper per call and hands it to the static
 * injectDeepLinkHelper, which assigns the package-visible field.
 */
package com.calvedex.baby_ru.view_model;

import com.calvedex.baby_ru.view.utils.DeepLinkHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WebBrowserViewModel_MembersInjector implements MembersInjector<WebBrowserViewModel> {
  private final Provider<DeepLinkHelper> deepLinkHelperProvider;

  public WebBrowserViewModel_MembersInjector(Provider<DeepLinkHelper> deepLinkHelperProvider) {
    this.deepLinkHelperProvider = deepLinkHelperProvider;
  }

  public static MembersInjector<WebBrowserViewModel> create(
      Provider<DeepLinkHelper> deepLinkHelperProvider) {
    return new WebBrowserViewModel_MembersInjector(deepLinkHelperProvider);
  }

  @Override
  public void injectMembers(WebBrowserViewModel instance) {
    // One provider call per instance injected.
    injectDeepLinkHelper(instance, deepLinkHelperProvider.get());
  }

  public static void injectDeepLinkHelper(
      WebBrowserViewModel instance, DeepLinkHelper deepLinkHelper) {
    instance.deepLinkHelper = deepLinkHelper;
  }
}
