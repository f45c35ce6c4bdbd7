/*
 * Dagger component contract scoped @Singleton and built from FriendsFindModule. Each inject
 * overload fills the @Inject fields of one class, and DaggerFriendsFindComponent implements these
 * overloads with one shared instance per binding.
 */
package org.alrirex.libfriendsfind;

import dagger.Component;

import javax.inject.Singleton;

import org.alrirex.libfriendsfind.data.memorycache.RepositoryFriendsMutual;
import org.alrirex.libfriendsfind.data.repository.RepositoryFriendsFind;
import org.alrirex.libfriendsfind.view.presenter.PresenterFriendsFind;
import org.alrirex.libfriendsfind.view.ui.fragment.FragmentFriendsFind;

@Singleton
@Component(
    modules = {
        FriendsFindModule.class
    }
)
public interface FriendsFindComponent {

    void inject(LibFriendsFind libFriendsFind);

    void inject(RepositoryFriendsMutual repositoryClass);

    void inject(RepositoryFriendsFind repositoryClass);

    void inject(PresenterFriendsFind presenterClass);

    void inject(FragmentFriendsFind fragment);

}
