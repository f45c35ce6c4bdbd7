/*
 * Supplies the library's shared objects: the navigator, two Retrofit APIs, the reaction, delete
 * and bookmark repositories, and the weak listener reference. The constructor wraps both the
 * application and the listener in weak references, so the module never keeps them alive on its
 * own. IApiPostShared is the only dependency passed into other providers, and it feeds the
 * reaction and bookmark repositories.
 */
package org.alrirex.post;

import android.app.Application;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import dagger.Module;
import dagger.Provides;

import java.lang.ref.WeakReference;

import javax.inject.Singleton;

import org.alrirex.appshareddata.network.factory.RetrofitBuilderFactory;
import org.alrirex.post.controller.data.network.IApiPost;
import org.alrirex.post.controller.data.network.PostCommentsDeserializer;
import org.alrirex.post.controller.data.repository.IRepositoryPostDelete;
import org.alrirex.post.controller.data.repository.RepositoryPostDelete;
import org.alrirex.post.model.ModelCommentBase;
import org.alrirex.postshared.controller.data.network.IApiPostShared;
import org.alrirex.postshared.controller.data.repository.IRepositoryPostBookmark;
import org.alrirex.postshared.controller.data.repository.IRepositoryPostReaction;
import org.alrirex.postshared.controller.data.repository.RepositoryPostBookmark;
import org.alrirex.postshared.controller.data.repository.RepositoryPostReaction;

@Module
public class PostModule {
    private final WeakReference<ILibPostListener> refListener;
    private final WeakReference<Application> refContext;

    public PostModule(Application app, ILibPostListener onLibPostListener) {
        this.refContext = new WeakReference<Application>(app);
        this.refListener = new WeakReference<ILibPostListener>(onLibPostListener);
    }

    /**
     * NavigatorPost's constructor reads LibPost's static component, so this provider can only
     * succeed after LibPost has stored that component.
     */
    @Provides @Singleton
    public INavigatorPost navigatorPost() {
        return new NavigatorPost();
    }

    @Provides @Singleton
    public IApiPost apiPost() {
        // The registered deserializer controls how ModelCommentBase values are built from JSON for
        // IApiPost; the shared API below uses the factory's default setup instead.
        Gson gson =
                new GsonBuilder()
                        .registerTypeAdapter(ModelCommentBase.class, new PostCommentsDeserializer())
                        .create();

        return RetrofitBuilderFactory
                .create(gson)
                .build()
                .create(IApiPost.class);
    }

    @Provides @Singleton
    IRepositoryPostReaction repositoryPostLike(IApiPostShared apiPostShared) {
        return new RepositoryPostReaction(apiPostShared);
    }

    @Provides @Singleton
    IRepositoryPostDelete repositoryPostDelete() {
        return new RepositoryPostDelete();
    }

    @Provides @Singleton
    IRepositoryPostBookmark repositoryPostBookmark(IApiPostShared apiPostShared) {
        return new RepositoryPostBookmark(apiPostShared);
    }

    @Provides @Singleton
    IApiPostShared apiPostShared() {
        return RetrofitBuilderFactory
                .create()
                .build()
                .create(IApiPostShared.class);
    }

    /**
     * Returns the stored field itself, so every consumer receives the same reference object.
     */
    @Provides @Singleton
    public WeakReference<ILibPostListener> refLibPostListener() {
        return refListener;
    }


}
