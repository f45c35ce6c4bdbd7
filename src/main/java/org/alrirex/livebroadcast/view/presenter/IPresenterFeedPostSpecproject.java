package org.alrirex.livebroadcast.view.presenter;

/**
 * The same position-keyed getters as the block-user post, with a click on the item.
 */
public interface IPresenterFeedPostSpecproject {

    void onAttachView(int position);

    String getAvatar(int position);

    boolean isImageExist(int position);

    String getImage(int position);

    String getUsername(int position);

    String getTitle(int position);

    String getBody(int position);

    void onClickItem(int position);
}
