/*
 * Root dependency graph of the library, built from PostModule with singleton scope; it injects
 * four classes and creates per-post subcomponents through plus with a PostSingleModule.
 */
package org.alrirex.post;

import dagger.Component;

import javax.inject.Singleton;

import org.alrirex.post.controller.data.repository.RepositoryPostDelete;
import org.alrirex.post.view.ui.adapter.AdapterCommentLinks;

@Singleton
@Component(modules = PostModule.class)
public interface PostComponent {
    void inject(LibPost libPost);
    void inject(NavigatorPost navigatorPost);
    void inject(RepositoryPostDelete repositoryPostDelete);

    void inject(AdapterCommentLinks adapterCommentLinks);

    PostSingleComponent plus(PostSingleModule module);
}
