/*
 * Wires the post feature's objects together with Dagger in two tiers: an outer component built
 * from a PostModule, and nested per-screen components made by plus from a PostSingleModule. Each
 * tier wraps every factory in DoubleCheck, so within one component every get() on a provider
 * returns one shared instance, created lazily on first request. Callers build the outer component
 * through the Builder, then call inject on objects they created themselves, or call plus for a
 * nested component and inject screen objects there. The nested tier reads the outer tier's
 * providers directly, so the API, listener reference and navigator are shared across all nested
 * components, while caches, presenters and repositories are held once per nested component.
 */
package org.alrirex.post;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import java.lang.ref.WeakReference;

import javax.inject.Provider;

import org.alrirex.post.controller.data.memorycache.CachePost;
import org.alrirex.post.controller.data.memorycache.ICacheCommentAnswers;
import org.alrirex.post.controller.data.memorycache.ICachePost;
import org.alrirex.post.controller.data.memorycache.ICachePostComments;
import org.alrirex.post.controller.data.network.IApiPost;
import org.alrirex.post.controller.data.repository.IRepositoryComment;
import org.alrirex.post.controller.data.repository.IRepositoryCommentEdit;
import org.alrirex.post.controller.data.repository.IRepositoryCommentReaction;
import org.alrirex.post.controller.data.repository.IRepositoryPost;
import org.alrirex.post.controller.data.repository.IRepositoryPostComments;
import org.alrirex.post.controller.data.repository.IRepositoryPostDelete;
import org.alrirex.post.controller.data.repository.RepositoryCommentEdit;
import org.alrirex.post.controller.data.repository.RepositoryCommentEdit_MembersInjector;
import org.alrirex.post.controller.data.repository.RepositoryCommentReaction;
import org.alrirex.post.controller.data.repository.RepositoryCommentReaction_MembersInjector;
import org.alrirex.post.controller.data.repository.RepositoryPost;
import org.alrirex.post.controller.data.repository.RepositoryPostComments;
import org.alrirex.post.controller.data.repository.RepositoryPostCommentsAnswer;
import org.alrirex.post.controller.data.repository.RepositoryPostCommentsAnswer_MembersInjector;
import org.alrirex.post.controller.data.repository.RepositoryPostComments_MembersInjector;
import org.alrirex.post.controller.data.repository.RepositoryPostDelete;
import org.alrirex.post.controller.data.repository.RepositoryPostDelete_MembersInjector;
import org.alrirex.post.controller.data.repository.RepositoryPost_MembersInjector;
import org.alrirex.post.view.presenter.IPresenterActivityPost;
import org.alrirex.post.view.presenter.IPresenterAdapterPost;
import org.alrirex.post.view.presenter.IPresenterAdapterPostPhoto;
import org.alrirex.post.view.presenter.IPresenterCommentAnswer;
import org.alrirex.post.view.presenter.IPresenterCommentEdit;
import org.alrirex.post.view.presenter.IPresenterHelperAnswer;
import org.alrirex.post.view.presenter.IPresenterPostFooter;
import org.alrirex.post.view.presenter.IPresenterPostTGB;
import org.alrirex.post.view.presenter.IPresenterPostViewHolder;
import org.alrirex.post.view.presenter.IRepositoryPostCommentsAnswer;
import org.alrirex.post.view.presenter.PresenterActivityPost;
import org.alrirex.post.view.presenter.PresenterActivityPost_MembersInjector;
import org.alrirex.post.view.presenter.PresenterAdapterPost;
import org.alrirex.post.view.presenter.PresenterAdapterPostPhoto;
import org.alrirex.post.view.presenter.PresenterAdapterPostPhoto_MembersInjector;
import org.alrirex.post.view.presenter.PresenterAdapterPost_MembersInjector;
import org.alrirex.post.view.presenter.PresenterCommentAnswers;
import org.alrirex.post.view.presenter.PresenterCommentAnswers_MembersInjector;
import org.alrirex.post.view.presenter.PresenterCommentEdit;
import org.alrirex.post.view.presenter.PresenterCommentEdit_MembersInjector;
import org.alrirex.post.view.presenter.PresenterHelperAnswer;
import org.alrirex.post.view.presenter.PresenterHelperAnswer_MembersInjector;
import org.alrirex.post.view.presenter.PresenterPostFooter;
import org.alrirex.post.view.presenter.PresenterPostFooter_MembersInjector;
import org.alrirex.post.view.presenter.PresenterPostTGB;
import org.alrirex.post.view.presenter.PresenterPostTGB_MembersInjector;
import org.alrirex.post.view.presenter.PresenterPostViewHolder;
import org.alrirex.post.view.presenter.PresenterPostViewHolder_MembersInjector;
import org.alrirex.post.view.presenter.RepositoryComment;
import org.alrirex.post.view.presenter.RepositoryComment_MembersInjector;
import org.alrirex.post.view.ui.activity.ActivityAbuse;
import org.alrirex.post.view.ui.activity.ActivityAbuse_MembersInjector;
import org.alrirex.post.view.ui.activity.ActivityCommentAnswers;
import org.alrirex.post.view.ui.activity.ActivityCommentAnswers_MembersInjector;
import org.alrirex.post.view.ui.activity.ActivityCommentEdit;
import org.alrirex.post.view.ui.activity.ActivityCommentEdit_MembersInjector;
import org.alrirex.post.view.ui.activity.ActivityPost;
import org.alrirex.post.view.ui.activity.ActivityPost_MembersInjector;
import org.alrirex.post.view.ui.adapter.AdapterCommentAnswers;
import org.alrirex.post.view.ui.adapter.AdapterCommentAnswers_MembersInjector;
import org.alrirex.post.view.ui.adapter.AdapterCommentLinks;
import org.alrirex.post.view.ui.adapter.AdapterCommentLinks_MembersInjector;
import org.alrirex.post.view.ui.adapter.AdapterCommentPhoto;
import org.alrirex.post.view.ui.adapter.AdapterCommentPhoto_MembersInjector;
import org.alrirex.post.view.ui.adapter.AdapterPost;
import org.alrirex.post.view.ui.adapter.AdapterPostPhoto;
import org.alrirex.post.view.ui.adapter.AdapterPostPhoto_MembersInjector;
import org.alrirex.post.view.ui.adapter.AdapterPostTGB;
import org.alrirex.post.view.ui.adapter.AdapterPostTGB_MembersInjector;
import org.alrirex.post.view.ui.adapter.AdapterPost_MembersInjector;
import org.alrirex.post.view.ui.adapter.viewholder.post.ViewHolderBanner;
import org.alrirex.post.view.ui.adapter.viewholder.post.ViewHolderBanner_MembersInjector;
import org.alrirex.post.view.ui.adapter.viewholder.post.ViewHolderPostAuthor;
import org.alrirex.post.view.ui.adapter.viewholder.post.ViewHolderPostAuthor_MembersInjector;
import org.alrirex.post.view.ui.adapter.viewholder.post.ViewHolderPostColored;
import org.alrirex.post.view.ui.adapter.viewholder.post.ViewHolderPostColored_MembersInjector;
import org.alrirex.post.view.ui.adapter.viewholder.post.ViewHolderPostComment;
import org.alrirex.post.view.ui.adapter.viewholder.post.ViewHolderPostCommentBase;
import org.alrirex.post.view.ui.adapter.viewholder.post.ViewHolderPostCommentBase_MembersInjector;
import org.alrirex.post.view.ui.adapter.viewholder.post.ViewHolderPostCommentCount;
import org.alrirex.post.view.ui.adapter.viewholder.post.ViewHolderPostCommentCount_MembersInjector;
import org.alrirex.post.view.ui.adapter.viewholder.post.ViewHolderPostComment_MembersInjector;
import org.alrirex.post.view.ui.adapter.viewholder.post.ViewHolderPostFooter;
import org.alrirex.post.view.ui.adapter.viewholder.post.ViewHolderPostFooter_MembersInjector;
import org.alrirex.post.view.ui.adapter.viewholder.post.ViewHolderPostTGB;
import org.alrirex.post.view.ui.adapter.viewholder.post.ViewHolderPostTGB_MembersInjector;
import org.alrirex.post.view.ui.adapter.viewholder.post.ViewHolderPostText;
import org.alrirex.post.view.ui.adapter.viewholder.post.ViewHolderPostText_MembersInjector;
import org.alrirex.post.view.ui.dialog.ChangeCommentDirectionBottomDialog;
import org.alrirex.post.view.ui.dialog.ChangeCommentDirectionBottomDialog_MembersInjector;
import org.alrirex.post.view.utils.HelperAnswer;
import org.alrirex.post.view.utils.HelperAnswer_MembersInjector;
import org.alrirex.post.view.utils.HelperCachePost;
import org.alrirex.post.view.utils.HelperCachePost_MembersInjector;
import org.alrirex.post.view.utils.IHelperCachePost;
import org.alrirex.postshared.controller.data.network.IApiPostShared;
import org.alrirex.postshared.controller.data.repository.IRepositoryPostBookmark;
import org.alrirex.postshared.controller.data.repository.IRepositoryPostReaction;

