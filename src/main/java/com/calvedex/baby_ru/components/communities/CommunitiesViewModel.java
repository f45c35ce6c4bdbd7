/*
 * Drives a communities list directly against the repository. The constructor installs a layout
 * manager on the given recycler and at once requests both the community list and the group list.
 * Community results replace both lists and rebuild a fresh adapter over them. Group results are
 * kept for a selection dialog that filters by group and reloads. The context must be an
 * AbstractActivity, since the no-data state and the title are set by casting it.
 */
package com.calvedex.baby_ru.components.communities;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.RelativeLayout;

import com.calvedex.baby_ru.AbstractActivity;
import com.calvedex.baby_ru.R;
import com.calvedex.baby_ru.analytics.TrackUtils;
import com.calvedex.baby_ru.server.CommunityGroupObjectVolley;
import com.calvedex.baby_ru.model.CommunityObject;
import com.calvedex.baby_ru.model.PostCategoryObject;
import com.calvedex.baby_ru.model.PostObject;
import com.calvedex.baby_ru.server.Repository;
import com.calvedex.baby_ru.server.interfaces.ICommunityGroupObject;
import com.calvedex.baby_ru.server.interfaces.ICommunityObject;
import com.calvedex.baby_ru.util.Alerts;
import com.calvedex.baby_ru.util.CustomLinearLayoutManager;
import com.calvedex.baby_ru.util.MessageDisplay;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class CommunitiesViewModel {

    private Context mContext;
    private CommunityGroupObjectVolley selectedGroup;
    private List<CommunityGroupObjectVolley> mGroupList;
    private List<CommunityObject> mCommunityList;
    private List<CommunityObject> mUserCommunityList;

    private com.calvedex.baby_ru.adapters.CommunityAdapter mCommunityAdapter;
    private CustomLinearLayoutManager mLayoutManager;
    private RecyclerView mRecyclerView;
    private RelativeLayout progressDialog;

    private final Repository mRepository;

    public CommunitiesViewModel(Context baseContext, RelativeLayout mProgressDialog, RecyclerView mRecycler, Repository repository) {
        mContext = baseContext;
        progressDialog = mProgressDialog;
        mRecyclerView = mRecycler;
        mRepository = repository;
        mCommunityList = new ArrayList<>();
        mUserCommunityList = new ArrayList<>();
        // Use a linear layout manager
        mLayoutManager = new CustomLinearLayoutManager(mContext);
        mRecyclerView.setLayoutManager(mLayoutManager);

        loadCommunities();
        loadGroups();
        TrackUtils.userGuestTrackEvent(mContext, "Communities list");
    }

    private void loadGroups() {
        mRepository.getCommunitiesGroups(new ICommunityGroupObject() {
            @Override
            public void result(List<CommunityGroupObjectVolley> groups) {
                // An empty result leaves mGroupList null, which keeps navigationOnClickListener
                // from opening the dialog.
                if (groups.size() > 0) {
                    mGroupList = new ArrayList<>(groups);
                }
            }

            @Override
            public void error(String message) {
                // ignore
            }
        });
    }

    public void loadCommunities() {
        showProgress();
        // The selected group's id is widened to Long; with no group chosen null is passed, so the
        // request is not filtered by group.
        mRepository.getCommunityList(null, selectedGroup == null ? null : (long) selectedGroup.getId(), null, new ICommunityObject() {
            @Override
            public void result(List<CommunityObject> mUserCommunities, List<CommunityObject> mCommunityList) {
                hideProgress();
                // Both result lists are copied into new ArrayLists that replace the previous ones
                // before the adapter is rebuilt.
                CommunitiesViewModel.this.mUserCommunityList = new ArrayList<>(mUserCommunities);
                CommunitiesViewModel.this.mCommunityList = new ArrayList<>(mCommunityList);
                fillListByValue();
            }

            @Override
            public void single_result(CommunityObject my_community, List<PostCategoryObject> list, List<PostObject> mPosts, boolean isLocation) {

            }

            @Override
            public void error(String e) {
                hideProgress();
                // On failure the current lists and adapter stay as they were; only the progress is
                // hidden and the message shown, anchored on the progress layout.
                MessageDisplay.snackbar(progressDialog).error(e, MessageDisplay.Length.LONG);
            }
        });
    }

    public void navigationOnClickListener() {
        // Nothing happens until loadGroups has delivered at least one group.
        if (mGroupList != null) {
            String[] groupNames = new String[mGroupList.size()];
            int idx = 0;
            for (CommunityGroupObjectVolley group : mGroupList) {
                groupNames[idx++] = group.getName();
            }

            // set default selection
            int defSelection = selectedGroup == null ? 0 : Arrays.asList(groupNames).indexOf(selectedGroup.getName());
            // defSelection is 0 with no group chosen; otherwise it is the index of the selected
            // group's name, or -1 if that name is not among the current names.
            Alerts.showStringSelectDialog(mContext, R.string.community_theme, groupNames, defSelection, new Alerts.StringResultSelectCallback() {
                @Override
                public void onResult(String value) {
                    // The group is matched by name, so with duplicate names the first match wins,
                    // and a name with no match changes nothing.
                    for (CommunityGroupObjectVolley group : mGroupList) {
                        if (group.getName().equals(value)) {
                            selectedGroup = group;
                            // The old list is cleared and the adapter detached before reloading,
                            // so the previous group's items are not shown while the request runs.
                            mCommunityList.clear();
                            mRecyclerView.setAdapter(null);
                            ((AbstractActivity) mContext).setTitle(value);
                            loadCommunities();
                            break;
                        }
                    }
                }

                @Override
                public void onDismiss() {

                }
            });
        }
    }

    //Sets the data model that is currently bound to the view
    private void fillListByValue() {
        //Checking for data availability
        if (mCommunityList.size() <= 0 && mUserCommunityList.size() <= 0) {
            ((AbstractActivity) mContext).showNoData();
        } else {
            ((AbstractActivity) mContext).hideNoData();
        }
        // Set up Adapter
        mCommunityAdapter = new com.calvedex.baby_ru.adapters.CommunityAdapter(mContext, mCommunityList, mUserCommunityList, false);
        // A new adapter is built on every load rather than updating the previous one.
        mRecyclerView.setAdapter(mCommunityAdapter);
    }


    public void showProgress() {
        // The animation starts before the visibility change, and hideProgress keeps the same order
        // with the slide-down animation.
        Animation slideUpAnimation = AnimationUtils.loadAnimation(mContext, R.anim.slide_up_bottom);
        progressDialog.startAnimation(slideUpAnimation);
        progressDialog.setVisibility(View.VISIBLE);
    }

    public void hideProgress() {
        Animation slideDownAnimation = AnimationUtils.loadAnimation(mContext, R.anim.slide_down_bottom);
        progressDialog.startAnimation(slideDownAnimation);
        progressDialog.setVisibility(View.GONE);
    }

}
