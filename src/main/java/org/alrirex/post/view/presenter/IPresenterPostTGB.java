/*
 * Contract for a presenter that handles view creation and a click that carries a post id.
 */
package org.alrirex.post.view.presenter;

public interface IPresenterPostTGB {

    void onCreateView();

    void onClickTGB(long postId);
}