/**
 * Root of the two-tier graph; only the Builder can create it, and the seven provider fields below
 * are filled once in initialize and never reassigned.
 */
public final class DaggerPostComponent implements PostComponent {
  /**
   * Shared with every nested component, so all repositories created there talk to this one
   * IApiPost instance.
   */
  private Provider<IApiPost> apiPostProvider;

  private Provider<IRepositoryPostDelete> repositoryPostDeleteProvider;

  /**
   * The same navigator instance goes to LibPost and, through nested components, to comment view
   * holders and the comment-answers presenter.
   */
  private Provider<INavigatorPost> navigatorPostProvider;

  /**
   * One WeakReference object is handed to every holder; because the reference is weak, the
   * listener inside it can be reclaimed by the garbage collector, so holders must expect the
   * referent to be null.
   */
  private Provider<WeakReference<ILibPostListener>> refLibPostListenerProvider;

  /**
   * Consumed only by the two repository providers below, which receive this provider itself
   * instead of a ready instance, so both end up sharing the same IApiPostShared.
   */
  private Provider<IApiPostShared> apiPostSharedProvider;

  /**
   * Supplies the post reaction repository; the field name and the IRepositoryPostReaction type
   * differ, and injectViewHolderPostFooter reads it under the reaction name.
   */
  private Provider<IRepositoryPostReaction> repositoryPostLikeProvider;

  private Provider<IRepositoryPostBookmark> repositoryPostBookmarkProvider;

