/*
 * Creates an IRepositoryCommentAbuse by fetching an ApiHappymama and then an IHelperPopup from
 * their providers on each get and handing both to AppModule.repositoryCommentAbuse. Arguments are
 * evaluated left to right, so if the API provider throws, the popup provider is never asked. No
 * result is stored, and a null from the module is rejected with NullPointerException and the fixed
 * message.
 */
package com.calvedex.baby_ru;

import com.calvedex.baby_ru.api.ApiHappymama;
import com.calvedex.baby_ru.controllers.data.repository.IRepositoryCommentAbuse;
import com.calvedex.baby_ru.view.utils.IHelperPopup;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * A {@link Factory Factory} for {@link AppModule#repositoryCommentAbuse(ApiHappymama, IHelperPopup) AppModule.repositoryCommentAbuse(ApiHappymama, IHelperPopup)}.
 */
public final class AppModule_RepositoryCommentAbuseFactory implements Factory<IRepositoryCommentAbuse> {
  private final AppModule module;
  /**
   * Queried first in get; the returned client is passed as the first module argument.
   */
  private final Provider<ApiHappymama> apiHappymamaProvider;
  private final Provider<IHelperPopup> helperPopupProvider;

  public AppModule_RepositoryCommentAbuseFactory(AppModule module, Provider<ApiHappymama> apiHappymamaProvider, Provider<IHelperPopup> helperPopupProvider) {  
    this.module = module;
    this.apiHappymamaProvider = apiHappymamaProvider;
    this.helperPopupProvider = helperPopupProvider;
  }

  @Override
  public IRepositoryCommentAbuse get() {  
    return Preconditions.checkNotNull(module.repositoryCommentAbuse(apiHappymamaProvider.get(), helperPopupProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static AppModule_RepositoryCommentAbuseFactory create(AppModule module, Provider<ApiHappymama> apiHappymamaProvider, Provider<IHelperPopup> helperPopupProvider) {  
    return new AppModule_RepositoryCommentAbuseFactory(module, apiHappymamaProvider, helperPopupProvider);
  }

  /** Proxies {@link AppModule#repositoryCommentAbuse(ApiHappymama, IHelperPopup)}. */
  public static IRepositoryCommentAbuse proxyRepositoryCommentAbuse(AppModule instance, ApiHappymama apiHappymama, IHelperPopup helperPopup) {  
    // Same module call and null check as get, with both dependencies supplied by the caller
    // instead of providers.
    return Preconditions.checkNotNull(instance.repositoryCommentAbuse(apiHappymama, helperPopup), "Cannot return null from a non-@Nullable @Provides method");
  }
}
