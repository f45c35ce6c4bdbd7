/*
 * Presenter contract that FragmentRegisterPregnant drives. The fragment forwards lifecycle calls,
 * the bottom button and the selected week and day indexes, and receives setData through its
 * listener.
 */
package org.alrirex.auth.view.presenter;

import org.alrirex.auth.view.presenter.callback.IPresenterFragmentRegisterPregnantListener;

public interface IPresenterFragmentRegisterPregnant {

    void setListener(IPresenterFragmentRegisterPregnantListener listener);
    void onResume();
    void onCreateView();
    void onClickBottomButton();
    void onSelectWeek(int item);
    void onSelectDay(int item);

}
