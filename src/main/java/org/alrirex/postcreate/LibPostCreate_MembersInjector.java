/*
 * Fills the two @Inject fields of LibPostCreate from providers. injectMembers asks the navigator
 * provider first, then the presenter provider, and writes each result straight into its field. The
 * static inject methods can assign those fields because the fields are package-private and this
 * class is in the same package.
 */
package org.alrirex.postcreate;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.alrirex.postcreate.view.INavigatorPostCreate;
import org.alrirex.postcreate.view.presenter.IPresenterPostCreate;

public final class LibPostCreate_MembersInjector
        implements MembersInjector<LibPostCreate> {
  private final Provider<INavigatorPostCreate> navigatorProvider;

  private final Provider<IPresenterPostCreate> presenterPostCreateProvider;

  public LibPostCreate_MembersInjector(
      Provider<INavigatorPostCreate> navigatorProvider,
      Provider<IPresenterPostCreate> presenterPostCreateProvider) {
    this.navigatorProvider = navigatorProvider;
    this.presenterPostCreateProvider = presenterPostCreateProvider;
  }

  public static MembersInjector<LibPostCreate> create(
      Provider<INavigatorPostCreate> navigatorProvider,
      Provider<IPresenterPostCreate> presenterPostCreateProvider) {
    return new LibPostCreate_MembersInjector(navigatorProvider, presenterPostCreateProvider);
  }

  /**
   * Each call pulls a value from both providers; for scoped bindings that value is the component's
   * single instance.
   */
  @Override
  public void injectMembers(LibPostCreate instance) {
    injectNavigator(instance, navigatorProvider.get());
    injectPresenterPostCreate(instance, presenterPostCreateProvider.get());
  }

  public static void injectNavigator(LibPostCreate instance, INavigatorPostCreate navigator) {
    instance.navigator = navigator;
  }

  public static void injectPresenterPostCreate(LibPostCreate instance, IPresenterPostCreate presenterPostCreate) {
    instance.presenterPostCreate = presenterPostCreate;
  }
}
