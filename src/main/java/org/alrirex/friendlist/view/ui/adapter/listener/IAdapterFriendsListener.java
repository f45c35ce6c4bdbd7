package org.alrirex.friendlist.view.ui.adapter.listener;

/**
 * Callbacks from AdapterFriends to its owner. FragmentFriendList passes paging and more-clicks to
 * the presenter, and user and search clicks to the parent listener.
 */
public interface IAdapterFriendsListener {

    /**
     * Request new page of data from presenter
     *
     * @param position
     */
    void onRequestData(int position);

    /**
     * Run on user click.
     */
    void onClickUser(long id);

    /**
     * Run on search item click.
     */
    void onClickSearch();

    /**
     * Run on click more button in user item. Show dialog for remove/message.
     *
     * @param id
     */
    void onCLickMore(long id);


}
