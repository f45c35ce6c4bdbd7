/*
 * Shows a feed of posts in one of two modes picked by the type argument. In mode 0 it hands its
 * own views, plus several views looked up in the host activity, to a LiveBroadcastViewModel that
 * applies filter, community and sort settings; any other value builds a
 * LiveBroadcastHerFriendsViewModel that only loads posts. newInstance packs the arguments and
 * onCreate reads them, views are bound in onCreateView, and the model is created in onViewCreated,
 * so it exists only from then on. Menu clicks, activity results and title-click events from the
 * default EventBus go to whichever model was built. Bus registration runs in onStart and is
 * removed in onStop, and again in onDestroy if still present.
 */
package com.calvedex.baby_ru.view;

import android.content.Intent;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.calvedex.baby_ru.R;
import com.calvedex.baby_ru.events.CustomTitleOnClickEvent;
import com.calvedex.baby_ru.model.FeedFilterObject;
import com.calvedex.baby_ru.server.Repository;
import com.calvedex.baby_ru.server.ServerRepoFactory;
import com.calvedex.baby_ru.view_model.LiveBroadcastHerFriendsViewModel;
import com.calvedex.baby_ru.view_model.LiveBroadcastViewModel;

import de.greenrobot.event.EventBus;

@SuppressWarnings("unused")
public class LiveBroadcastFragment extends Fragment {

    /**
     * Bundle keys shared by newInstance and onCreate.
     */
    private static final String ARG_TYPE = "type";
    private static final String ARG_FILTER_TYPE = "filter_type";
    private static final String ARG_FEEDS_POSITION = "feeds_position";
    private static final String ARG_COMMUNITY_ID= "community_id";
    private static final String ARG_COMMUNITY_NAME= "community_name";

    /**
     * Only TYPE_ALL is ever compared against, so any nonzero type selects the friends mode.
     */
    private static final int TYPE_ALL = 0;
    private static final int TYPE_HER_FRIENDS = 1;

    @BindView(R.id.list_posts)
    RecyclerView mRecyclerView;

    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;

    @BindView(R.id.recycler_top_search)
    RecyclerView mTopSearchKeyRecycler;

    @BindView(R.id.text_no_data)
    TextView mNoDataText;

    @BindView(R.id.img_no_data)
    ImageView mNoDataImg;

    @BindView(R.id.layout_topSortOrder)
    View mSortOrderView;

    @BindView(R.id.textView_topSortOrder)
    TextView mSortOrderTextView;

    @BindView(R.id.layout_top_search)
    View mTopSearchView;

    private TextView mAddPostText;
    private View mAddPostLay;
    private ImageView mAddPhotoPostImg;
    private Button mSeeNewRecordsBtn;
    private RelativeLayout mProgressView;

    private Unbinder mUnbinder;

    private int type;
    /**
     * -1 means no filter was passed; onCreate overwrites it only when the argument holds another
     * value.
     */
    @FeedFilterObject.FilterType
    private int filterType = -1;
    private int communityId = -1;
    private String communityName = null;
    private LiveBroadcastViewModel liveBroadcastViewModel;
    private LiveBroadcastHerFriendsViewModel liveBroadcastHerFriendsViewModel;

    /**
     * Fetched when the fragment object is constructed and passed to whichever model is built.
     */
    private final Repository mRepository = ServerRepoFactory.getInstance().getRepository();

    /**
     * A null filterType or communityId leaves its key out, so onCreate keeps the -1 default; for
     * example newInstance(0, null, 5, "A") stores type 0, id 5 and name "A".
     */
    public static LiveBroadcastFragment newInstance(final int type, final Integer filterType, final Integer communityId, final String communityName) {
        final Bundle bundle = new Bundle();
        bundle.putInt(ARG_TYPE, type);
        if (filterType != null) {
            bundle.putInt(ARG_FILTER_TYPE, filterType);
        }
        if (communityId != null) {
            bundle.putInt(ARG_COMMUNITY_ID, communityId);
        }
        // The name is stored only when a community id is given; a null name with an id puts a null
        // string, which onCreate then skips.
        if (communityId != null) {
            bundle.putString(ARG_COMMUNITY_NAME, communityName);
        }
        final LiveBroadcastFragment f = new LiveBroadcastFragment();
        f.setArguments(bundle);

        return f;
    }


    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // getArguments is used without a null check, so the fragment must be created through
        // newInstance or otherwise be given arguments.
        type = getArguments().getInt(ARG_TYPE);

        // Reading with default -1 makes a stored -1 look the same as an absent key; both keep the
        // field at -1.
        if (getArguments().getInt(ARG_FILTER_TYPE, -1) != -1) {
            filterType = getArguments().getInt(ARG_FILTER_TYPE, -1);
        }

        if (getArguments().getInt(ARG_COMMUNITY_ID , -1) != -1) {
            communityId = getArguments().getInt(ARG_COMMUNITY_ID, -1);
        }

