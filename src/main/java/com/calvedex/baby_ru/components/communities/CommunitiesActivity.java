/*
 * Shows the list of communities, either flat or split into headed sections, and lets the user open
 * one, join or leave it, or pick a group to filter by. The activity is the view side of a
 * presenter. onCreate binds fields and sets up a recycler with one CommunityAdapter, onPostCreate
 * binds the presenter and asks it to load groups and communities, and the presenter calls back
 * into the render, progress and error methods. Join and leave clicks reach the presenter only for
 * a signed-in user. The grouped view wraps the same CommunityAdapter in a sectioned adapter, so
 * item updates always go through mAdapter.
 */
package com.calvedex.baby_ru.components.communities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.appcompat.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.calvedex.baby_ru.AbstractActivity;
import com.calvedex.baby_ru.R;
import com.calvedex.baby_ru.analytics.StatTracker;
import com.calvedex.baby_ru.analytics.TrackUtils;
import com.calvedex.baby_ru.app.Config;
import com.calvedex.baby_ru.model.CommunityObject;
import com.calvedex.baby_ru.util.Alerts;
import com.calvedex.baby_ru.util.MessageDisplay;
import com.calvedex.baby_ru.view.CommunityDetailsActivity;
import com.calvedex.baby_ru.view.LoginDialog;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

public class CommunitiesActivity extends AbstractActivity implements CommunitiesContract.View {

    @BindView(R.id.my_progress)
    View mProgressView;
    @BindView(R.id.list_communities)
    RecyclerView mRecycler;

    private Unbinder mUnbinder;
    private CommunitiesContract.Presenter mPresenter;

    private CommunityAdapter mAdapter;
    private SimpleSectionedRecyclerViewAdapter mSectionedAdapter;
    private List<SimpleSectionedRecyclerViewAdapter.Section> mSectionList;


    public static void start(Context context) {
        Intent starter = new Intent(context, CommunitiesActivity.class);
        // CLEAR_TOP reuses an instance already on the back stack and removes the activities above
        // it, instead of stacking a second list screen.
        starter.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(starter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_communities);
        StatTracker.trackScreen(this, getString(R.string.screen_communities_list));
        TrackUtils.userGuestTrackEvent(this, "Communities list");
        // Must run after setContentView, since binding looks the views up in the inflated layout;
        // setupRecycler below relies on mRecycler being set.
        mUnbinder = ButterKnife.bind(this);
        mPresenter = new CommunitiesPresenter();

        mSectionList = new ArrayList<>();
        setupToolbarStyle();
        setupRecycler();
    }

    private void setupRecycler() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        mRecycler.setLayoutManager(layoutManager);
        mRecycler.setHasFixedSize(true);

