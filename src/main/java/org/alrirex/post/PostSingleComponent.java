/*
 * Declares the Dagger subcomponent that fills dependencies into the post screens, their adapters,
 * view holders, presenters, repositories, caches and helpers. Its bindings come from
 * PostSingleModule, and all are under LibPost.PostScope. Each component instance therefore holds
 * one shared object per binding, built for the uuid its module was created with. An object gets
 * its dependencies only after it passes itself to the matching inject method. Until then, its
 * injected fields stay unset.
 */
package org.alrirex.post;

import dagger.Subcomponent;

import org.alrirex.post.controller.data.memorycache.CachePost;
import org.alrirex.post.controller.data.repository.RepositoryCommentEdit;
import org.alrirex.post.controller.data.repository.RepositoryCommentReaction;
import org.alrirex.post.controller.data.repository.RepositoryPost;
import org.alrirex.post.controller.data.repository.RepositoryPostComments;
import org.alrirex.post.controller.data.repository.RepositoryPostCommentsAnswer;
import org.alrirex.post.view.presenter.PresenterActivityPost;
import org.alrirex.post.view.presenter.PresenterAdapterPost;
import org.alrirex.post.view.presenter.PresenterAdapterPostPhoto;
import org.alrirex.post.view.presenter.PresenterCommentAnswers;
import org.alrirex.post.view.presenter.PresenterCommentEdit;
import org.alrirex.post.view.presenter.PresenterHelperAnswer;
import org.alrirex.post.view.presenter.PresenterPostFooter;
import org.alrirex.post.view.presenter.PresenterPostTGB;
import org.alrirex.post.view.presenter.PresenterPostViewHolder;
import org.alrirex.post.view.presenter.RepositoryComment;
import org.alrirex.post.view.ui.activity.ActivityAbuse;
import org.alrirex.post.view.ui.activity.ActivityCommentAnswers;
import org.alrirex.post.view.ui.activity.ActivityCommentEdit;
import org.alrirex.post.view.ui.activity.ActivityPost;
import org.alrirex.post.view.ui.adapter.AdapterCommentAnswers;
import org.alrirex.post.view.ui.adapter.AdapterCommentPhoto;
import org.alrirex.post.view.ui.adapter.AdapterPost;
import org.alrirex.post.view.ui.adapter.AdapterPostPhoto;
import org.alrirex.post.view.ui.adapter.AdapterPostTGB;
import org.alrirex.post.view.ui.adapter.viewholder.post.ViewHolderBanner;
import org.alrirex.post.view.ui.adapter.viewholder.post.ViewHolderPostAuthor;
import org.alrirex.post.view.ui.adapter.viewholder.post.ViewHolderPostColored;
import org.alrirex.post.view.ui.adapter.viewholder.post.ViewHolderPostComment;
import org.alrirex.post.view.ui.adapter.viewholder.post.ViewHolderPostCommentBase;
import org.alrirex.post.view.ui.adapter.viewholder.post.ViewHolderPostCommentCount;
import org.alrirex.post.view.ui.adapter.viewholder.post.ViewHolderPostFooter;
import org.alrirex.post.view.ui.adapter.viewholder.post.ViewHolderPostTGB;
import org.alrirex.post.view.ui.adapter.viewholder.post.ViewHolderPostText;
import org.alrirex.post.view.ui.dialog.ChangeCommentDirectionBottomDialog;
import org.alrirex.post.view.utils.HelperAnswer;
import org.alrirex.post.view.utils.HelperCachePost;

/**
 * Scoped providers in PostSingleModule are cached per instance of this interface. Two objects
 * injected by the same component get the same presenter, repository or cache instance. Objects
 * injected by two components built with different uuid values get separate ones.
 */
@LibPost.PostScope
@Subcomponent(modules = PostSingleModule.class)
public interface PostSingleComponent {
    //MEMORY CACHE
    void inject(CachePost cachePost);

    //REPOSITORY
    void inject(RepositoryCommentEdit repositoryCommentEdit);

    /**
     * Members injection fills only the fields and methods declared on the parameter type and its
     * supertypes. A subclass passed here gets nothing injected into members it declares itself.
     */
    void inject(RepositoryCommentReaction repositoryCommentLike);

    /**
     * RepositoryPost is also created with new inside PostSingleModule. Dagger does not
     * members-inject objects built that way, so its own injected fields are filled only through
     * this method.
     */
    void inject(RepositoryPost repositoryPost);

    void inject(RepositoryPostComments repositoryPostComments);

    void inject(RepositoryPostCommentsAnswer repositoryPostCommentsAnswer);

    void inject(PresenterActivityPost presenterActivityPost);

    void inject(PresenterAdapterPost presenterAdapterPost);

    void inject(PresenterAdapterPostPhoto presenterAdapterPostPhoto);

    void inject(PresenterCommentAnswers presenterCommentAnswers);

    void inject(PresenterCommentEdit presenterCommentEdit);

    void inject(PresenterHelperAnswer presenterHelperAnswer);

    void inject(PresenterPostFooter presenterPostFooter);

    void inject(PresenterPostTGB presenterPostTGB);

    void inject(PresenterPostViewHolder presenterPostViewHolder);

    /**
     * The parameter is the RepositoryComment class from the view.presenter package.
     * PostSingleModule returns that class for the IRepositoryComment binding.
     */
    void inject(RepositoryComment repositoryComment);

    void inject(ActivityAbuse activityAbuse);

    void inject(ActivityCommentAnswers activityCommentAnswers);

    void inject(ActivityCommentEdit activityCommentEdit);

    void inject(ActivityPost activityPost);

    void inject(AdapterCommentAnswers adapterCommentAnswers);

    void inject(AdapterCommentPhoto adapterCommentPhoto);

    void inject(AdapterPost adapterPost);

    void inject(AdapterPostPhoto adapterPostPhoto);

    void inject(AdapterPostTGB adapterPostTGB);

    void inject(ViewHolderBanner viewHolderBanner);

    void inject(ViewHolderPostAuthor viewHolderPostAuthor);

    void inject(ViewHolderPostColored viewHolderPostColored);

    void inject(ViewHolderPostComment viewHolderPostComment);

    /**
     * The base and concrete comment view holders each have their own method. Members injection
     * works on the declared parameter type, so each class needs the signature that matches it
     * exactly.
     */
    void inject(ViewHolderPostCommentBase viewHolderPostCommentBase);

    void inject(ViewHolderPostCommentCount viewHolderPostCommentCount);

    void inject(ViewHolderPostFooter viewHolderPostFooter);

    void inject(ViewHolderPostTGB viewHolderPostTGB);

    void inject(ViewHolderPostText viewHolderPostText);

    /**
     * A new type that needs scoped dependencies must get its own inject method here. Otherwise the
     * component has nothing to fill it with.
     */
    void inject(ChangeCommentDirectionBottomDialog changeCommentDirectionBottomDialog);

    void inject(HelperAnswer helperAnswer);

    void inject(HelperCachePost helperCachePost);

}
