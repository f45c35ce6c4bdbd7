/*
 * Base for live-broadcast view models that holds a context, a repository and a community list
 * loaded in the background. loadCommunityList asks the repository for communities. It passes the
 * current user's id when someone is logged in, or, for a guest, a status string derived from the
 * stored guest status. It then keeps either the general list or the user-specific list. Subclasses
 * supply the fragment they drive.
 */
package com.calvedex.baby_ru.view_model;

import android.content.Context;

import androidx.fragment.app.Fragment;

import com.calvedex.baby_ru.app.Config;
import com.calvedex.baby_ru.model.CommunityObject;
import com.calvedex.baby_ru.model.PostCategoryObject;
import com.calvedex.baby_ru.model.PostObject;
import com.calvedex.baby_ru.model.UserStatusModel;
import com.calvedex.baby_ru.server.Repository;
import com.calvedex.baby_ru.server.interfaces.ICommunityObject;

import java.util.ArrayList;
import java.util.List;

import org.alrirex.model.UserObject;

abstract class AbstractLiveBroadcastViewModel {

    Context context;
    /**
     * Stays null until a load returns a non-empty list, and keeps its previous contents when a
     * later result is empty or the request fails.
     */
    ArrayList<CommunityObject> mCommunities;
    protected Repository mRepository;

    AbstractLiveBroadcastViewModel(Context context, Repository mRepository) {
        this.mRepository = mRepository;
        this.context = context;
    }

    void loadCommunityList(final Context context) {
        UserObject currentUser = Config.getCurrentUser();
        final Long user_id = currentUser != null ? Long.valueOf(currentUser.getId()) : null;
        final String status;

        if (currentUser == null)
            status = getStatus(context);
        else
            status = null;

        mRepository.getCommunityList(user_id, null, status, new ICommunityObject() {
            @Override
            public void single_result(CommunityObject item, List<PostCategoryObject> category, List<PostObject> postObjectList, boolean isAfterCreate) {

            }

            @Override
            public void result(List<CommunityObject> communityList, List<CommunityObject> community_userList) {
                // A null status covers both a logged-in user and a guest with no known status, and
                // in either case the general list is taken.
                if (status == null) {
                    if (communityList.size() > 0) {
                        mCommunities = new ArrayList<>();
                        mCommunities.addAll(communityList);
                    }
                } else if (community_userList.size() > 0) {
                    mCommunities = new ArrayList<>();
                    mCommunities.addAll(community_userList);
                }
            }

            @Override
            public void error(String error) {

            }
        });
    }

    private String getStatus(Context context) {
        UserStatusModel userstatus = Config.getUnAuthUserStatus();
        if (userstatus == null) return null;
        // Maps the stored status code to the request value; for example, 1 becomes "pregnant", and
        // any other code gives null.
        switch (userstatus.getStatus()) {
            case 0:
                return "planning";
            case 1:
                return "pregnant";
            case 2:
                return "mother";

            default:
                return null;
        }
    }

    protected abstract Fragment getFragment();
}
