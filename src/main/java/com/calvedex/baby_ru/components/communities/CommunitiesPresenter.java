/*
 * Loads the community list and the group list for the communities screen and pushes the results to
 * a weakly held view. loadCommunities starts two independent network calls. A Retrofit request
 * fills mCommunitiesModel, and a repository call fills groups, which the group dialog and the
 * group-name lookup need. Choosing a group records its id and reloads the list filtered by it.
 * Join and leave go through the interactor and, on success, update the matching item's joined flag
 * in place and re-render. UI calls check getView() first, so responses arriving after unbind only
 * update the model.
 */
package com.calvedex.baby_ru.components.communities;

import android.text.TextUtils;

import com.calvedex.baby_ru.api.ApiHappymama;
import com.calvedex.baby_ru.app.Config;
import com.calvedex.baby_ru.model.CommunityGroupObject;
import com.calvedex.baby_ru.model.CommunityObject;
import com.calvedex.baby_ru.model.PostObjectBanner;
import com.calvedex.baby_ru.model.PostObjectBase;
import com.calvedex.baby_ru.server.CommunityGroupObjectVolley;
import com.calvedex.baby_ru.server.ResponseCommunityList;
import com.calvedex.baby_ru.server.ServerRepoFactory;
import com.calvedex.baby_ru.server.interfaces.ICommunityGroupObject;

