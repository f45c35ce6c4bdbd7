/*
 * Holds the object graph of one post-creation session, built with Dagger from a required
 * PostCreateSingleModule. Builder checks that the module was supplied, and initialize wraps each
 * module factory in a DoubleCheck provider. Every inject overload hands its object to a private
 * method that pulls instances from those providers and assigns them through the matching
 * MembersInjector static setters. Each provider keeps its first result, so all objects injected by
 * one component share the same presenters, caches, repositories and listener reference.
 */
package org.alrirex.postcreate;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import java.lang.ref.WeakReference;

import javax.inject.Provider;

import org.alrirex.postcreate.controller.data.memorycache.ICachePostCreate;
import org.alrirex.postcreate.controller.data.memorycache.ICachePostCreateBackgrounds;
import org.alrirex.postcreate.controller.data.network.IApiPostCreate;
import org.alrirex.postcreate.controller.data.repository.IRepositoryBackgrounds;
import org.alrirex.postcreate.controller.data.repository.IRepositoryPost;
import org.alrirex.postcreate.controller.data.repository.IRepositoryPostCreate;
import org.alrirex.postcreate.controller.data.repository.IRepositoryPostEdit;
import org.alrirex.postcreate.controller.data.repository.RepositoryBackgrounds;
import org.alrirex.postcreate.controller.data.repository.RepositoryBackgrounds_MembersInjector;
import org.alrirex.postcreate.controller.data.repository.RepositoryPostCreate;
import org.alrirex.postcreate.controller.data.repository.RepositoryPostCreate_MembersInjector;
import org.alrirex.postcreate.view.INavigatorPostCreate;
import org.alrirex.postcreate.view.NavigatorPostCreate;
import org.alrirex.postcreate.view.NavigatorPostCreate_MembersInjector;
import org.alrirex.postcreate.view.PresenterPostCreateSettings;
import org.alrirex.postcreate.view.PresenterPostCreateSettings_MembersInjector;
import org.alrirex.postcreate.view.presenter.IPresenterPostCreate;
import org.alrirex.postcreate.view.presenter.IPresenterPostCreateSettings;
import org.alrirex.postcreate.view.presenter.PresenterPostCreate;
import org.alrirex.postcreate.view.presenter.PresenterPostCreate_MembersInjector;
import org.alrirex.postcreate.view.ui.activity.ActivityPostCreate;
import org.alrirex.postcreate.view.ui.activity.ActivityPostCreateSettings;
import org.alrirex.postcreate.view.ui.activity.ActivityPostCreateSettings_MembersInjector;
import org.alrirex.postcreate.view.ui.activity.ActivityPostCreate_MembersInjector;
import org.alrirex.postcreate.view.utils.IHelperPopup;

public final class DaggerPostCreateSingleComponent implements PostCreateSingleComponent {
  /**
   * Twelve providers, one per dependency the module supplies. Each is set once in initialize and
   * reuses the instance it builds.
   */
  private Provider<INavigatorPostCreate> navigatorPostCreateProvider;

  private Provider<IPresenterPostCreate> presenterPostCreateProvider;

  private Provider<ICachePostCreate> cachePostCreateProvider;

  private Provider<ICachePostCreateBackgrounds> cachePostCreateBackgroundsProvider;

  private Provider<WeakReference<ILibPostCreateListener>> refLibListenerProvider;

  private Provider<IRepositoryBackgrounds> repositoryBackgroundsProvider;

  private Provider<IRepositoryPostCreate> repositoryPostCreateProvider;

  private Provider<IRepositoryPost> repositoryPostProvider;

  private Provider<IRepositoryPostEdit> repositoryPostEditProvider;

  private Provider<IHelperPopup> helperPopupProvider;

  private Provider<IApiPostCreate> apiPostCreateProvider;

  private Provider<IPresenterPostCreateSettings> presenterPostCreateSettingsProvider;

