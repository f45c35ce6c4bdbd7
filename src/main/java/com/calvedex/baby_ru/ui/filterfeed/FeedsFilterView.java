/*
 * Callbacks driven by the filter view model: list updates, progress, errors and the empty state,
 * returning the chosen filter or community, and closing. List updates can arrive from inside the
 * model's constructor.
 */
package com.calvedex.baby_ru.ui.filterfeed;

import androidx.annotation.NonNull;

import com.calvedex.baby_ru.model.CommunityObject;
import com.calvedex.baby_ru.model.FeedFilterObject;

import java.util.Collection;

public interface FeedsFilterView {

    void updateFilterCollection(@NonNull Collection<FeedFilterObject> collection);

    void updateCommunityCollection(@NonNull Collection<CommunityObject> collection);

    void setEmptyCommunitiesVisible(boolean visible);

    void showProgress();

    void hideProgress();

    void showError(String errorText);

    void returnFilterResult(FeedFilterObject feedFilterObject);

    void returnCommunityResult(CommunityObject communityObject);

    void close();
}
