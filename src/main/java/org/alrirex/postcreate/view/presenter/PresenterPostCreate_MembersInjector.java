/*
 * Fills a PresenterPostCreate's dependency fields through Dagger's MembersInjector contract. One
 * Provider per dependency is held from construction. injectMembers asks each provider for its
 * value and hands it to a matching static setter, which writes the presenter field directly. The
 * static setters are public, so a single field can be assigned without an injector instance. The
 * presenter must already exist, and its fields stay unset until injectMembers runs.
 */
package org.alrirex.postcreate.view.presenter;

import dagger.MembersInjector;

import java.lang.ref.WeakReference;

import javax.inject.Provider;

import org.alrirex.postcreate.ILibPostCreateListener;
import org.alrirex.postcreate.controller.data.memorycache.ICachePostCreate;
import org.alrirex.postcreate.controller.data.memorycache.ICachePostCreateBackgrounds;
import org.alrirex.postcreate.controller.data.repository.IRepositoryBackgrounds;
import org.alrirex.postcreate.controller.data.repository.IRepositoryPost;
import org.alrirex.postcreate.controller.data.repository.IRepositoryPostCreate;
import org.alrirex.postcreate.controller.data.repository.IRepositoryPostEdit;
import org.alrirex.postcreate.view.INavigatorPostCreate;
import org.alrirex.postcreate.view.utils.IHelperPopup;

public final class PresenterPostCreate_MembersInjector implements MembersInjector<PresenterPostCreate> {
  /**
   * Providers are kept rather than their values, so each injectMembers call asks them again.
   * Whether that yields a new object or a shared one depends on how each provider was bound.
   */
  private final Provider<INavigatorPostCreate> navigatorProvider;

  private final Provider<ICachePostCreate> cachePostCreateProvider;

  private final Provider<ICachePostCreateBackgrounds> cachePostCreateBackgroundsProvider;

  /**
   * The listener arrives wrapped in a WeakReference, so the presenter holding it does not by
   * itself keep the listener reachable. Code reading it must handle get() returning null.
   */
  private final Provider<WeakReference<ILibPostCreateListener>> refLibListenerProvider;

  private final Provider<IRepositoryBackgrounds> repositoryBackgroundsProvider;

  private final Provider<IRepositoryPostCreate> repositoryPostCreateProvider;

  private final Provider<IRepositoryPost> repositoryPostProvider;

  private final Provider<IRepositoryPostEdit> repositoryPostEditProvider;

  private final Provider<IHelperPopup> helperPopupProvider;

  /**
   * Stores the providers without calling them; nothing is resolved until injectMembers.
   */
  public PresenterPostCreate_MembersInjector(Provider<INavigatorPostCreate> navigatorProvider,
      Provider<ICachePostCreate> cachePostCreateProvider,
      Provider<ICachePostCreateBackgrounds> cachePostCreateBackgroundsProvider,
      Provider<WeakReference<ILibPostCreateListener>> refLibListenerProvider,
      Provider<IRepositoryBackgrounds> repositoryBackgroundsProvider,
      Provider<IRepositoryPostCreate> repositoryPostCreateProvider,
      Provider<IRepositoryPost> repositoryPostProvider,
      Provider<IRepositoryPostEdit> repositoryPostEditProvider,
      Provider<IHelperPopup> helperPopupProvider) {
    this.navigatorProvider = navigatorProvider;
    this.cachePostCreateProvider = cachePostCreateProvider;
    this.cachePostCreateBackgroundsProvider = cachePostCreateBackgroundsProvider;
    this.refLibListenerProvider = refLibListenerProvider;
    this.repositoryBackgroundsProvider = repositoryBackgroundsProvider;
    this.repositoryPostCreateProvider = repositoryPostCreateProvider;
    this.repositoryPostProvider = repositoryPostProvider;
    this.repositoryPostEditProvider = repositoryPostEditProvider;
    this.helperPopupProvider = helperPopupProvider;
  }

