/*
 * Pairs the community header view, filled from a community and the current search key, with its
 * search-text presenter.
 */
package com.calvedex.baby_ru.components.communityDetails.delegates.header;

import com.calvedex.baby_ru.model.CommunityObject;

public interface HeaderContract {

    interface View {
        void fillHeader(CommunityObject community, String searchKey);
    }

    interface Presenter {
        void onSearchTextChanged(String searchKey);
    }
}
