package org.alrirex.livebroadcast.view.presenter;

/**
 * Same getters as the block-user post, but every one is keyed by position.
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