  /**
   * Static factory that returns the injector typed as the MembersInjector interface, taking
   * arguments in the same order as the constructor.
   */
  public static MembersInjector<PresenterPostCreate> create(
      Provider<INavigatorPostCreate> navigatorProvider,
      Provider<ICachePostCreate> cachePostCreateProvider,
      Provider<ICachePostCreateBackgrounds> cachePostCreateBackgroundsProvider,
      Provider<WeakReference<ILibPostCreateListener>> refLibListenerProvider,
      Provider<IRepositoryBackgrounds> repositoryBackgroundsProvider,
      Provider<IRepositoryPostCreate> repositoryPostCreateProvider,
      Provider<IRepositoryPost> repositoryPostProvider,
      Provider<IRepositoryPostEdit> repositoryPostEditProvider,
      Provider<IHelperPopup> helperPopupProvider) {
    return new PresenterPostCreate_MembersInjector(navigatorProvider, cachePostCreateProvider, cachePostCreateBackgroundsProvider, refLibListenerProvider, repositoryBackgroundsProvider, repositoryPostCreateProvider, repositoryPostProvider, repositoryPostEditProvider, helperPopupProvider);
  }

  @Override
  public void injectMembers(PresenterPostCreate instance) {
    // Calls each provider once per injection, in field order. A provider that throws stops the
    // sequence and leaves the later fields unassigned.
    injectNavigator(instance, navigatorProvider.get());
    injectCachePostCreate(instance, cachePostCreateProvider.get());
    injectCachePostCreateBackgrounds(instance, cachePostCreateBackgroundsProvider.get());
    injectRefLibListener(instance, refLibListenerProvider.get());
    injectRepositoryBackgrounds(instance, repositoryBackgroundsProvider.get());
    injectRepositoryPostCreate(instance, repositoryPostCreateProvider.get());
    injectRepositoryPost(instance, repositoryPostProvider.get());
    injectRepositoryPostEdit(instance, repositoryPostEditProvider.get());
    injectHelperPopup(instance, helperPopupProvider.get());
  }

  /**
   * Each static setter assigns one field with no null check, so a null argument leaves that
   * presenter field null. Because the fields are written from this class, they cannot be private
   * in PresenterPostCreate.
   */
  public static void injectNavigator(PresenterPostCreate instance,
      INavigatorPostCreate navigator) {
    instance.navigator = navigator;
  }

  public static void injectCachePostCreate(PresenterPostCreate instance,
      ICachePostCreate cachePostCreate) {
    instance.cachePostCreate = cachePostCreate;
  }

  public static void injectCachePostCreateBackgrounds(PresenterPostCreate instance,
      ICachePostCreateBackgrounds cachePostCreateBackgrounds) {
    instance.cachePostCreateBackgrounds = cachePostCreateBackgrounds;
  }

  /**
   * Stores the reference itself, not its referent, so the presenter sees the listener being
   * cleared through this same WeakReference.
   */
  public static void injectRefLibListener(PresenterPostCreate instance,
      WeakReference<ILibPostCreateListener> refLibListener) {
    instance.refLibListener = refLibListener;
  }

  public static void injectRepositoryBackgrounds(PresenterPostCreate instance,
      IRepositoryBackgrounds repositoryBackgrounds) {
    instance.repositoryBackgrounds = repositoryBackgrounds;
  }

  public static void injectRepositoryPostCreate(PresenterPostCreate instance,
      IRepositoryPostCreate repositoryPostCreate) {
    instance.repositoryPostCreate = repositoryPostCreate;
  }

  public static void injectRepositoryPost(PresenterPostCreate instance,
      IRepositoryPost repositoryPost) {
    instance.repositoryPost = repositoryPost;
  }

  public static void injectRepositoryPostEdit(PresenterPostCreate instance,
      IRepositoryPostEdit repositoryPostEdit) {
    instance.repositoryPostEdit = repositoryPostEdit;
  }

  /**
   * Assigns the popup helper, the last of the nine fields injectMembers fills.
   */
  public static void injectHelperPopup(PresenterPostCreate instance, IHelperPopup helperPopup) {
    instance.helperPopup = helperPopup;
  }
}