        if (getArguments().getString(ARG_COMMUNITY_NAME) != null) {
            communityName = getArguments().getString(ARG_COMMUNITY_NAME);
        }

        // Needed so onCreateOptionsMenu is called to toggle the filter and search items.
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container,
                             final Bundle savedInstanceState) {
         // Inflate the layout for this fragment
        final View view = inflater.inflate(R.layout.fragment_live_broadcast, container, false);

        // Kept so onDestroyView can null the bound fields.
        mUnbinder = ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // These views belong to the host activity's layout, not the fragment's, so they are looked
        // up through getActivity and must already be inflated there.
        mAddPostText = (TextView) getActivity().findViewById(R.id.text_add_post);
        mAddPhotoPostImg = (ImageView) getActivity().findViewById(R.id.img_add_photo_post);
        mSeeNewRecordsBtn = (Button) getActivity().findViewById(R.id.btn_see_new);
        mAddPostLay = getActivity().findViewById(R.id.lay_add_post);
        mProgressView = (RelativeLayout) getActivity().findViewById(R.id.my_progress);
        final RelativeLayout toolbarContainer= (RelativeLayout) getActivity().findViewById(R.id.layout_toolbar_container);

        // This choice fixes which model is non-null for the rest of the fragment's life; the other
        // one stays null.
        if (type == TYPE_ALL) {
            liveBroadcastViewModel = new LiveBroadcastViewModel(this,
                    getActivity(), mProgressView, mRecyclerView,
                    mTopSearchKeyRecycler, mTopSearchView, mSortOrderView , mSortOrderTextView,
                    mSwipeRefreshLayout, mAddPostText, mNoDataText, mNoDataImg,
                    mAddPhotoPostImg, mSeeNewRecordsBtn, mAddPostLay, mRepository, toolbarContainer);
            // Passes the values read in onCreate, with -1 or null where an argument was absent.
            liveBroadcastViewModel.handelFeedsFilterResult2(filterType, communityId, communityName);
        } else {
            liveBroadcastHerFriendsViewModel = new LiveBroadcastHerFriendsViewModel(this, getActivity(), mProgressView,
                    mRecyclerView, mSwipeRefreshLayout, mNoDataText, mNoDataImg, mRepository);
            liveBroadcastHerFriendsViewModel.loadPosts(true);
        }
    }

    @Override
    public void onStart() {
        super.onStart();

        // Only the full-feed model receives start, stop and destroy calls.
        if (liveBroadcastViewModel != null) {
            liveBroadcastViewModel.onStart();
        }

        // Checking first avoids a second registration, which EventBus rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onStop() {
        if (liveBroadcastViewModel != null) {
            liveBroadcastViewModel.onStop();
        }

        // Unregistering here stops title-click events from arriving while the fragment is not
        // started.
        unregisterEventBus();

        super.onStop();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        mUnbinder.unbind();
    }

    @Override
    public void onDestroy() {
        if (liveBroadcastViewModel != null) {
            liveBroadcastViewModel.onDestroy();
        }

        // Repeated in case onStop did not run; the helper does nothing if the fragment is already
        // unregistered.
        unregisterEventBus();

        super.onDestroy();
    }

    private void unregisterEventBus() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        menu.findItem(R.id.action_filter).setVisible(type == TYPE_ALL); // show filter only for type all
        menu.findItem(R.id.action_search).setVisible(type == TYPE_ALL);
        // In friends mode the filter and search items stay hidden and no model adds menu handling.
        if (liveBroadcastViewModel != null) {
            liveBroadcastViewModel.onCreateOptionsMenu(menu, inflater);
        }
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean shouldConsume = true;
        switch (item.getItemId()) {
            case R.id.action_filter:
                // The filter item is visible only in mode 0, so liveBroadcastViewModel has been
                // built whenever this branch is reached.
                liveBroadcastViewModel.filterOpen();
                break;
            default:
                // Other items go to the Fragment default, which returns false so the activity or
                // other fragments can handle them.
                shouldConsume = super.onOptionsItemSelected(item);
                break;
        }
        return shouldConsume;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Dispatches by mode; the matching model is set in onViewCreated, so a result arriving
        // before that finds it null.
        if (type == TYPE_ALL) {
            liveBroadcastViewModel.onActivityResult(requestCode, resultCode, data);
        } else {
            liveBroadcastHerFriendsViewModel.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * greenrobot EventBus delivers events by calling this onEvent method, which only happens while
     * the fragment is registered, between onStart and onStop.
     */
    public void onEvent(final CustomTitleOnClickEvent e) {
        if (type == TYPE_ALL) {
            liveBroadcastViewModel.feedsFilterOpen();
        } else {
            liveBroadcastHerFriendsViewModel.feedsFilterOpen();
        }
    }
}
