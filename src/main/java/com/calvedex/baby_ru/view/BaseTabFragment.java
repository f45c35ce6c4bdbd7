/*
 * Base for tab fragments that tells an optional AbstractTabViewModel whether the tab is on screen.
 * Visibility arrives through setMenuVisibility, which fragment pager adapters call as tabs switch,
 * and through onResume for a tab that is already visible. Both paths call fragmentIsVisible, with
 * delays of 10 and 300 respectively. Until a subclass assigns tabViewModel, both paths do nothing.
 */
package com.calvedex.baby_ru.view;

import androidx.fragment.app.Fragment;

import com.calvedex.baby_ru.server.Repository;
import com.calvedex.baby_ru.server.ServerRepoFactory;
import com.calvedex.baby_ru.view_model.AbstractTabViewModel;

import ru.noties.scrollable.CanScrollVerticallyDelegate;

public abstract class BaseTabFragment extends Fragment implements CanScrollVerticallyDelegate {

    protected final int DELAY_SET_MAX_SCROLL_ON_RESUME = 300;
    protected final int DELAY_SET_MAX_SCROLL_MENU_VISIBLE = 10;
    protected AbstractTabViewModel tabViewModel;
    protected final Repository mRepository;

    public BaseTabFragment() {
        // The repository is taken from the factory's shared instance when the fragment is
        // constructed.
        mRepository = ServerRepoFactory.getInstance().getRepository();
    }

    @Override
    public void setMenuVisibility(boolean menuVisible) {
        super.setMenuVisibility(menuVisible);
        setVisibilityStatus(menuVisible);
    }

    private void setVisibilityStatus(boolean isVisible) {

        if (tabViewModel != null) {

            tabViewModel.setFragmentIsVisible(isVisible);

            if (isVisible) {
                tabViewModel.fragmentIsVisible(DELAY_SET_MAX_SCROLL_MENU_VISIBLE);
            }

        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // Only a fragment whose user-visible hint is set reports itself visible on resume, so
        // hidden tabs in the pager stay marked as they were.
        if (tabViewModel != null && getUserVisibleHint()) {

            tabViewModel.setFragmentIsVisible(true);
            tabViewModel.fragmentIsVisible(DELAY_SET_MAX_SCROLL_ON_RESUME);
        }
    }

    public abstract int getIcon();

}
