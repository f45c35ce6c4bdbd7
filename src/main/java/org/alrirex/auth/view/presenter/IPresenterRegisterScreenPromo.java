/*
 * Presenter contract for a promo step. It has lifecycle hooks, a confirm handler and separate
 * clicks for calendar, friends and post.
 */
package org.alrirex.auth.view.presenter;

import org.alrirex.auth.view.presenter.callback.IPresenterRegisterScreenPromoListener;

public interface IPresenterRegisterScreenPromo {

    void setListener(IPresenterRegisterScreenPromoListener listener);
    void onCreateView();
    void onResume();
    void onClickConfirm();
    void onClickCalendar();
    void onClickFriends();
    void onClickPost();
}
