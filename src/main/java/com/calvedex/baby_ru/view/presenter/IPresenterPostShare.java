package com.calvedex.baby_ru.view.presenter;

import com.calvedex.baby_ru.view.presenter.callback.IPresenterPostShareListener;

public interface IPresenterPostShare {

    void onShow();

    void onViewDestroy();

    void onClickShareFriendsAll();

    void onClickShareFriendsCity();

    void onSearchChanged(String newText);

    void onClickShareSelected();

    void setListener(IPresenterPostShareListener listener);

    /**
     * Paging check driven by the list scroll state: last visible index and item count.
     */
    void checkLoadedUsers(boolean isScrollingDown, int lastVisibleItemPosition, int itemCount);
}
