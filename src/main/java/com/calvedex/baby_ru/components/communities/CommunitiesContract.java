/*
 * Defines the three roles of the communities screen. The View renders lists, titles, dialogs and
 * errors, and shows progress. The Presenter is bound to a View and turns user actions into loads
 * and join/leave requests. The Interactor performs join and leave and reports back through
 * CommunityJoinCallback, tagging each outcome with the community id so one callback type serves
 * both operations.
 */
package com.calvedex.baby_ru.components.communities;

import com.calvedex.baby_ru.components.base.BindBehaviour;
import com.calvedex.baby_ru.components.base.ErrorBehaviour;
import com.calvedex.baby_ru.components.base.ProgressBehaviour;
import com.calvedex.baby_ru.model.CommunityGroupObject;

import java.util.Collection;

public interface CommunitiesContract {

    interface View extends ProgressBehaviour, ErrorBehaviour {

        void renderCommunityCollection(Collection<CommunityGroupObject> communities);

        void renderCommunityCollectionGrouped(Collection<CommunityGroupObject> communities);

        void showHasData(boolean hasData);

        void setTitle(String groupName);

        void showGroupSelectionDialog(int selectedGroupPosition, String[] groupNames);

        /**
         * Receives the new joined state after a successful join or leave.
         */
        void trackJoinCommunity(boolean joined);
    }

    interface Presenter extends BindBehaviour<CommunitiesContract.View> {

        void loadCommunities();

        void onGroupSelectionClicked();

        void onGroupSelected(String groupName);

        void onJoinClicked(long communityId);

        void onLeaveClicked(long communityId);
    }

    interface Interactor {

        void joinCommunity(long communityId, CommunityJoinCallback callback);

        void leaveCommunity(long communityId, CommunityJoinCallback callback);

        interface CommunityJoinCallback {
            /**
             * isJoined carries the state after the operation: true after a join, false after a
             * leave.
             */
            void onSuccess(long communityId, boolean isJoined);

            void onError(long communityId, String message, int code);
        }
    }
}
