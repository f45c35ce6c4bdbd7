/*
 * Dagger module supplying the cache, both repositories, the navigator, the presenter and the
 * listener reference as @Singleton bindings. It is constructed with the host's listener, which it
 * wraps once in a WeakReference. Every consumer receives that same reference object rather than
 * the listener itself.
 */
package org.alrirex.libfriendsfind;

import dagger.Module;
import dagger.Provides;

import java.lang.ref.WeakReference;

import javax.inject.Singleton;

import org.alrirex.libfriendsfind.data.memorycache.CacheFriendsFind;
import org.alrirex.libfriendsfind.data.memorycache.ICacheFriendsFind;
import org.alrirex.libfriendsfind.data.memorycache.RepositoryFriendsMutual;
import org.alrirex.libfriendsfind.data.repository.IRepositoryFriendsFind;
import org.alrirex.libfriendsfind.data.repository.IRepositoryFriendsMutual;
import org.alrirex.libfriendsfind.data.repository.RepositoryFriendsFind;
import org.alrirex.libfriendsfind.view.presenter.IPresenterPageFriendsFind;
import org.alrirex.libfriendsfind.view.presenter.PresenterFriendsFind;

@Module
class FriendsFindModule {

    /**
     * Weak, so the library does not keep the host listener alive; once the listener is collected,
     * get() on this reference returns null.
     */
    private final WeakReference<ILibFriendsFindListener> refListener;



    FriendsFindModule(ILibFriendsFindListener listener){
        refListener = new WeakReference<>(listener);
    }


    @Provides
    @Singleton
    ICacheFriendsFind cacheFriendsFind(){
        return new CacheFriendsFind();
    }

    @Provides
    @Singleton
    IRepositoryFriendsMutual repositoryFriendsMutual(){
        return new RepositoryFriendsMutual();
    }
    @Provides
    @Singleton
    IRepositoryFriendsFind repositoryFriendsFind(){
        return new RepositoryFriendsFind();
    }


    @Provides
    @Singleton
    INavigatorFriendsFind navigatorFriendsFind(){
        return new NavigatorFriendsFind();
    }

    @Provides
    @Singleton
    IPresenterPageFriendsFind presenterPageFriendsFind(){
        return new PresenterFriendsFind();
    }


    @Provides
    @Singleton
    WeakReference<ILibFriendsFindListener> listener(){
        return refListener;
    }

}
