/*
 * Fills the injectable fields of a PresenterCommunityDetails from four providers: a navigator, a
 * community-posts cache, and two post repositories (plain and search). The constructor and create
 * only store the providers, so nothing is fetched until injectMembers runs. injectMembers calls
 * get() on each provider and passes the results to the static inject setters. Those setters write
 * the package-visible fields directly, so any of them can also be called alone with a dependency
 * that is already at hand.
 */
package com.calvedex.baby_ru.view_model;

import com.calvedex.baby_ru.controllers.data.memorycache.ICacheCommunityPosts;
import com.calvedex.baby_ru.controllers.data.repository.IRepositoryCommunityPosts;
import com.calvedex.baby_ru.controllers.data.repository.IRepositoryCommunityPostsSearch;
import com.calvedex.baby_ru.view.INavigator;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PresenterCommunityDetails_MembersInjector
    implements MembersInjector<PresenterCommunityDetails> {
  private final Provider<INavigator> navigatorProvider;

  private final Provider<ICacheCommunityPosts> cacheCommunityPostsProvider;

  private final Provider<IRepositoryCommunityPosts> repositoryCommunityPostsProvider;

  private final Provider<IRepositoryCommunityPostsSearch> repositoryCommunityPostsSearchProvider;

  public PresenterCommunityDetails_MembersInjector(
      Provider<INavigator> navigatorProvider,
      Provider<ICacheCommunityPosts> cacheCommunityPostsProvider,
      Provider<IRepositoryCommunityPosts> repositoryCommunityPostsProvider,
      Provider<IRepositoryCommunityPostsSearch> repositoryCommunityPostsSearchProvider) {
    this.navigatorProvider = navigatorProvider;
    this.cacheCommunityPostsProvider = cacheCommunityPostsProvider;
    this.repositoryCommunityPostsProvider = repositoryCommunityPostsProvider;
    this.repositoryCommunityPostsSearchProvider = repositoryCommunityPostsSearchProvider;
  }

  /**
   * Same as the constructor, but returns the injector typed as the MembersInjector interface.
   */
  public static MembersInjector<PresenterCommunityDetails> create(
      Provider<INavigator> navigatorProvider,
      Provider<ICacheCommunityPosts> cacheCommunityPostsProvider,
      Provider<IRepositoryCommunityPosts> repositoryCommunityPostsProvider,
      Provider<IRepositoryCommunityPostsSearch> repositoryCommunityPostsSearchProvider) {
    return new PresenterCommunityDetails_MembersInjector(
        navigatorProvider,
        cacheCommunityPostsProvider,
        repositoryCommunityPostsProvider,
        repositoryCommunityPostsSearchProvider);
  }

  /**
   * The ViewModelPostList injector runs first, filling the navigator through the supertype's
   * setter, which accepts this instance. This class's own setters run after it.
   */
  @Override
  public void injectMembers(PresenterCommunityDetails instance) {
    // Each get() here and on the last line is a separate provider call. Unless that provider is
    // scoped, the two navigator assignments may receive different objects.
    ViewModelPostList_MembersInjector.injectNavigator(instance, navigatorProvider.get());
    injectCacheCommunityPosts(instance, cacheCommunityPostsProvider.get());
    injectRepositoryCommunityPosts(instance, repositoryCommunityPostsProvider.get());
    injectRepositoryCommunityPostsSearch(instance, repositoryCommunityPostsSearchProvider.get());
    injectNavigator(instance, navigatorProvider.get());
  }

  /**
   * Plain assignment with no null check, so a null argument leaves the field null.
   */
  public static void injectCacheCommunityPosts(
      PresenterCommunityDetails instance, ICacheCommunityPosts cacheCommunityPosts) {
    instance.cacheCommunityPosts = cacheCommunityPosts;
  }

  public static void injectRepositoryCommunityPosts(
      PresenterCommunityDetails instance, IRepositoryCommunityPosts repositoryCommunityPosts) {
    instance.repositoryCommunityPosts = repositoryCommunityPosts;
  }

  public static void injectRepositoryCommunityPostsSearch(
      PresenterCommunityDetails instance,
      IRepositoryCommunityPostsSearch repositoryCommunityPostsSearch) {
    instance.repositoryCommunityPostsSearch = repositoryCommunityPostsSearch;
  }

  public static void injectNavigator(PresenterCommunityDetails instance, INavigator navigator) {
    instance.navigator = navigator;
  }
}
