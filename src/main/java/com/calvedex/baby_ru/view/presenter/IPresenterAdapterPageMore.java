/*
 * Contract for a menu page list presenter: onCreateView builds the rows, then the adapter reads
 * the view type, resource ids and divider visibility of each position and forwards clicks.
 */
package com.calvedex.baby_ru.view.presenter;

import com.calvedex.baby_ru.view.presenter.callback.IPresenterAdapterPageMoreListener;

public interface IPresenterAdapterPageMore {

    int getItemViewType(int position);

    int getItemsNum();

    int getText(int position);

    int isDividerVisible(int position);

    String getUsername();

    String getUserAvatar();

    int getImage(int position);

    void setListener(IPresenterAdapterPageMoreListener listener);

    void onClickItem(int position);

    void onCreateView();

    void onClickHeader();
}