  /**
   * Private: instances come only from Builder.build, which has already checked that the module is
   * set.
   */
  private DaggerPostCreateSingleComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * DoubleCheck calls the wrapped factory only on the first get and returns that same instance
   * afterwards. So nothing is built here, and the order of these lines does not decide
   * construction order; each dependency is created on first use by whichever injection asks for
   * it.
   */
  private void initialize(final Builder builder) {
    this.navigatorPostCreateProvider = DoubleCheck.provider(PostCreateSingleModule_NavigatorPostCreateFactory.create(builder.postCreateSingleModule));
    // One presenter instance: LibPostCreate and ActivityPostCreate both receive
    // presenterPostCreateProvider.get(), so the activity works with the same IPresenterPostCreate
    // the library entry point holds.
    this.presenterPostCreateProvider = DoubleCheck.provider(PostCreateSingleModule_PresenterPostCreateFactory.create(builder.postCreateSingleModule));
    this.cachePostCreateProvider = DoubleCheck.provider(PostCreateSingleModule_CachePostCreateFactory.create(builder.postCreateSingleModule));
    this.cachePostCreateBackgroundsProvider = DoubleCheck.provider(PostCreateSingleModule_CachePostCreateBackgroundsFactory.create(builder.postCreateSingleModule));
    // The listener is shared as one WeakReference, so every injectee reads the same referent and
    // all of them lose it together once it is collected.
    this.refLibListenerProvider = DoubleCheck.provider(PostCreateSingleModule_RefLibListenerFactory.create(builder.postCreateSingleModule));
    this.repositoryBackgroundsProvider = DoubleCheck.provider(PostCreateSingleModule_RepositoryBackgroundsFactory.create(builder.postCreateSingleModule));
    this.repositoryPostCreateProvider = DoubleCheck.provider(PostCreateSingleModule_RepositoryPostCreateFactory.create(builder.postCreateSingleModule));
    this.repositoryPostProvider = DoubleCheck.provider(PostCreateSingleModule_RepositoryPostFactory.create(builder.postCreateSingleModule));
    this.repositoryPostEditProvider = DoubleCheck.provider(PostCreateSingleModule_RepositoryPostEditFactory.create(builder.postCreateSingleModule));
    // The popup helper goes to both the creation presenter and the navigator, so both use one
    // object.
    this.helperPopupProvider = DoubleCheck.provider(PostCreateSingleModule_HelperPopupFactory.create(builder.postCreateSingleModule));
    this.apiPostCreateProvider = DoubleCheck.provider(PostCreateSingleModule_ApiPostCreateFactory.create(builder.postCreateSingleModule));
    this.presenterPostCreateSettingsProvider = DoubleCheck.provider(PostCreateSingleModule_PresenterPostCreateSettingsFactory.create(builder.postCreateSingleModule));
  }

  /**
   * Each overload is picked by the argument's declared type and only forwards to the private
   * method that fills that class's fields.
   */
  @Override
  public void inject(LibPostCreate libPostCreate) {
    injectLibPostCreate(libPostCreate);
  }

  @Override
  public void inject(ActivityPostCreate activity) {
    injectActivityPostCreate(activity);
  }

  @Override
  public void inject(PresenterPostCreate presenterPostCreate) {
    injectPresenterPostCreate(presenterPostCreate);
  }

  @Override
  public void inject(RepositoryBackgrounds repositoryBackgrounds) {
    injectRepositoryBackgrounds(repositoryBackgrounds);
  }

  @Override
  public void inject(RepositoryPostCreate repositoryPostCreate) {
    injectRepositoryPostCreate(repositoryPostCreate);
  }

  @Override
  public void inject(ActivityPostCreateSettings activity) {
    injectActivityPostCreateSettings(activity);
  }

  @Override
  public void inject(PresenterPostCreateSettings presenterPostCreateSettings) {
    injectPresenterPostCreateSettings(presenterPostCreateSettings);
  }

  @Override
  public void inject(RepositoryPostEdit repositoryPostEdit) {
    injectRepositoryPostEdit(repositoryPostEdit);
  }

  @Override
  public void inject(RepositoryPost repositoryPost) {
    injectRepositoryPost(repositoryPost);
  }

  @Override
  public void inject(NavigatorPostCreate navigatorPostCreate) {
    injectNavigatorPostCreate(navigatorPostCreate);
  }

  private LibPostCreate injectLibPostCreate(LibPostCreate instance) {
    // Each get runs before its setter, so the navigator is created here if no earlier injection
    // built it.
    LibPostCreate_MembersInjector.injectNavigator(instance, navigatorPostCreateProvider.get());
    LibPostCreate_MembersInjector.injectPresenterPostCreate(instance, presenterPostCreateProvider.get());
    return instance;
  }

  /**
   * The activity receives only its presenter.
   */
  private ActivityPostCreate injectActivityPostCreate(ActivityPostCreate instance) {
    ActivityPostCreate_MembersInjector.injectPresenter(instance, presenterPostCreateProvider.get());
    return instance;
  }

  /**
   * Nine dependencies. The first presenter injection can construct most of the graph, because each
   * get builds its dependency if it does not exist yet.
   */
  private PresenterPostCreate injectPresenterPostCreate(PresenterPostCreate instance) {
    PresenterPostCreate_MembersInjector.injectNavigator(instance, navigatorPostCreateProvider.get());
    PresenterPostCreate_MembersInjector.injectCachePostCreate(instance, cachePostCreateProvider.get());
    PresenterPostCreate_MembersInjector.injectCachePostCreateBackgrounds(instance, cachePostCreateBackgroundsProvider.get());
    PresenterPostCreate_MembersInjector.injectRefLibListener(instance, refLibListenerProvider.get());
    PresenterPostCreate_MembersInjector.injectRepositoryBackgrounds(instance, repositoryBackgroundsProvider.get());
    PresenterPostCreate_MembersInjector.injectRepositoryPostCreate(instance, repositoryPostCreateProvider.get());
    PresenterPostCreate_MembersInjector.injectRepositoryPost(instance, repositoryPostProvider.get());
    PresenterPostCreate_MembersInjector.injectRepositoryPostEdit(instance, repositoryPostEditProvider.get());
    PresenterPostCreate_MembersInjector.injectHelperPopup(instance, helperPopupProvider.get());
    return instance;
  }

