/*
 * Header callbacks for taps on the community block, the more icon and the user avatar.
 */
package org.alrirex.postshared;

public interface PostHeaderListener {

    void onClickCommunity();

    void onClickMore();

    void onClickUser();

}
