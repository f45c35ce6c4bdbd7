/*
 * Builds a feed-filter picker, a fixed menu of feed kinds followed by one row per community, and
 * returns the chosen feed through the activity result. The constructor sets up dismissal by
 * tapping outside, the list adapter backed by mItems, and the row click handler. It then fills the
 * menu and registers on EventBus, so onDestroy must be called to unregister. Communities passed in
 * are reused; otherwise they are loaded, by user id for signed-in users or by a status string for
 * guests. Row positions are translated into the FEEDS_* codes, which follow the signed-in menu
 * order.
 */
package com.calvedex.baby_ru.view_model;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.calvedex.baby_ru.R;
import com.calvedex.baby_ru.adapters.FeedsFilterAdapter;
import com.calvedex.baby_ru.app.Config;
import com.calvedex.baby_ru.custom_views.RecyclerItemClickListener;
import com.calvedex.baby_ru.events.CloseFeedsDialogEvent;
import com.calvedex.baby_ru.model.CommunityObject;
import com.calvedex.baby_ru.model.FeedFilterObject;
import com.calvedex.baby_ru.model.PostCategoryObject;
import com.calvedex.baby_ru.model.PostObject;
import com.calvedex.baby_ru.model.UserStatusModel;
import com.calvedex.baby_ru.server.Repository;
import com.calvedex.baby_ru.server.ServerRepoFactory;
import com.calvedex.baby_ru.server.interfaces.ICommunityObject;
import com.calvedex.baby_ru.util.CustomLinearLayoutManagerFixSize;
import com.calvedex.baby_ru.util.MessageDisplay;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class FeedsFilterViewModel {
    /**
     * These codes match the row order that getMenu builds for a signed-in user, and rows from 7
     * onward map to mCommunities. Guests have no FRIENDS or MY_CITY rows, so the click handler
     * shifts their positions.
     */
    public static final int FEEDS_LIVE = 0;
    public static final int FEEDS_SITE = 1;
    public static final int FEEDS_FRIENDS = 2;
    public static final int FEEDS_MY_CITY = 3;
    public static final int FEEDS_PHOTO = 4;
    public static final int FEEDS_FILTER = 5;
    public static final int FEEDS_COMMUNITY_SECTION = 6;
    public static final int FEEDS_COMMUNITY = 7;
    private final Repository mRepository;
    private Context mContext;
    private ProgressBar progressBar;
    private RecyclerView mFeedsRecyclerView;
    private CustomLinearLayoutManagerFixSize linearLayoutManager;
    private FeedsFilterAdapter adapter;
    private RelativeLayout mNotFoundContainer;
    RecyclerItemClickListener.OnItemClickListener itemClickListener =
            new RecyclerItemClickListener.OnItemClickListener() {
        @Override
        public void onItemClick(View view, int position) {
            Intent intent = new Intent();
            int localPos = position;
            // guests have no friends and my city items
            if (Config.getCurrentUser(mContext) == null) {
                // Example: guest row 2 (photo) becomes 4, FEEDS_PHOTO. Guest row 4 (the
                // communities header) becomes 6 and is ignored. Guest row 5 becomes 7, the first
                // community.
                localPos += 2;
            }
            // The FEEDS_COMMUNITY_SECTION header row does nothing, and the dialog stays open.
            if (localPos != FEEDS_COMMUNITY_SECTION) {
                if (localPos >= FEEDS_COMMUNITY) {
                    // The community id is narrowed to int by the cast. The community is found at
                    // offset localPos - 7, so the first community row gives index 0.
                    int communityId = (int) mCommunities.get(localPos - FEEDS_COMMUNITY).getId();
                    String communityName = mCommunities.get(localPos - FEEDS_COMMUNITY).getTitle();
                    intent.putExtra("community_id", communityId);
                    intent.putExtra("community_name", communityName);
                    intent.putExtra("position", FEEDS_COMMUNITY);
                } else {
                    // Below FEEDS_PHOTO, localPos equals position: guests' rows 0 and 1 are never
                    // shifted, and signed-in rows never are. So position 3 for a signed-in user
                    // returns FEEDS_MY_CITY.
                    intent.putExtra("position", localPos >= FEEDS_PHOTO ? localPos : position);
                }
                ((Activity) mContext).setResult(Activity.RESULT_OK, intent);
                ((Activity) mContext).finish();
            }
        }
    };
    private ArrayList<FeedFilterObject> mItems = new ArrayList<>();
    private ArrayList<CommunityObject> mCommunities = new ArrayList<>();

    public FeedsFilterViewModel(Context context, RecyclerView mFeedsRecyclerView, ProgressBar progressBar,
                                RelativeLayout mNotFoundContainer, ArrayList<CommunityObject> mCommunities) {
        this.mRepository = ServerRepoFactory.getInstance().getRepository();
        this.mContext = context;
        this.mFeedsRecyclerView = mFeedsRecyclerView;
        this.progressBar = progressBar;
        this.mNotFoundContainer = mNotFoundContainer;
        // The incoming list is copied, so the later clear and addAll on mCommunities do not change
        // the caller's list.
        if (mCommunities != null) this.mCommunities.addAll(mCommunities);
        dismissDialog();
        linearLayoutManager = new CustomLinearLayoutManagerFixSize(context);
        adapter = new FeedsFilterAdapter(context, mItems);
        mFeedsRecyclerView.setLayoutManager(linearLayoutManager);
        mFeedsRecyclerView.setAdapter(adapter);
        mFeedsRecyclerView.addOnItemTouchListener(new RecyclerItemClickListener(context, itemClickListener));
        fillView();
        EventBus.getDefault().register(this);
    }

    public void onDestroy() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Any CloseFeedsDialogEvent posted on the default bus finishes the activity while this view
     * model is registered.
     */
    public void onEvent(CloseFeedsDialogEvent e) {
        ((Activity) mContext).finish();
    }

    /**
     * A tap on the root finishes the activity. The empty listener makes the dialog body clickable,
     * so taps inside it are consumed and do not reach the root.
     */
    public void dismissDialog() {
        ((Activity) mContext).findViewById(R.id.lay_root).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((Activity) mContext).finish();
            }
        });
        ((Activity) mContext).findViewById(R.id.lay_dialog).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
    }

    /**
     * Menu rows come first, and community rows are appended after them. When no communities are
     * known yet, they are loaded asynchronously and appended in the callback.
     */
    private void fillView() {
        mItems.clear();
        mItems.addAll(getMenu());
        if (mCommunities.isEmpty()) {
            loadCommunityList();
        } else {
            addFeedItemsFromCommunities();
        }
    }

    private ArrayList<FeedFilterObject> getMenu() {
        ArrayList<FeedFilterObject> mList = new ArrayList<>();
        mList.add(new FeedFilterObject(mContext.getString(R.string.live), R.drawable.feed_icon_live_broadcast));
        mList.add(new FeedFilterObject(mContext.getString(R.string.live_site), R.drawable.feed_icon_site_broadcast));
        if (Config.getCurrentUser(mContext) != null) {
            mList.add(new FeedFilterObject(mContext.getString(R.string.her_friends), R.drawable.feed_icon_friends));
            mList.add(new FeedFilterObject(mContext.getString(R.string.my_city), R.drawable.feed_icon_my_city));
        }
        mList.add(new FeedFilterObject(mContext.getString(R.string.with_photo_only), R.drawable.feed_icon_only_photo));
        mList.add(new FeedFilterObject(mContext.getString(R.string.my_filter), R.drawable.feed_icon_filter));
        mList.add(new FeedFilterObject(mContext.getString(R.string.my_communities), 0));
        return mList;
    }

    public void loadCommunityList() {
        showProgress();
        // Signed-in users are queried by id with a null status. Guests send a status string mapped
        // from stored codes 0, 1 and 2; any other code leaves status null.
        Long mUserId = null;
        String status = null;
        if (Config.getCurrentUser(mContext) != null) {
            mUserId = Config.getCurrentUser(mContext).getId();
        } else {
            UserStatusModel userStatusModel = Config.getUnAuthUserStatus(mContext);
            switch (userStatusModel.getStatus()) {
                case 0:
                    status = "planning";
                    break;
                case 1:
                    status = "pregnant";
                    break;
                case 2:
                    status = "mother";
                    break;
            }
        }
        final String finalStatus = status;
        mRepository.getCommunityList(mUserId, null, status, new ICommunityObject() {
            @Override
            public void result(List<CommunityObject> list, List<CommunityObject> listUnAuth) {
                hideProgress();
                // A null status means the request went by user id, or that the guest's code was
                // unmapped, so the signed-in list is read; otherwise listUnAuth is read.
                if (finalStatus == null) {
                    // With an empty result, only the menu rows are shown and the not-found
                    // container becomes visible.
                    if (list.size() > 0) {
                        mCommunities.clear();
                        mCommunities.addAll(list);
                        addFeedItemsFromCommunities();
                    } else {
                        adapter.notifyDataSetChanged();
                    }
                    setVisibilityNotFoundComminityDialog(list.isEmpty());
                } else {
                    if (listUnAuth.size() > 0) {
                        mCommunities.clear();
                        mCommunities.addAll(listUnAuth);
                        addFeedItemsFromCommunities();
                    } else {
                        adapter.notifyDataSetChanged();
                    }
                    setVisibilityNotFoundComminityDialog(listUnAuth.isEmpty());
                }
            }

            @Override
            public void single_result(CommunityObject community, List<PostCategoryObject> postCategoryObjects, List<PostObject> posts, boolean isMember) {

            }

            @Override
            public void error(String err) {
                hideProgress();
                // On failure, the not-found container is shown and the message appears in a
                // snackbar anchored on the progress bar.
                setVisibilityNotFoundComminityDialog(true);
                MessageDisplay.snackbar(progressBar).error(err);
            }
        });
    }

    private void setVisibilityNotFoundComminityDialog(boolean visible) {
        mNotFoundContainer.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * Adds one row per community after the existing items, in mCommunities order. The click
     * handler relies on that order when it indexes from FEEDS_COMMUNITY.
     */
    private void addFeedItemsFromCommunities() {
        for (CommunityObject object : mCommunities) {
            mItems.add(new FeedFilterObject(object.getTitle(), R.drawable.feed_icon_only_community));
        }
        adapter.notifyDataSetChanged();
    }

    private void showProgress() {
        progressBar.setVisibility(View.VISIBLE);
    }

    private void hideProgress() {
        progressBar.setVisibility(View.GONE);
    }
}
