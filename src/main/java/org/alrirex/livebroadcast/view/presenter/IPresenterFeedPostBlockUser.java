/*
 * Supplies a block-user post's avatar, optional image, username, title and body. onClickLink
 * receives a link string rather than a position.
 */
package org.alrirex.livebroadcast.view.presenter;

/**
 * The getters and onAttachView take an adapter position.
 */
public interface IPresenterFeedPostBlockUser {

    String getAvatar(int position);

    boolean isImageExist(int position);

    String getImage(int position);

    String getUsername(int position);

    String getTitle(int position);

    String getBody(int position);

    void onClickLink(String pLink);

    void onAttachView(int position);
}