  /**
   * Like the other repositories, it gets the API, listener reference and creation cache. Only this
   * one also receives the backgrounds cache, the same instance the creation presenter holds.
   */
  private RepositoryBackgrounds injectRepositoryBackgrounds(RepositoryBackgrounds instance) {
    RepositoryBackgrounds_MembersInjector.injectApiPostCreate(instance, apiPostCreateProvider.get());
    RepositoryBackgrounds_MembersInjector.injectRefLibListener(instance, refLibListenerProvider.get());
    RepositoryBackgrounds_MembersInjector.injectCachePostCreateBackgrounds(instance, cachePostCreateBackgroundsProvider.get());
    RepositoryBackgrounds_MembersInjector.injectCachePostCreate(instance, cachePostCreateProvider.get());
    return instance;
  }

  /**
   * RepositoryPostEdit and RepositoryPost below receive these same three instances from the same
   * providers.
   */
  private RepositoryPostCreate injectRepositoryPostCreate(RepositoryPostCreate instance) {
    RepositoryPostCreate_MembersInjector.injectApiPostCreate(instance, apiPostCreateProvider.get());
    RepositoryPostCreate_MembersInjector.injectRefLibListener(instance, refLibListenerProvider.get());
    RepositoryPostCreate_MembersInjector.injectCachePostCreate(instance, cachePostCreateProvider.get());
    return instance;
  }

  /**
   * Uses presenterPostCreateSettingsProvider, a provider separate from the creation presenter's,
   * so the settings screen gets its own presenter object.
   */
  private ActivityPostCreateSettings injectActivityPostCreateSettings(
      ActivityPostCreateSettings instance) {
    ActivityPostCreateSettings_MembersInjector.injectPresenter(instance, presenterPostCreateSettingsProvider.get());
    ActivityPostCreateSettings_MembersInjector.injectRefLibListener(instance, refLibListenerProvider.get());
    return instance;
  }

  private PresenterPostCreateSettings injectPresenterPostCreateSettings(
      PresenterPostCreateSettings instance) {
    // This is the same ICachePostCreate instance the creation presenter and the repositories hold,
    // so both presenters read and write one shared cache.
    PresenterPostCreateSettings_MembersInjector.injectCachePostCreate(instance, cachePostCreateProvider.get());
    return instance;
  }

  private RepositoryPostEdit injectRepositoryPostEdit(RepositoryPostEdit instance) {
    RepositoryPostEdit_MembersInjector.injectApiPostCreate(instance, apiPostCreateProvider.get());
    RepositoryPostEdit_MembersInjector.injectRefLibListener(instance, refLibListenerProvider.get());
    RepositoryPostEdit_MembersInjector.injectCachePostCreate(instance, cachePostCreateProvider.get());
    return instance;
  }

  private RepositoryPost injectRepositoryPost(RepositoryPost instance) {
    RepositoryPost_MembersInjector.injectApiPostCreate(instance, apiPostCreateProvider.get());
    RepositoryPost_MembersInjector.injectRefLibListener(instance, refLibListenerProvider.get());
    RepositoryPost_MembersInjector.injectCachePostCreate(instance, cachePostCreateProvider.get());
    return instance;
  }

  /**
   * The navigator receives only the shared popup helper.
   */
  private NavigatorPostCreate injectNavigatorPostCreate(NavigatorPostCreate instance) {
    NavigatorPostCreate_MembersInjector.injectHelperPopup(instance, helperPopupProvider.get());
    return instance;
  }

  /**
   * Collects the one required module before the component can be built.
   */
  public static final class Builder {
    private PostCreateSingleModule postCreateSingleModule;

    private Builder() {
    }

    public PostCreateSingleComponent build() {
      // Building without a module fails at once with an IllegalStateException that names the
      // module class.
      if (postCreateSingleModule == null) {
        throw new IllegalStateException(PostCreateSingleModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerPostCreateSingleComponent(this);
    }

    public Builder postCreateSingleModule(PostCreateSingleModule postCreateSingleModule) {
      // Null is rejected at once with NullPointerException. A second call replaces the earlier
      // module, and returning this allows chained calls.
      this.postCreateSingleModule = Preconditions.checkNotNull(postCreateSingleModule);
      return this;
    }
  }
}