import java.lang.ref.WeakReference;
import java.util.Collections;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CommunitiesPresenter implements CommunitiesContract.Presenter {

    /**
     * Passed as 0 to the request, not turned into null the way -1 is in loadCommunitiesByGroupId.
     */
    private static final int FILTER_ALL_GROUPS = 0;
    private final CommunitiesContract.Interactor mInteractor;
    private final ApiHappymama mApiHappyMama;
    /**
     * Weak, so the presenter does not keep the view alive; it is null before bind and after
     * unbind.
     */
    private WeakReference<CommunitiesContract.View> mWeakView;
    /**
     * Starts as an immutable empty list, so size checks work before the first response. Each
     * successful load replaces it, while join and leave mutate items inside it.
     */
    private List<CommunityGroupObject> mCommunitiesModel;
    /**
     * -1 means no group chosen yet; getSelectedGroupPosition then falls through to the last
     * position.
     */
    private int selectedGroupId = -1;
    /**
     * Null until the groups request succeeds, and stays null if it fails, since error does
     * nothing.
     */
    private List<CommunityGroupObjectVolley> groups;


    public CommunitiesPresenter(ApiHappymama apiHappyMama) {
        // Built from the same repository instance that loadGroups uses.
        mInteractor = new CommunitiesInteractor(ServerRepoFactory.getInstance().getRepository());

        mApiHappyMama = apiHappyMama;
        mCommunitiesModel = Collections.emptyList();
    }

    @Override
    public void loadCommunities() {
        loadCommunitiesByGroupId(FILTER_ALL_GROUPS);
        // The two requests are independent, so either may finish first. The group dialog has
        // nothing to show until groups arrives.
        loadGroups();

    }

    private void loadGroups(){
        ServerRepoFactory.getInstance().getRepository().getCommunitiesGroups(new ICommunityGroupObject() {
            @Override
            public void result(List<CommunityGroupObjectVolley> responseCommunityGroupsObjects) {
                // Replaces the list wholesale; onGroupSelectionClicked and getGroupByName read it
                // later.
                groups = responseCommunityGroupsObjects;
            }

            @Override
            public void error(String errString) {

            }
        });
    }

    private void loadCommunitiesByGroupId(int groupId) {
        // -1 означает отсутствие фильтра по группе
        Integer groupIdFilter = groupId == -1 ? null : groupId;
        Call<ResponseCommunityList> call = mApiHappyMama
                .requestCommunityList(Config.getAppAccessToken(), "community_getfulllist", groupIdFilter);
        call.enqueue(new Callback<ResponseCommunityList>() {
            @Override
            public void onResponse(Call<ResponseCommunityList> call, Response<ResponseCommunityList> response) {
                ResponseCommunityList body = response.body();
                // A null body keeps the previous model, so the view keeps showing the last
                // successful list.
                if (body != null) {
                    mCommunitiesModel = body.getData();
                }
                if (getView() != null)
                {
                    getView().hideProgress();
                    // True only for a non-null, non-empty list.
                    getView().showHasData(mCommunitiesModel != null && mCommunitiesModel.size() > 0);
                    updateCommunityCollection();
                }
            }

            @Override
            public void onFailure(Call<ResponseCommunityList> call, Throwable t) {
                if (getView() != null)
                {
                    getView().hideProgress();
                    // Failure renders nothing new, and has-data reflects whatever the previous
                    // successful load left.
                    getView().showHasData(mCommunitiesModel != null && mCommunitiesModel.size() > 0);
                }
            }
        });
    }

    @Override
    public void onGroupSelectionClicked() {
        CommunitiesContract.View view = getView();
        if (view != null) {
            String[] groupNames = getGroupNameArray();
            // An empty array, which is what null or empty groups produce, means no dialog is
            // shown.
            if (groupNames != null && groupNames.length != 0) {
                view.showGroupSelectionDialog(getSelectedGroupPosition(), groupNames);
            }
        }
    }

    /**
     * Gives the index of the selected group within groups, used to preselect the dialog. With ids
     * [5, 7, 9], selected id 7 gives 1, while an unmatched id such as the initial -1 gives 2, the
     * last index. Null or empty groups give 0.
     */
    private int getSelectedGroupPosition(){
        if(groups == null || groups.size() == 0){
            return 0;
        }
        for(int i = 0; i < groups.size(); i++){
            if(groups.get(i).getId() == selectedGroupId){
                return i;
            }
        }
        return groups.size()-1;
    }

    private String[] getGroupNameArray(){
        // Null groups give a zero-length array, not null.
        int count = groups == null ? 0 : groups.size();
        String[] groupNames = new String[count];
        for(int i = 0; i < count; i ++){
            groupNames[i] = groups.get(i).getName();
        }
        return groupNames;
    }

    @Override
    public void onGroupSelected(String groupName) {
        // An unknown name yields -1, which loadCommunitiesByGroupId sends as no filter.
        int groupId = getGroupByName(groupName);
        selectedGroupId = groupId;
        loadCommunitiesByGroupId(groupId);
        CommunitiesContract.View view = getView();
        if (view != null) {
            // The title changes at once, while the filtered list arrives later through the
            // asynchronous load.
            view.setTitle(groupName);
        }
    }

    /**
     * Returns the id of the first group whose name equals groupName; TextUtils.equals also matches
     * two nulls.
     */
    private int getGroupByName(String groupName){
        for(CommunityGroupObjectVolley group : groups){
            if(TextUtils.equals(groupName, group.getName())){
                return group.getId();
            }
        }
        return -1;
    }

    @Override
    public void onJoinClicked(long communityId) {
        mInteractor.joinCommunity(communityId, new CommunitiesContract.Interactor.CommunityJoinCallback() {
            @Override
            public void onSuccess(long communityId, boolean isJoined) {
                CommunitiesContract.View view = getView();
                if (view != null) {
                    view.hideProgress();
                }
                // The item's flag is updated even with no view bound, so a later render shows the
                // new state.
                CommunityObject item = getCommunityById(communityId);
                if (item != null) {
                    // Mutates the object inside mCommunitiesModel, which is why re-rendering the
                    // same list reflects the change.
                    item.setIsJoined(isJoined);
                    if (view != null) {
                        updateCommunityCollection();
                        view.trackJoinCommunity(isJoined);
                    }
                }
            }

            @Override
            public void onError(long communityId, String message, int code) {
                CommunitiesContract.View view = getView();
                if (view != null) {
                    view.hideProgress();
                    view.showError(message);
                }
            }
        });
    }

    private void updateCommunityCollection() {
        CommunitiesContract.View view = getView();
        if (view != null) {
            // More than one group renders sectioned; one group, an empty list or null goes to the
            // flat renderer. For example, two groups render grouped and one group renders flat.
            if (mCommunitiesModel != null && mCommunitiesModel.size() > 1) {
                view.renderCommunityCollectionGrouped(mCommunitiesModel);
            } else {
                view.renderCommunityCollection(mCommunitiesModel);
            }
        }
    }

    @Override
    public void onLeaveClicked(long communityId) {
        mInteractor.leaveCommunity(communityId, new CommunitiesContract.Interactor.CommunityJoinCallback() {
            @Override
            public void onSuccess(long communityId, boolean isJoined) {
                // Mirrors onJoinClicked; the interactor reports isJoined as false here.
                CommunitiesContract.View view = getView();
                if (view != null) {
                    view.hideProgress();
                }
                CommunityObject item = getCommunityById(communityId);
                if (item != null) {
                    item.setIsJoined(isJoined);
                    if (view != null) {
                        updateCommunityCollection();
                        view.trackJoinCommunity(isJoined);
                    }
                }
            }

            @Override
            public void onError(long communityId, String message, int code) {
                CommunitiesContract.View view = getView();
                if (view != null) {
                    view.hideProgress();
                    view.showError(message);
                }
            }
        });
    }

    /**
     * Searches every group's items in order, skipping banner items and casting any other match to
     * CommunityObject, so the lists must hold only banners and CommunityObject items. Returns the
     * first match, or null when the model is null or nothing matches.
     */
    private CommunityObject getCommunityById(long id) {
        if (mCommunitiesModel == null) {
            return null;
        }
        for (CommunityGroupObject group : mCommunitiesModel) {
            if (group.getItems() == null) {
                continue;
            }
            for (PostObjectBase item : group.getItems()) {
                if (item.getId() == id && !PostObjectBanner.isType(item.getType())) {
                    return (CommunityObject)item;
                }
            }
        }
        return null;
    }

    @Override
    public void bind(CommunitiesContract.View view) {
        // Replaces any previous view; no reload is triggered.
        mWeakView = new WeakReference<>(view);
    }

    @Override
    public void unbind() {
        if (mWeakView != null) {
            // Clearing and dropping the reference means callbacks still in flight find no view.
            mWeakView.clear();
            mWeakView = null;
        }
    }

    private CommunitiesContract.View getView() {
        return mWeakView == null ? null : mWeakView.get();
    }
}
