package org.alrirex.livebroadcast.view.presenter;

/**
 * The getters take a value named viewType, while onAttachView takes a position.
 */
public interface IPresenterFeedPostBlockUser {

    String getAvatar(int viewType);

    boolean isImageExist(int viewType);

    String getImage(int viewType);

    String getUsername(int viewType);

    String getTitle(int viewType);

    String getBody(int viewType);

    /**
     * Receives the link itself rather than a position.
     */
    void onClickLink(String pLink);

    void onAttachView(int position);
}
