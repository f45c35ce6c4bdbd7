/*
 * Per-item contract: the presenter holds one CommunityObject set through setModel and, while a
 * view is attached, drives its rendering, detail navigation, join-state display and progress.
 */
package com.calvedex.baby_ru.components.communities;

import com.calvedex.baby_ru.components.base.ProgressBehaviour;
import com.calvedex.baby_ru.model.CommunityObject;

public interface CommunityItemContract {

    interface View extends ProgressBehaviour {

        void renderItem(CommunityObject item);

        void showCommunityDetails(long id);

        void notifyJoinCommunity(long id);

        void setJoinStatus(boolean isJoined);

        void notifyLeaveCommunity(long id);
    }

    interface Presenter {

        void onItemClicked();

        void onJoinClicked();

        void setModel(CommunityObject item);

        void attachView(View view);

        void detachView();
    }
}
