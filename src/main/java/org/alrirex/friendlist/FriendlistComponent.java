/*
 * Declares the injection entry points for the friend-list classes. The @Singleton scope, together
 * with FriendlistModule's @Singleton methods, makes each provided object a single instance per
 * component, and each inject call fills the @Inject members of the object passed in.
 */
package org.alrirex.friendlist;

import dagger.Component;

import javax.inject.Singleton;

import org.alrirex.friendlist.controller.data.repository.RepositoryFriendListFilter;
import org.alrirex.friendlist.controller.data.repository.RepositoryFriendsFilter;
import org.alrirex.friendlist.view.presenter.PresenterPageFriends;
import org.alrirex.friendlist.view.ui.adapter.AdapterFriends;
import org.alrirex.friendlist.view.ui.fragment.FragmentFriendList;

@Singleton
@Component(modules = {FriendlistModule.class})
public interface FriendlistComponent {

    void inject(LibFriendlist libFriendlist);

    void inject(NavigatorFriendlist navigatorFriendlist);

    void inject(RepositoryFriendListFilter repositoryFriendListFilter);

    void inject(RepositoryFriendsFilter repositoryFriendsFilter);

    void inject(PresenterPageFriends presenterPageFriends);

    void inject(AdapterFriends adapterFriends);

    void inject(FragmentFriendList fragmentFriendList);
}
