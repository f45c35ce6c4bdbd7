/*
 * Supplies the interface-to-implementation bindings for PostSingleComponent, all under
 * LibPost.PostScope. Each provider builds its object with new and passes the uuid given to the
 * constructor. Every presenter, repository, cache and helper in one component is therefore tied to
 * that one uuid. The objects built here receive their own injected fields only through the inject
 * methods of PostSingleComponent, because Dagger does not members-inject instances a provider
 * creates itself.
 */
package org.alrirex.post;

import android.content.Context;

import dagger.Provides;

import org.alrirex.post.controller.data.memorycache.CacheCommentAnswers;
import org.alrirex.post.controller.data.memorycache.CachePost;
import org.alrirex.post.controller.data.memorycache.CachePostComments;
import org.alrirex.post.controller.data.memorycache.ICacheCommentAnswers;
import org.alrirex.post.controller.data.memorycache.ICachePost;
import org.alrirex.post.controller.data.memorycache.ICachePostComments;
import org.alrirex.post.controller.data.repository.IRepositoryComment;
import org.alrirex.post.controller.data.repository.IRepositoryCommentEdit;
import org.alrirex.post.controller.data.repository.IRepositoryCommentReaction;
import org.alrirex.post.controller.data.repository.IRepositoryPost;
import org.alrirex.post.controller.data.repository.IRepositoryPostComments;
import org.alrirex.post.controller.data.repository.RepositoryCommentEdit;
import org.alrirex.post.controller.data.repository.RepositoryCommentReaction;
import org.alrirex.post.controller.data.repository.RepositoryPost;
import org.alrirex.post.controller.data.repository.RepositoryPostComments;
import org.alrirex.post.controller.data.repository.RepositoryPostCommentsAnswer;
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
import org.alrirex.post.view.presenter.PresenterAdapterPost;
import org.alrirex.post.view.presenter.PresenterAdapterPostPhoto;
import org.alrirex.post.view.presenter.PresenterCommentAnswers;
import org.alrirex.post.view.presenter.PresenterCommentEdit;
import org.alrirex.post.view.presenter.PresenterHelperAnswer;
import org.alrirex.post.view.presenter.PresenterPostFooter;
import org.alrirex.post.view.presenter.PresenterPostTGB;
import org.alrirex.post.view.presenter.PresenterPostViewHolder;
import org.alrirex.post.view.presenter.RepositoryComment;
import org.alrirex.post.view.utils.HelperAnswer;
import org.alrirex.post.view.utils.HelperCachePost;
import org.alrirex.post.view.utils.IHelperCachePost;

@dagger.Module
public class PostSingleModule {
    /**
     * Passed into every constructed object, so one module instance yields a set of collaborators
     * that all agree on the same uuid.
     */
    private final String uuid;
    private final Context context;

    /**
     * The module has no no-argument constructor, so Dagger cannot create it. The caller must build
     * it with a context and uuid and hand it over when the subcomponent is created.
     */
    public PostSingleModule(Context context, String uuid) {
        this.uuid = uuid;
        this.context = context;
    }

    /**
     * With the scope annotation, this runs at most once per component instance, and later requests
     * reuse the first result. Removing the annotation would give each consumer its own presenter
     * and break shared state between screens and adapters.
     */
    @LibPost.PostScope
    @Provides
    public IPresenterActivityPost presenterActivityPost() {return new PresenterActivityPost(uuid);}

    @LibPost.PostScope
    @Provides
    public IPresenterAdapterPost presenterAdapterPost() {return new PresenterAdapterPost(this.uuid);}

    @LibPost.PostScope
    @Provides
    public IPresenterPostViewHolder presenterPostViewHolder() {return new PresenterPostViewHolder(this.uuid);}


    //REPOSITORY
    @LibPost.PostScope
    @Provides
    public IRepositoryPost repositoryPost() {return new RepositoryPost(this.uuid);}

    @LibPost.PostScope
    @Provides
    public IRepositoryPostComments repositoryPostComments() {return new RepositoryPostComments(this.uuid);}

    //MEMORY CACHE
    @LibPost.PostScope
    @Provides
    public ICachePost cachePost() {
        // Consumers asking for ICachePost share this one cache for the life of the component.
        // CachePost is also listed in PostSingleComponent, so its own dependencies can be injected
        // after construction.
        return new CachePost(this.uuid);
    }

    @LibPost.PostScope
    @Provides
    public ICachePostComments cachePostComments() {return new CachePostComments(this.uuid);}

    @LibPost.PostScope
    @Provides
    public IHelperCachePost helperCachePost() {return new HelperCachePost(uuid);}

    @LibPost.PostScope
    @Provides
    public IPresenterAdapterPostPhoto presenterAdapterPostPhoto() {return new PresenterAdapterPostPhoto(uuid);}

    /**
     * Bound to the interface ICacheCommentAnswers. The method name plays no part in Dagger's
     * binding resolution, which matches on return type and qualifiers only.
     */
    @LibPost.PostScope
    @Provides
    public ICacheCommentAnswers cdcheCommentAnswers() {return new CacheCommentAnswers(uuid);}

    /**
     * Providers without public are package-private, so anything that calls them must stay in
     * org.alrirex.post.
     */
    @LibPost.PostScope
    @Provides
    IRepositoryPostCommentsAnswer repositoryPostCommentsAnswer() {return new RepositoryPostCommentsAnswer(uuid);}

    /**
     * Dagger resolves this binding by its return type, IRepositoryCommentReaction, not by the
     * method name.
     */
    @LibPost.PostScope
    @Provides
    IRepositoryCommentReaction repositoryCommentLike() {return new RepositoryCommentReaction(uuid);}

    @LibPost.PostScope
    @Provides
    IPresenterCommentEdit presenterCommentEdit() {return new PresenterCommentEdit(uuid);}

    @LibPost.PostScope
    @Provides
    IRepositoryCommentEdit repositoryCommentEdit() {
        return new RepositoryCommentEdit(uuid);
    }

    /**
     * The implementation class lives in the view.presenter package, while the interface it is
     * returned as comes from controller.data.repository.
     */
    @LibPost.PostScope
    @Provides
    public IRepositoryComment repositoryComment() {
        return new RepositoryComment(uuid);
    }

    @LibPost.PostScope
    @Provides
    IPresenterPostTGB presenterPostTGB() {return new PresenterPostTGB(uuid);}

    @LibPost.PostScope
    @Provides
    IPresenterPostFooter presenterPostFooter() {return new PresenterPostFooter(uuid);}

    /**
     * IPresenterCommentAnswer is satisfied by PresenterCommentAnswers. Dagger matches on the
     * return type, so the differing names have no effect on injection.
     */
    @LibPost.PostScope
    @Provides
    public IPresenterCommentAnswer presenterCommentAnswer() {return new PresenterCommentAnswers(uuid);}

    @LibPost.PostScope
    @Provides
    IPresenterHelperAnswer presenterHelperAnswer() {return new PresenterHelperAnswer(uuid);}

    /**
     * This binding returns the concrete class HelperAnswer rather than an interface. Consumers
     * must request HelperAnswer itself, and changing the return type would break every injection
     * point that asks for it.
     */
    @LibPost.PostScope
    @Provides
    public HelperAnswer helperAnswer() {return new HelperAnswer(uuid);}
}