  /**
   * Private so that construction can only go through Builder.build, which has already checked that
   * a module is present before initialize reads it.
   */
  private DaggerPostComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Builds each provider once; no instance is created here, because DoubleCheck only calls the
   * factory on the first get(). Most lines depend only on the module and could be reordered, but
   * see the note on apiPostSharedProvider below.
   */
  private void initialize(final Builder builder) {
    this.navigatorPostProvider = DoubleCheck.provider(PostModule_NavigatorPostFactory.create(builder.postModule));
    this.repositoryPostDeleteProvider = DoubleCheck.provider(PostModule_RepositoryPostDeleteFactory.create(builder.postModule));
    this.apiPostProvider = DoubleCheck.provider(PostModule_ApiPostFactory.create(builder.postModule));
    this.refLibPostListenerProvider = DoubleCheck.provider(PostModule_RefLibPostListenerFactory.create(builder.postModule));
    // This assignment must stay above the two lines that follow: they capture the
    // apiPostSharedProvider field's current value, and moving it down would hand them null.
    this.apiPostSharedProvider = DoubleCheck.provider(PostModule_ApiPostSharedFactory.create(builder.postModule));
    this.repositoryPostLikeProvider = DoubleCheck.provider(PostModule_RepositoryPostLikeFactory.create(builder.postModule, apiPostSharedProvider));
    this.repositoryPostBookmarkProvider = DoubleCheck.provider(PostModule_RepositoryPostBookmarkFactory.create(builder.postModule, apiPostSharedProvider));
  }

  /**
   * Gives LibPost its navigator and delete repository; the first call here also triggers creation
   * of those singletons and, for the repository, nothing else until it is injected itself.
   */
  @Override
  public void inject(LibPost libPost) {
    injectLibPost(libPost);
  }

  /**
   * Objects created outside the graph, like this repository, receive their dependencies only
   * through this call, so their fields stay unset until a caller passes them here.
   */
  @Override
  public void inject(RepositoryPostDelete repository) {
    injectRepositoryPostDelete(repository);
  }

  @Override
  public void inject(NavigatorPost navigatorPost) {
    injectNavigatorPost(navigatorPost);
  }

  /**
   * Lives on the outer component although it is an adapter, because it needs only the shared
   * listener reference and no per-screen state.
   */
  @Override
  public void inject(AdapterCommentLinks item) {
    injectAdapterCommentLinks(item);
  }

  /**
   * Each call returns a fresh nested component with its own set of scoped providers, so two
   * screens calling plus get separate caches and presenters but the same outer API, navigator and
   * listener reference.
   */
  @Override
  public PostSingleComponent plus(PostSingleModule module) {
    return new PostSingleComponentImpl(module);
  }

  /**
   * Field setters run in this order, each pulling from a scoped provider, so repeated injections
   * of different LibPost objects receive the very same navigator and delete repository.
   */
  private LibPost injectLibPost(LibPost instance) {
    LibPost_MembersInjector.injectNavigator(instance, navigatorPostProvider.get());
    LibPost_MembersInjector.injectRepositoryPostDelete(instance, repositoryPostDeleteProvider.get());
    return instance;
  }

  /**
   * The delete repository receives the shared API and weak listener reference; the listener itself
   * is not resolved here, only the wrapper.
   */
  private RepositoryPostDelete injectRepositoryPostDelete(RepositoryPostDelete instance) {
    RepositoryPostDelete_MembersInjector.injectApiPost(instance, apiPostProvider.get());
    RepositoryPostDelete_MembersInjector.injectRefLibListener(instance, refLibPostListenerProvider.get());
    return instance;
  }

  private NavigatorPost injectNavigatorPost(NavigatorPost instance) {
    NavigatorPost_MembersInjector.injectRefLibListener(instance, refLibPostListenerProvider.get());
    return instance;
  }

  /**
   * Only the weak listener reference is set; the adapter gets no presenter or cache from this
   * component.
   */
  private AdapterCommentLinks injectAdapterCommentLinks(AdapterCommentLinks instance) {
    AdapterCommentLinks_MembersInjector.injectRefLibListener(instance, refLibPostListenerProvider.get());
    return instance;
  }

  /**
   * Collects the single required module before the component exists; calling build twice creates
   * two independent components with separate singletons from the same module.
   */
  public static final class Builder {
    private PostModule postModule;

    private Builder() {
    }