        mAdapter = new CommunityAdapter(this);
        mRecycler.setAdapter(mAdapter);

    }

    private void setupToolbarStyle() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.my_toolbar);
        toolbar.setTitleTextColor(ContextCompat.getColor(this, R.color.dark_text));
        setTitle(getString(R.string.tab_community_header));
    }

    /**
     * Held as a field so onResume and onPause attach and detach the same instance; clicks are
     * forwarded only between those two calls.
     */
    private CommunityAdapter.CommunityItemCallback mCommunityItemCallback = new CommunityAdapter.CommunityItemCallback() {
        @Override
        public void onItemClicked(int communityId) {
            CommunityDetailsActivity.start(CommunitiesActivity.this, communityId);
        }

        @Override
        public void onJoinClicked(int communityId) {
            // startLoginAndTrackGuest returns true for a guest and has already opened the login
            // dialog, so the presenter is skipped.
            if (!startLoginAndTrackGuest()) {
                mPresenter.onJoinClicked(communityId);
            }
        }

        @Override
        public void onLeaveClicked(int communityId) {
            if (!startLoginAndTrackGuest()) {
                mPresenter.onLeaveClicked(communityId);
            }
        }
    };

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // Done here rather than in onCreate, so the recycler and adapter already exist when the
        // presenter starts loading and rendering into them.
        mPresenter.bind(this);
        mPresenter.loadGroups();
        mPresenter.loadCommunities();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mAdapter.addCommunityItemCallback(mCommunityItemCallback);
    }

    @Override
    protected void onPause() {
        super.onPause();
        mAdapter.removeCommunityItemCallback();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.communities_menu, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        final int itemId = item.getItemId();
        if (itemId == R.id.action_title) {
            mPresenter.onGroupSelectionClicked();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The presenter is detached first, then mUnbinder sets mProgressView and mRecycler back to
        // null.
        mPresenter.unbind();
        mUnbinder.unbind();
    }

    @Override
    public void showError(String errorMessage) {
        // The progress view serves as the anchor for the snackbar.
        MessageDisplay.snackbar(mProgressView).error(errorMessage, MessageDisplay.Length.LONG);
    }

    @Override
    public void showError(int stringResId) {

    }

    @Override
    public void showProgress() {
        // A fresh animation is loaded from resources on each call.
        Animation slideUpAnimation = AnimationUtils.loadAnimation(this, R.anim.slide_up_bottom);
        mProgressView.startAnimation(slideUpAnimation);
        mProgressView.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideProgress() {
        Animation slideDownAnimation = AnimationUtils.loadAnimation(this, R.anim.slide_down_bottom);
        mProgressView.startAnimation(slideDownAnimation);
        mProgressView.setVisibility(View.GONE);
    }

    @Override
    public void showGroupSelectionDialog(int selectedIdx, String[] groupNames) {
        // The chosen name, not its index, goes back to the presenter; selectedIdx only preselects
        // a row in the dialog.
        Alerts.showStringSelectDialog(this, R.string.community_theme, groupNames, selectedIdx, new Alerts.StringResultSelectCallback() {
            @Override
            public void onResult(String value) {
                mPresenter.onGroupSelected(value);
            }

            @Override
            public void onDismiss() {
            }
        });
    }

    @Override
    public void showHasData(boolean show) {
        // true hides the no-data state and false shows it, using the methods inherited from
        // AbstractActivity.
        if (show) {
            hideNoData();
        } else {
            showNoData();
        }
    }

    @Override
    public void renderCommunityCollection(Collection<CommunityObject> communityCollection) {
        // Dropping the sectioned adapter reference makes updateCommunityItem treat positions as
        // flat again; the next line switches the recycler back to the plain adapter.
        if (mSectionedAdapter != null) {
            mSectionedAdapter = null;        // remove
        }
        mRecycler.setAdapter(mAdapter);
        mAdapter.setCommunityCollection(communityCollection);
    }

    @Override
    public void renderCommunityCollectionGrouped(Collection<CommunityObject> communityCollection, Map<Integer, String> sections) {
        // The data goes into the shared flat adapter first; the sectioned adapter built below
        // wraps that same adapter, so both show the same items.
        mAdapter.setCommunityCollection(communityCollection);

        mSectionList.clear();
        // Section order follows the map's iteration order, and each entry's key and name go into a
        // Section unchanged.
        for (Map.Entry<Integer, String> entry : sections.entrySet()) {
            mSectionList.add(new SimpleSectionedRecyclerViewAdapter.Section(entry.getKey(), entry.getValue()));
        }

        // Sized to the list so that toArray fills and returns this array rather than allocating
        // another.
        SimpleSectionedRecyclerViewAdapter.Section[] dummy = new SimpleSectionedRecyclerViewAdapter.Section[mSectionList.size()];
        mSectionedAdapter = new SimpleSectionedRecyclerViewAdapter(this, R.layout.item_communities_section, R.id.text_section, mAdapter);
        mSectionedAdapter.setSections(mSectionList.toArray(dummy));

        // Setting the wrapper as the recycler's adapter replaces the flat one until
        // renderCommunityCollection switches back.
        mRecycler.setAdapter(mSectionedAdapter);
    }

    @Override
    public void updateCommunityItem(int position, CommunityObject communityObject) {
        // While sections are shown, the recycler's rows belong to the sectioned adapter, so the
        // flat position is converted with positionToSectionedPosition before scrolling; in the
        // flat view it is used as is.
        int scrollPos = (mSectionedAdapter != null) ? mSectionedAdapter.positionToSectionedPosition(position) : position;
        // The item is updated in mAdapter in both modes, since the sectioned adapter only wraps
        // it.
        mAdapter.updateCommunityItem(communityObject);
        mRecycler.scrollToPosition(scrollPos);
    }

    @Override
    public void setTitle(String title) {
        super.setTitle(title);
    }

    @Override
    public void trackJoinCommunity(boolean isJoined) {
        TrackUtils.followUnfollowCommunityTrack(this, CommunityAdapter.class.getSimpleName(), isJoined);
    }

    /**
     * A null current user counts as a guest: the login popup is tracked, the login dialog opened
     * and true returned. A signed-in user gets false with no side effects.
     */
    private boolean startLoginAndTrackGuest() {
        final boolean isGuest;
        if (Config.getCurrentUser(this) == null) {
            TrackUtils.trackLoginPopup(this, CommunityAdapter.class.getSimpleName(), "follow group");
            LoginDialog.start(this);
            isGuest = true;
        } else {
            isGuest = false;
        }
        return isGuest;
    }
}