    /**
     * Fails with IllegalStateException naming PostModule when postModule was never called, rather
     * than letting initialize read a null module.
     */
    public PostComponent build() {
      if (postModule == null) {
        throw new IllegalStateException(PostModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerPostComponent(this);
    }

    /**
     * Rejects null at once through Preconditions.checkNotNull, which throws a
     * NullPointerException, so build's own null check only catches the case where this setter was
     * skipped.
     */
    public Builder postModule(PostModule postModule) {
      this.postModule = Preconditions.checkNotNull(postModule);
      return this;
    }
  }

  /**
   * A non-static inner class, so every nested component keeps its outer component and reads the
   * outer provider fields such as apiPostProvider, refLibPostListenerProvider and
   * navigatorPostProvider directly. Its own twenty providers are scoped to this instance alone.
   */
  private final class PostSingleComponentImpl implements PostSingleComponent {
    private Provider<IPresenterActivityPost> presenterActivityPostProvider;

    private Provider<HelperAnswer> helperAnswerProvider;

    private Provider<IPresenterAdapterPost> presenterAdapterPostProvider;

    /**
     * Handed to most presenters, repositories and view holders of one screen, so they all read and
     * write the same ICachePost for that nested component.
     */
    private Provider<ICachePost> cachePostProvider;

    /**
     * Gives the one IHelperCachePost that the adapter presenter, photo presenter, comment view
     * holders and banner share within one nested component.
     */
    private Provider<IHelperCachePost> helperCachePostProvider;

    /**
     * Read by several members with different setter names (repository comments, post comments);
     * every one of them receives this same instance.
     */
    private Provider<IRepositoryPostComments> repositoryPostCommentsProvider;

    private Provider<IPresenterPostViewHolder> presenterPostViewHolderProvider;

    private Provider<IRepositoryPost> repositoryPostProvider;

    private Provider<ICachePostComments> cachePostCommentsProvider;

    private Provider<IPresenterAdapterPostPhoto> presenterAdapterPostPhotoProvider;

    private Provider<IPresenterPostFooter> presenterPostFooterProvider;

    /**
     * Supplies IRepositoryCommentReaction; the field keeps the like name while the setters that
     * consume it use the reaction name.
     */
    private Provider<IRepositoryCommentReaction> repositoryCommentLikeProvider;

    private Provider<IRepositoryCommentEdit> repositoryCommentEditProvider;

    private Provider<IPresenterPostTGB> presenterPostTGBProvider;

    /**
     * The field name is used as spelled; its factory PostSingleModule_CdcheCommentAnswersFactory
     * uses the same spelling, so both must change together if renamed.
     */
    private Provider<ICacheCommentAnswers> cdcheCommentAnswersProvider;

    private Provider<IRepositoryPostCommentsAnswer> repositoryPostCommentsAnswerProvider;

    private Provider<IPresenterCommentAnswer> presenterCommentAnswerProvider;

    private Provider<IPresenterHelperAnswer> presenterHelperAnswerProvider;

    private Provider<IRepositoryComment> repositoryCommentProvider;

    private Provider<IPresenterCommentEdit> presenterCommentEditProvider;

    /**
     * Set inside the first line of initialize after the null check and not read again in this
     * class.
     */
    private PostSingleModule postSingleModule;

    private PostSingleComponentImpl(PostSingleModule postSingleModule) {
      initialize(postSingleModule);
    }

    /**
     * Like the outer initialize, only wraps factories; none of these lines reads another nested
     * provider, so their order does not matter here.
     */
    private void initialize(final PostSingleModule postSingleModule) {
      // The module is null-checked and stored inline, so a null module throws before any provider
      // field is assigned and the constructor fails with nothing half built.
      this.presenterActivityPostProvider = DoubleCheck.provider(PostSingleModule_PresenterActivityPostFactory.create(this.postSingleModule = Preconditions.checkNotNull(postSingleModule)));
      this.helperAnswerProvider = DoubleCheck.provider(PostSingleModule_HelperAnswerFactory.create(postSingleModule));
      this.presenterAdapterPostProvider = DoubleCheck.provider(PostSingleModule_PresenterAdapterPostFactory.create(postSingleModule));
      this.cachePostProvider = DoubleCheck.provider(PostSingleModule_CachePostFactory.create(postSingleModule));
      this.helperCachePostProvider = DoubleCheck.provider(PostSingleModule_HelperCachePostFactory.create(postSingleModule));
      this.repositoryPostCommentsProvider = DoubleCheck.provider(PostSingleModule_RepositoryPostCommentsFactory.create(postSingleModule));
      this.presenterPostViewHolderProvider = DoubleCheck.provider(PostSingleModule_PresenterPostViewHolderFactory.create(postSingleModule));
      this.repositoryPostProvider = DoubleCheck.provider(PostSingleModule_RepositoryPostFactory.create(postSingleModule));
      this.cachePostCommentsProvider = DoubleCheck.provider(PostSingleModule_CachePostCommentsFactory.create(postSingleModule));
      this.presenterAdapterPostPhotoProvider = DoubleCheck.provider(PostSingleModule_PresenterAdapterPostPhotoFactory.create(postSingleModule));
      this.presenterPostFooterProvider = DoubleCheck.provider(PostSingleModule_PresenterPostFooterFactory.create(postSingleModule));
      this.repositoryCommentLikeProvider = DoubleCheck.provider(PostSingleModule_RepositoryCommentLikeFactory.create(postSingleModule));
      this.repositoryCommentEditProvider = DoubleCheck.provider(PostSingleModule_RepositoryCommentEditFactory.create(postSingleModule));
      this.presenterPostTGBProvider = DoubleCheck.provider(PostSingleModule_PresenterPostTGBFactory.create(postSingleModule));
      this.cdcheCommentAnswersProvider = DoubleCheck.provider(PostSingleModule_CdcheCommentAnswersFactory.create(postSingleModule));
      this.repositoryPostCommentsAnswerProvider = DoubleCheck.provider(PostSingleModule_RepositoryPostCommentsAnswerFactory.create(postSingleModule));
      this.presenterCommentAnswerProvider = DoubleCheck.provider(PostSingleModule_PresenterCommentAnswerFactory.create(postSingleModule));
      this.presenterHelperAnswerProvider = DoubleCheck.provider(PostSingleModule_PresenterHelperAnswerFactory.create(postSingleModule));
      this.repositoryCommentProvider = DoubleCheck.provider(PostSingleModule_RepositoryCommentFactory.create(postSingleModule));
      this.presenterCommentEditProvider = DoubleCheck.provider(PostSingleModule_PresenterCommentEditFactory.create(postSingleModule));
    }

    @Override
    public void inject(CachePost cachePost) {
    }

    /**
     * The activity receives its presenter and the HelperAnswer; both come from scoped providers,
     * so a second activity injected through the same nested component shares them.
     */
    @Override
    public void inject(ActivityPost activityPost) {
      injectActivityPost(activityPost);
    }

    /**
     * Uses only the outer listener reference, nothing scoped to this nested component.
     */
    @Override
    public void inject(final ActivityAbuse activityAbuse) {
      injectActivityAbuse(activityAbuse);
    }

    @Override
    public void inject(AdapterPost adapterPost) {
      injectAdapterPost(adapterPost);
    }

    /**
     * Delegates to injectRepositoryPost, which mixes the outer shared API with this component's
     * own post cache.
     */
    @Override
    public void inject(RepositoryPost repositoryPost) {
      injectRepositoryPost(repositoryPost);
    }

    @Override
    public void inject(PresenterAdapterPost presenter) {
      injectPresenterAdapterPost(presenter);
    }

    @Override
    public void inject(ViewHolderPostText item) {
      injectViewHolderPostText(item);
    }

    @Override
    public void inject(PresenterActivityPost presenter) {
      injectPresenterActivityPost(presenter);
    }

    @Override
    public void inject(PresenterPostViewHolder presenter) {
      injectPresenterPostViewHolder(presenter);
    }

    @Override
    public void inject(AdapterPostPhoto item) {
      injectAdapterPostPhoto(item);
    }

    @Override
    public void inject(PresenterAdapterPostPhoto presenterAdapterPostPhoto) {
      injectPresenterAdapterPostPhoto(presenterAdapterPostPhoto);
    }

    @Override
    public void inject(ViewHolderPostAuthor instance) {
      injectViewHolderPostAuthor(instance);
    }

    @Override
    public void inject(ViewHolderPostFooter instance) {
      injectViewHolderPostFooter(instance);
    }

    @Override
    public void inject(ViewHolderPostColored instance) {
      injectViewHolderPostColored(instance);
    }

    @Override
    public void inject(RepositoryPostComments instance) {
      injectRepositoryPostComments(instance);
    }

    @Override
    public void inject(HelperCachePost instance) {
      injectHelperCachePost(instance);
    }

    /**
     * Sets both the base-class fields and the subclass fields, unlike the base-class overload
     * below, which sets only the first group.
     */
    @Override
    public void inject(ViewHolderPostComment instance) {
      injectViewHolderPostComment(instance);
    }

    @Override
    public void inject(ViewHolderPostCommentCount instance) {
      injectViewHolderPostCommentCount(instance);
    }

    @Override
    public void inject(AdapterCommentPhoto instance) {
      injectAdapterCommentPhoto(instance);
    }

    @Override
    public void inject(ViewHolderBanner instance) {
      injectViewHolderBanner(instance);
    }

    @Override
    public void inject(ViewHolderPostTGB instance) {
      injectViewHolderPostTGB(instance);
    }

    @Override
    public void inject(AdapterPostTGB instance) {
      injectAdapterPostTGB(instance);
    }

    @Override
    public void inject(RepositoryComment instance) {
      injectRepositoryComment(instance);
    }

    @Override
    public void inject(PresenterCommentAnswers instance) {
      injectPresenterCommentAnswers(instance);
    }

    @Override
    public void inject(ActivityCommentAnswers instance) {
      injectActivityCommentAnswers(instance);
    }

    @Override
    public void inject(HelperAnswer instance) {
      injectHelperAnswer(instance);
    }

    @Override
    public void inject(PresenterHelperAnswer instance) {
      injectPresenterHelperAnswer(instance);
    }

    @Override
    public void inject(RepositoryPostCommentsAnswer instance) {
      injectRepositoryPostCommentsAnswer(instance);
    }

    @Override
    public void inject(AdapterCommentAnswers instance) {
      injectAdapterCommentAnswers(instance);
    }

    @Override
    public void inject(RepositoryCommentReaction instance) {
      injectRepositoryCommentReaction(instance);
    }

    /**
     * Sets only the five fields declared for the base view holder; a ViewHolderPostComment passed
     * here as its base type would miss its own extra fields.
     */
    @Override
    public void inject(ViewHolderPostCommentBase instance) {
      injectViewHolderPostCommentBase(instance);
    }

    @Override
    public void inject(PresenterPostTGB instance) {
      injectPresenterPostTGB(instance);
    }

    @Override
    public void inject(PresenterPostFooter instance) {
      injectPresenterPostFooter(instance);
    }

    @Override
    public void inject(RepositoryCommentEdit instance) {
      injectRepositoryCommentEdit(instance);
    }

    @Override
    public void inject(PresenterCommentEdit instance) {
      injectPresenterCommentEdit(instance);
    }

    @Override
    public void inject(ActivityCommentEdit instance) {
      injectActivityCommentEdit(instance);
    }

    @Override
    public void inject(ChangeCommentDirectionBottomDialog instance) {
      injectChangeCommentDirectionBottomDialog(instance);
    }

    /**
     * Each get() here creates the presenter or helper on first use; later injections within this
     * nested component reuse them.
     */
    private ActivityPost injectActivityPost(ActivityPost instance) {
      ActivityPost_MembersInjector.injectPresenter(instance, presenterActivityPostProvider.get());
      ActivityPost_MembersInjector.injectHelperAnswer(instance, helperAnswerProvider.get());
      return instance;
    }

    /**
     * refLibPostListenerProvider belongs to the enclosing component, so every nested component
     * hands out the same WeakReference.
     */
    private ActivityAbuse injectActivityAbuse(ActivityAbuse instance) {
      ActivityAbuse_MembersInjector.injectRefLibPostListener(instance, refLibPostListenerProvider.get());
      return instance;
    }

    private AdapterPost injectAdapterPost(AdapterPost instance) {
      AdapterPost_MembersInjector.injectPresenter(instance, presenterAdapterPostProvider.get());
      return instance;
    }

    /**
     * Combines an outer dependency (API, listener) with a per-screen one (post cache), so one
     * repository instance is tied to exactly one nested component's cache.
     */
    private RepositoryPost injectRepositoryPost(RepositoryPost instance) {
      RepositoryPost_MembersInjector.injectApiPost(instance, apiPostProvider.get());
      RepositoryPost_MembersInjector.injectCachePost(instance, cachePostProvider.get());
      RepositoryPost_MembersInjector.injectRefLibListener(instance, refLibPostListenerProvider.get());
      return instance;
    }

    /**
     * The adapter presenter gets the post cache, cache helper and comments repository; those three
     * are the same objects the activity presenter and view holders of this screen receive.
     */
    private PresenterAdapterPost injectPresenterAdapterPost(PresenterAdapterPost instance) {
      PresenterAdapterPost_MembersInjector.injectCachePost(instance, cachePostProvider.get());
      PresenterAdapterPost_MembersInjector.injectHelperCachePost(instance, helperCachePostProvider.get());
      PresenterAdapterPost_MembersInjector.injectRepositoryPostComments(instance, repositoryPostCommentsProvider.get());
      return instance;
    }

    private ViewHolderPostText injectViewHolderPostText(ViewHolderPostText instance) {
      ViewHolderPostText_MembersInjector.injectPresenter(instance, presenterPostViewHolderProvider.get());
      return instance;
    }

    /**
     * The comments repository is set twice, through injectRepositoryComments and
     * injectRepositoryPostComments; since the provider is scoped, both setters receive the same
     * object.
     */
    private PresenterActivityPost injectPresenterActivityPost(PresenterActivityPost instance) {
      PresenterActivityPost_MembersInjector.injectRepositoryPost(instance, repositoryPostProvider.get());
      PresenterActivityPost_MembersInjector.injectRepositoryComments(instance, repositoryPostCommentsProvider.get());
      PresenterActivityPost_MembersInjector.injectCachePostComments(instance, cachePostCommentsProvider.get());
      PresenterActivityPost_MembersInjector.injectRefLibListener(instance, refLibPostListenerProvider.get());
      PresenterActivityPost_MembersInjector.injectRepositoryPostComments(instance, repositoryPostCommentsProvider.get());
      PresenterActivityPost_MembersInjector.injectCachePost(instance, cachePostProvider.get());
      return instance;
    }

    /**
     * Only the post cache is needed here, shared with every other member of this nested component
     * that reads it.
     */
    private PresenterPostViewHolder injectPresenterPostViewHolder(PresenterPostViewHolder instance) {
      PresenterPostViewHolder_MembersInjector.injectCachePost(instance, cachePostProvider.get());
      return instance;
    }

    private AdapterPostPhoto injectAdapterPostPhoto(AdapterPostPhoto instance) {
      AdapterPostPhoto_MembersInjector.injectPresenter(instance, presenterAdapterPostPhotoProvider.get());
      return instance;
    }

    /**
     * Mixes the per-screen cache helper with the outer listener reference.
     */
    private PresenterAdapterPostPhoto injectPresenterAdapterPostPhoto(PresenterAdapterPostPhoto instance) {
      PresenterAdapterPostPhoto_MembersInjector.injectHelperCachePost(instance, helperCachePostProvider.get());
      PresenterAdapterPostPhoto_MembersInjector.injectRefLibListener(instance, refLibPostListenerProvider.get());
      return instance;
    }

    private ViewHolderPostAuthor injectViewHolderPostAuthor(ViewHolderPostAuthor instance) {
      ViewHolderPostAuthor_MembersInjector.injectCachePost(instance, cachePostProvider.get());
      ViewHolderPostAuthor_MembersInjector.injectRefLibPostListener(instance, refLibPostListenerProvider.get());
      return instance;
    }

    /**
     * The footer holds five dependencies from both tiers: the reaction and bookmark repositories
     * come from the outer component and share one IApiPostShared, while the cache and presenter
     * are per-screen.
     */
    private ViewHolderPostFooter injectViewHolderPostFooter(ViewHolderPostFooter instance) {
      ViewHolderPostFooter_MembersInjector.injectCachePost(instance, cachePostProvider.get());
      ViewHolderPostFooter_MembersInjector.injectRefLibPostListener(instance, refLibPostListenerProvider.get());
      ViewHolderPostFooter_MembersInjector.injectRepositoryPostReaction(instance, repositoryPostLikeProvider.get());
      ViewHolderPostFooter_MembersInjector.injectRepositoryPostBookmark(instance, repositoryPostBookmarkProvider.get());
      ViewHolderPostFooter_MembersInjector.injectPresenter(instance, presenterPostFooterProvider.get());
      return instance;
    }

    private ViewHolderPostColored injectViewHolderPostColored(ViewHolderPostColored instance) {
      ViewHolderPostColored_MembersInjector.injectHelperCachePost(instance, helperCachePostProvider.get());
      return instance;
    }

    /**
     * Sets both caches before the shared API and listener reference; each setter takes an already
     * scoped instance, so the order causes no extra creation.
     */
    private RepositoryPostComments injectRepositoryPostComments(RepositoryPostComments instance) {
      RepositoryPostComments_MembersInjector.injectCachePostComments(instance, cachePostCommentsProvider.get());
      RepositoryPostComments_MembersInjector.injectCachePost(instance, cachePostProvider.get());
      RepositoryPostComments_MembersInjector.injectApiPost(instance, apiPostProvider.get());
      RepositoryPostComments_MembersInjector.injectRefLibListener(instance, refLibPostListenerProvider.get());
      return instance;
    }

    /**
     * The helper reads the same post and comments caches the repositories write to, which is what
     * keeps their data in step within one screen.
     */
    private HelperCachePost injectHelperCachePost(HelperCachePost instance) {
      HelperCachePost_MembersInjector.injectCachePost(instance, cachePostProvider.get());
      HelperCachePost_MembersInjector.injectCachePostComments(instance, cachePostCommentsProvider.get());
      return instance;
    }

    /**
     * The first five setters mirror injectViewHolderPostCommentBase; then the subclass injector
     * sets its own fields, and the post cache and navigator each get set twice, once per injector,
     * with the same scoped instances.
     */
    private ViewHolderPostComment injectViewHolderPostComment(ViewHolderPostComment instance) {
      ViewHolderPostCommentBase_MembersInjector.injectRefLibPostListener(instance, refLibPostListenerProvider.get());
      ViewHolderPostCommentBase_MembersInjector.injectRepositoryCommentReaction(instance, repositoryCommentLikeProvider.get());
      ViewHolderPostCommentBase_MembersInjector.injectRepositoryCommentEdit(instance, repositoryCommentEditProvider.get());
      ViewHolderPostCommentBase_MembersInjector.injectCachePost(instance, cachePostProvider.get());
      ViewHolderPostCommentBase_MembersInjector.injectNavigator(instance, navigatorPostProvider.get());
      ViewHolderPostComment_MembersInjector.injectHelperCachePost(instance, helperCachePostProvider.get());
      ViewHolderPostComment_MembersInjector.injectCachePost(instance, cachePostProvider.get());
      ViewHolderPostComment_MembersInjector.injectNavigatorPost(instance, navigatorPostProvider.get());
      ViewHolderPostComment_MembersInjector.injectRepositoryComments(instance, repositoryPostCommentsProvider.get());
      return instance;
    }

    /**
     * The comment-count holder gets the cache helper and the comments repository shared with the
     * activity presenter.
     */
    private ViewHolderPostCommentCount injectViewHolderPostCommentCount(ViewHolderPostCommentCount instance) {
      ViewHolderPostCommentCount_MembersInjector.injectHelperCachePost(instance, helperCachePostProvider.get());
      ViewHolderPostCommentCount_MembersInjector.injectRepositoryComments(instance, repositoryPostCommentsProvider.get());
      return instance;
    }

    private AdapterCommentPhoto injectAdapterCommentPhoto(AdapterCommentPhoto instance) {
      AdapterCommentPhoto_MembersInjector.injectRefLibPostListener(instance, refLibPostListenerProvider.get());
      return instance;
    }

    /**
     * Listener reference from the outer tier and the cache helper from this nested one.
     */
    private ViewHolderBanner injectViewHolderBanner(ViewHolderBanner instance) {
      ViewHolderBanner_MembersInjector.injectRefLibPostListener(instance, refLibPostListenerProvider.get());
      ViewHolderBanner_MembersInjector.injectHelperCachePost(instance, helperCachePostProvider.get());
      return instance;
    }

    private ViewHolderPostTGB injectViewHolderPostTGB(ViewHolderPostTGB instance) {
      ViewHolderPostTGB_MembersInjector.injectCachePost(instance, cachePostProvider.get());
      return instance;
    }

    /**
     * The TGB adapter gets the outer listener reference plus this component's single TGB
     * presenter.
     */
    private AdapterPostTGB injectAdapterPostTGB(AdapterPostTGB instance) {
      AdapterPostTGB_MembersInjector.injectRefLibPostListener(instance, refLibPostListenerProvider.get());
      AdapterPostTGB_MembersInjector.injectPresenter(instance, presenterPostTGBProvider.get());
      return instance;
    }

    /**
     * This repository sits in the presenter package yet receives the same API, both caches and
     * listener reference as the data-layer repositories.
     */
    private RepositoryComment injectRepositoryComment(RepositoryComment instance) {
      RepositoryComment_MembersInjector.injectApiPost(instance, apiPostProvider.get());
      RepositoryComment_MembersInjector.injectCachePost(instance, cachePostProvider.get());
      RepositoryComment_MembersInjector.injectCachePostComments(instance, cachePostCommentsProvider.get());
      RepositoryComment_MembersInjector.injectRefLibListener(instance, refLibPostListenerProvider.get());
      return instance;
    }

    /**
     * Pulls six dependencies, including the outer navigator and the comment-answers cache and
     * repository, which are also given to the answers adapter and edit presenter of this screen.
     */
    private PresenterCommentAnswers injectPresenterCommentAnswers(PresenterCommentAnswers instance) {
      PresenterCommentAnswers_MembersInjector.injectNavigator(instance, navigatorPostProvider.get());
      PresenterCommentAnswers_MembersInjector.injectCachePost(instance, cachePostProvider.get());
      PresenterCommentAnswers_MembersInjector.injectCacheCommentAnswers(instance, cdcheCommentAnswersProvider.get());
      PresenterCommentAnswers_MembersInjector.injectRepositoryPost(instance, repositoryPostProvider.get());
      PresenterCommentAnswers_MembersInjector.injectRepositoryPostCommentsAnswer(instance, repositoryPostCommentsAnswerProvider.get());
      PresenterCommentAnswers_MembersInjector.injectRefLibListener(instance, refLibPostListenerProvider.get());
      return instance;
    }

    /**
     * The same HelperAnswer instance already given to ActivityPost is reused here if both screens
     * share this nested component.
     */
    private ActivityCommentAnswers injectActivityCommentAnswers(ActivityCommentAnswers instance) {
      ActivityCommentAnswers_MembersInjector.injectPresenter(instance, presenterCommentAnswerProvider.get());
      ActivityCommentAnswers_MembersInjector.injectHelperAnswer(instance, helperAnswerProvider.get());
      return instance;
    }

    /**
     * Its presenter is scoped, so every HelperAnswer injected through this nested component shares
     * one presenter.
     */
    private HelperAnswer injectHelperAnswer(HelperAnswer instance) {
      HelperAnswer_MembersInjector.injectPresenter(instance, presenterHelperAnswerProvider.get());
      return instance;
    }

    private PresenterHelperAnswer injectPresenterHelperAnswer(PresenterHelperAnswer instance) {
      PresenterHelperAnswer_MembersInjector.injectRepositoryComment(instance, repositoryCommentProvider.get());
      PresenterHelperAnswer_MembersInjector.injectCachePost(instance, cachePostProvider.get());
      PresenterHelperAnswer_MembersInjector.injectRefLibListener(instance, refLibPostListenerProvider.get());
      return instance;
    }

    /**
     * Writes into the same comment-answers cache that the answers presenter and adapter read.
     */
    private RepositoryPostCommentsAnswer injectRepositoryPostCommentsAnswer(RepositoryPostCommentsAnswer instance) {
      RepositoryPostCommentsAnswer_MembersInjector.injectApiPost(instance, apiPostProvider.get());
      RepositoryPostCommentsAnswer_MembersInjector.injectRefLibListener(instance, refLibPostListenerProvider.get());
      RepositoryPostCommentsAnswer_MembersInjector.injectCacheCommentAnswers(instance, cdcheCommentAnswersProvider.get());
      return instance;
    }

    /**
     * The adapter and the answers activity receive one shared answers presenter.
     */
    private AdapterCommentAnswers injectAdapterCommentAnswers(AdapterCommentAnswers instance) {
      AdapterCommentAnswers_MembersInjector.injectCachePost(instance, cachePostProvider.get());
      AdapterCommentAnswers_MembersInjector.injectCacheCommentAnswers(instance, cdcheCommentAnswersProvider.get());
      AdapterCommentAnswers_MembersInjector.injectPresenterCommentAnswer(instance, presenterCommentAnswerProvider.get());
      return instance;
    }

    /**
     * Only the outer API is set; the repository gets no listener reference or cache.
     */
    private RepositoryCommentReaction injectRepositoryCommentReaction(RepositoryCommentReaction instance) {
      RepositoryCommentReaction_MembersInjector.injectApiPost(instance, apiPostProvider.get());
      return instance;
    }

    private ViewHolderPostCommentBase injectViewHolderPostCommentBase(ViewHolderPostCommentBase instance) {
      ViewHolderPostCommentBase_MembersInjector.injectRefLibPostListener(instance, refLibPostListenerProvider.get());
      ViewHolderPostCommentBase_MembersInjector.injectRepositoryCommentReaction(instance, repositoryCommentLikeProvider.get());
      ViewHolderPostCommentBase_MembersInjector.injectRepositoryCommentEdit(instance, repositoryCommentEditProvider.get());
      ViewHolderPostCommentBase_MembersInjector.injectCachePost(instance, cachePostProvider.get());
      ViewHolderPostCommentBase_MembersInjector.injectNavigator(instance, navigatorPostProvider.get());
      return instance;
    }

    /**
     * Only the outer weak listener reference is needed.
     */
    private PresenterPostTGB injectPresenterPostTGB(PresenterPostTGB instance) {
      PresenterPostTGB_MembersInjector.injectRefLibListener(instance, refLibPostListenerProvider.get());
      return instance;
    }

    /**
     * The footer presenter shares the post cache with the footer view holder it is given to.
     */
    private PresenterPostFooter injectPresenterPostFooter(PresenterPostFooter instance) {
      PresenterPostFooter_MembersInjector.injectRefLibListener(instance, refLibPostListenerProvider.get());
      PresenterPostFooter_MembersInjector.injectCachePost(instance, cachePostProvider.get());
      return instance;
    }

    /**
     * The edit repository is the same instance the comment view holders and the edit presenter
     * receive.
     */
    private RepositoryCommentEdit injectRepositoryCommentEdit(RepositoryCommentEdit instance) {
      RepositoryCommentEdit_MembersInjector.injectApiPost(instance, apiPostProvider.get());
      RepositoryCommentEdit_MembersInjector.injectRefLibListener(instance, refLibPostListenerProvider.get());
      return instance;
    }

    /**
     * Gets every cache this nested component holds (post, comments, answers) alongside the edit
     * repository and listener reference.
     */
    private PresenterCommentEdit injectPresenterCommentEdit(PresenterCommentEdit instance) {
      PresenterCommentEdit_MembersInjector.injectRefLibListener(instance, refLibPostListenerProvider.get());
      PresenterCommentEdit_MembersInjector.injectRepositoryCommentEdit(instance, repositoryCommentEditProvider.get());
      PresenterCommentEdit_MembersInjector.injectCachePost(instance, cachePostProvider.get());
      PresenterCommentEdit_MembersInjector.injectCacheCommentAnswers(instance, cdcheCommentAnswersProvider.get());
      PresenterCommentEdit_MembersInjector.injectCachePostComments(instance, cachePostCommentsProvider.get());
      return instance;
    }

    /**
     * The activity receives the single edit presenter scoped to this nested component.
     */
    private ActivityCommentEdit injectActivityCommentEdit(ActivityCommentEdit instance) {
      ActivityCommentEdit_MembersInjector.injectPresenter(instance, presenterCommentEditProvider.get());
      return instance;
    }

    /**
     * The dialog shares the comments repository with the activity presenter and comment view
     * holders of the same nested component.
     */
    private ChangeCommentDirectionBottomDialog injectChangeCommentDirectionBottomDialog(ChangeCommentDirectionBottomDialog instance) {
      ChangeCommentDirectionBottomDialog_MembersInjector.injectRepositoryComments(instance, repositoryPostCommentsProvider.get());
      return instance;
    }
  }
}
