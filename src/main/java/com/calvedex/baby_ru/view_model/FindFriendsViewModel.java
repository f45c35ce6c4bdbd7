/*
 * Drives a user-search screen by wiring a RecyclerView, a SwipeRefreshLayout and a toolbar
 * SearchView to a Repository, loading users either by text query plus filter or by the filter's
 * nearby coordinates. Typed text is debounced through a Handler message before loadUsers runs.
 * Reaching the list end requests the next page, with the current list size as the offset.
 * Pull-to-refresh and a filter returned from the filter screen clear the list and reload.
 * mUsersList accumulates every page, and each adapter rebuild wraps it. onCreateOptionsMenu must
 * run before the scroll, handler or filter-result paths, since they read mSearchView.
 */
package com.calvedex.baby_ru.view_model;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import androidx.core.view.MenuItemCompat;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.appcompat.widget.SearchView;
import android.text.InputType;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.RelativeLayout;

import com.calvedex.baby_ru.AbstractActivity;
import com.calvedex.baby_ru.R;
import com.calvedex.baby_ru.adapters.UsersAdapter;
import com.calvedex.baby_ru.analytics.StatTracker;
import com.calvedex.baby_ru.analytics.TrackUtils;
import com.calvedex.baby_ru.app.Config;
import com.calvedex.baby_ru.app.Preference;
import com.calvedex.baby_ru.events.FindFriendsFilterEnabledEvent;
import com.calvedex.baby_ru.events.NotificationCountToolbarSetVisibleEvent;
import com.calvedex.baby_ru.model.FilterFindFriendsObject;
import org.alrirex.model.UserObject;
import com.calvedex.baby_ru.server.Repository;
import com.calvedex.baby_ru.server.interfaces.IFindUserObject;
import com.calvedex.baby_ru.server.interfaces.IUserListCallback;
import com.calvedex.baby_ru.util.Alerts;
import com.calvedex.baby_ru.util.CustomLinearLayoutManager;
import com.calvedex.baby_ru.util.MessageDisplay;
import com.calvedex.baby_ru.util.SearchViewFormatter;
import com.calvedex.baby_ru.view.FindFriendsFilterDialog;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Acts as the callback of the nearby-users info dialog; onResult records that the dialog was
 * answered.
 */
public class FindFriendsViewModel implements Alerts.NearbyUsersInfoDialogCallback{

    /**
     * Sent with the filter screen launch and matched again in onActivityResult to recognise its
     * result.
     */
    private final int REQ_CODE_FILTER = 569;
    /**
     * Queries shorter than this are not sent: "ma" triggers a search, "m" does nothing.
     */
    private final int MIN_LENGTH_INPUT_TEXT_FOR_QUERY = 2;
    private final int MESSAGE_TEXT_CHANGED = 101;
    /**
     * Debounce delay in milliseconds between the last keystroke and the search request.
     */
    private final int DEFAULT_DELAY_QUERY = 750;
    private CustomLinearLayoutManager mLayoutManager;
    private SearchView mSearchView;
    private RecyclerView mRecyclerView;
    private Handler mHandler;
    private RelativeLayout progressDialog;
    private final MenuItemCompat.OnActionExpandListener onActionExpandListener = new OnExpandSearchViewListener();
    private UsersAdapter mUsersAdapter;
    /**
     * mScrollPosition is the first visible row, restored after each adapter rebuild; mUsersOnline
     * comes from the last search response and feeds the adapter header.
     */
    private int mScrollPosition = 0, mUsersOnline = 0;
    /**
     * Gates paging: the scroll listener loads another page only while this is true, and each load
     * clears it until a non-empty page or an error arrives.
     */
    private boolean mTaskComplete = false;
    /**
     * Location ids sent with each search, recomputed from the filter by fillLocationValue before
     * every request.
     */
    private String curCityId, curCountryId, curRegionId;
    private boolean fromLiveBroadcast;
    private SwipeRefreshLayout mSwipeRefreshLayout;
    private Context mContext;
    private FilterFindFriendsObject mFilterObject;
    /**
     * Accumulated results across pages; its size doubles as the paging offset, so callers clear it
     * before a fresh search.
     */
    private List<UserObject> mUsersList;
    private final Repository mRepository;

    /**
     * Installs the layout manager, scroll and refresh listeners and the debounce handler, then may
     * show the first-launch nearby dialog; it does not load users itself.
     */
    public FindFriendsViewModel(Context context, RecyclerView recyclerView, RelativeLayout progressDialog, SwipeRefreshLayout swipeRefreshLayout, boolean fromLiveBroadcast, Repository repository) {
        mFilterObject = new FilterFindFriendsObject();
        mUsersList = new ArrayList<>();

        mContext = context;
        mRecyclerView = recyclerView;
        this.progressDialog = progressDialog;
        mSwipeRefreshLayout = swipeRefreshLayout;
        this.fromLiveBroadcast = fromLiveBroadcast;
        mRepository = repository;

        mLayoutManager = new CustomLinearLayoutManager(context);
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setOnScrollListener(scrollListener);

        swipeRefreshLayout.setOnRefreshListener(swipeListener);

        initHandler();
        TrackUtils.userGuestTrackEvent(context,"Find friends");

        showNearbyUsersDialog();
    }

    public void onCreateOptionsMenu(Menu menu) {
        MenuItem searchItem = menu.findItem(R.id.action_search);
        mSearchView = (SearchView) MenuItemCompat.getActionView(searchItem);

        // Plain text input with word and sentence capitalisation enabled for typed names.
        mSearchView.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_WORDS | InputType.TYPE_TEXT_FLAG_CAP_SENTENCES);
        mSearchView.setOnQueryTextListener(onQueryTextListener);

        MenuItemCompat.setOnActionExpandListener(searchItem, onActionExpandListener);
        SearchViewFormatter formatter = new SearchViewFormatter();
        formatter.setSearchCloseIconResource(R.drawable.clear_search_field_icon);
        formatter.setSearchIconResource(R.drawable.edit_search_icon, true, true);
        formatter.setSearchHintColorResource(R.color.hint);
        formatter.setSearchTextColorResource(R.color.dark_text);
        formatter.setSearchBackGroundResource(R.color.white);
        formatter.setSearchHintText(mContext.getString(R.string.find_friends_hint));
        formatter.format(mSearchView);
    }

    private boolean checkLengthSearchedText(String text) {
        return text.length() >= MIN_LENGTH_INPUT_TEXT_FOR_QUERY;
    }

    private boolean isEmpty(String text) { return text.trim().equals(""); }

    private SearchView.OnQueryTextListener onQueryTextListener = new SearchView.OnQueryTextListener() {
        @Override
        public boolean onQueryTextSubmit(String query) {
            // Submitting triggers no search of its own; searching happens only through text
            // changes, and false leaves submit handling to the SearchView default.
            return false;
        }

        @Override
        public boolean onQueryTextChange(String newText) {
            // Each qualifying keystroke cancels the pending message and reposts it, so typing "ma"
            // then "mar" within 750 ms produces one search, for "mar", 750 ms after the last key.
            if(!isEmpty(mSearchView.getQuery().toString()) && checkLengthSearchedText(mSearchView.getQuery().toString())) {
                mHandler.removeMessages(MESSAGE_TEXT_CHANGED);
                mHandler.sendMessageDelayed(mHandler.obtainMessage(MESSAGE_TEXT_CHANGED, newText), DEFAULT_DELAY_QUERY);
            } else if(isEmpty(mSearchView.getQuery().toString())) {
                mUsersList.clear();
                loadUsers(null, true);
            }
            return true;
        }
    };

    /**
     * Static, so it holds no reference to the view model; it hides the notification counter in the
     * toolbar while search is expanded and restores it on collapse, via EventBus.
     */
    public static class OnExpandSearchViewListener implements MenuItemCompat.OnActionExpandListener {

        @Override
        public boolean onMenuItemActionExpand(MenuItem item) {
            showHideNotificationInToolbarIcon(false);
            return true;
        }

        @Override
        public boolean onMenuItemActionCollapse(MenuItem item) {
            showHideNotificationInToolbarIcon(true);
            return true;
        }

        private void showHideNotificationInToolbarIcon(boolean visible) {
            NotificationCountToolbarSetVisibleEvent event = new NotificationCountToolbarSetVisibleEvent();
            event.setVisible(visible);
            EventBus.getDefault().post(event);
        }
    }

    /**
     * The current filter travels as the "filter" extra so the filter screen can start from it; the
     * context must be an Activity for the result to come back.
     */
    public void filterOpen() {
        Intent intent = new Intent(mContext, FindFriendsFilterDialog.class);
        intent.putExtra("filter", mFilterObject);
        ((Activity) mContext).startActivityForResult(intent, REQ_CODE_FILTER);
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled or failed results leave the current filter and list untouched.
        if (resultCode != Activity.RESULT_OK) return;

        if (requestCode == REQ_CODE_FILTER && data != null && data.getExtras() != null) {
            FilterFindFriendsObject newFilter = (FilterFindFriendsObject) data.getSerializableExtra("filter");
            // A missing "apply" extra counts as true, so the list reloads unless the screen
            // explicitly sent apply=false with an unchanged filter.
            boolean apply = data.getBooleanExtra("apply", true);
            if (apply || !mFilterObject.equals(newFilter)) {
                mFilterObject = newFilter;
                mUsersList.clear();
                // Nearby mode ignores the search text; other modes keep the text currently in the
                // SearchView.
                if (mFilterObject.isNearby()) {
                    loadUsersNearby(true);
                } else {
                    loadUsers(mSearchView.getQuery().toString(), true);
                }
            }
        }
    }

    private void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(mSearchView.getWindowToken(), 0);
    }

    RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            // Only a downward scroll of more than 20 pixels hides the keyboard, so small jitters
            // do not dismiss it.
            if (dy > 20) {
                hideKeyboard();
            }

            int visibleItemCount = mLayoutManager.getChildCount();
            int totalItemCount = mLayoutManager.getItemCount();
            int firstVisibleItem = mLayoutManager.findFirstVisibleItemPosition();
            // With first visible 10, 5 visible children and 15 items, 10 + 5 >= 15, so the end has
            // been reached.
            boolean loadMore = (firstVisibleItem + visibleItemCount) >= totalItemCount;
            mScrollPosition = firstVisibleItem;
            // The flag is cleared before loading, so repeated scroll events while a page is in
            // flight do not request it twice; nearby results are not paged, so nearby mode makes
            // no request here.
            if (loadMore && totalItemCount > 0 && mTaskComplete) {
                mTaskComplete = false;
                if (mFilterObject == null || !mFilterObject.isNearby())
                    loadUsers(mSearchView.getQuery().toString(), true);
            }
        }
    };

    SwipeRefreshLayout.OnRefreshListener swipeListener = new SwipeRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefresh() {
            // Resets scroll and list so the reload starts from offset zero.
            mLayoutManager.scrollToPosition(0);
            mRecyclerView.removeAllViews();
            mUsersList.clear();
            if (mFilterObject != null && mFilterObject.isNearby()) {
                loadUsersNearby(true);
            } else {
                // Refresh is only enabled when there is no query, so it reloads without text and
                // uses the swipe spinner instead of the progress overlay.
                loadUsers(null, false);
            }
        }
    };

    private void initHandler() {
        // The callback rereads the SearchView rather than the message payload, so it searches
        // whatever text is present when the delay expires.
        mHandler = new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                if (checkLengthSearchedText(mSearchView.getQuery().toString())) {
                    mUsersList.clear();
                    loadUsers(mSearchView.getQuery().toString(), true);
                } else if(isEmpty(mSearchView.getQuery().toString())) {
                    mUsersList.clear();
                    loadUsers(null, true);
                }
                return true;
            }
        });
    }

    /**
     * Loads nearby users for the filter's coordinates, appends them to the list and rebuilds the
     * adapter; it also updates the filter icon state before the request.
     */
    private void loadUsersNearby(boolean showProgress) {
        if (showProgress) {
            showProgress();
        }

        updateFilterIcon();

        mTaskComplete = false;
        mRepository.getNearbyUserList(mFilterObject.getLatitude(), mFilterObject.getLongitude(),
                new IUserListCallback() {
                    @Override
                    public void success(List<UserObject> userList) {
                        hideProgress();
                        if (userList.size() > 0) {
                            mUsersList.addAll(userList);

                            // The whole accumulated list is re-sorted ascending by getOnline after
                            // each append.
                            Collections.sort(mUsersList, new OnlineUsersComparator());

                            fillListByValue();
                        } else {
                            // An empty response rebuilds the adapter without setting
                            // mTaskComplete, so paging stays off until another load succeeds.
                            reloadAdapter();
                        }
                        checkVisibleNotDataImage();
                    }

                    @Override
                    public void error(String errorMsg) {
                        hideProgress();
                        mTaskComplete = true;
                        MessageDisplay.snackbar(progressDialog).error(errorMsg, MessageDisplay.Length.LONG);
                    }
                });
    }

    /**
     * Orders users ascending by their getOnline value: 0 before 1, equal values compare as 0.
     */
    private final class OnlineUsersComparator implements Comparator<UserObject> {

        @Override
        public int compare(UserObject lhs, UserObject rhs) {
            return lhs.getOnline() > rhs.getOnline() ? 1 : (lhs.getOnline() < rhs.getOnline() ? -1 : 0);
        }

        @Override
        public boolean equals(Object object) {
            return false;
        }
    }

    /**
     * Requests the page starting at the current list size, so a fresh search needs the list
     * cleared first; blank text is treated as no query.
     */
    public void loadUsers(final String textSearch, boolean showProgress) {
        if (showProgress) {
            showProgress();
        }
        mTaskComplete = false;

        String mText = textSearch;
        if (mText != null && mText.trim().equals(""))
            mText = null;

        // Pull-to-refresh is allowed only for the unqueried list, because refresh reloads with
        // null text.
        if (mText == null) {
            enableSwipeToRefreshView(true);
        } else
            enableSwipeToRefreshView(false);

        fillLocationValue();
        updateFilterIcon();

        // blank queries are sent and tracked as no query
        final String finalTextSearch = mText;
        // Null location ids, district -1 and status "anybody" represent unset filter fields;
        // mUsersList.size() is the offset.
        mRepository.searchUsers(curCountryId, curRegionId, curCityId, getDistrictValue(), getStatusValue(), mFilterObject.getEko(), null,
                finalTextSearch, mUsersList.size(), null, new IFindUserObject() {
                    @Override
                    public void result(List<UserObject> usersList) {
                    }

                    @Override
                    public void result(List<UserObject> usersList, int users_online) {
                        hideProgress();
                        mUsersOnline = users_online;
                        // An empty page leaves mTaskComplete false, which stops further paging
                        // after the last page of results.
                        if (usersList.size() > 0) {
                            mUsersList.addAll(usersList);
                            fillListByValue();
                        } else {
                            reloadAdapter();
                        }
                        checkVisibleNotDataImage();

                        // Search tracking fires only for real queries, not for the unfiltered
                        // list.
                        if(finalTextSearch != null) {
                            TrackUtils.trackSearch(mContext, finalTextSearch);
                            StatTracker.trackScreen(mContext, mContext.getString(R.string.screen_search_result));
                        }
                    }

                    @Override
                    public void error(String errorMsg) {
                        hideProgress();
                        mTaskComplete = true;
                        MessageDisplay.snackbar(progressDialog).error(errorMsg, MessageDisplay.Length.LONG);
                    }
                });
    }

    /**
     * Posts an event marking the filter as active unless every field still holds its default: no
     * location, status 0, no district, not my city, eko -1, age 0, not nearby.
     */
    private void updateFilterIcon() {
        FindFriendsFilterEnabledEvent event = new FindFriendsFilterEnabledEvent();
        event.setEnabled(true);

        if (mFilterObject.getLocation() == null && mFilterObject.getStatusId() == 0 &&
                mFilterObject.getDistrict() == null && !mFilterObject.isMyCity() &&
                mFilterObject.getEko() == -1 && mFilterObject.getUserAge() == 0 && !mFilterObject.isNearby()) {
            event.setEnabled(false);
        }

        EventBus.getDefault().post(event);
    }

    /**
     * "My city" takes precedence over an explicit location, using the current user's ids; with
     * neither, all three ids are null.
     */
    private void fillLocationValue() {
        if (mFilterObject.isMyCity()) {
            curCityId = String.valueOf(Config.getCurrentUser(mContext).getCityId());
            curCountryId = String.valueOf(Config.getCurrentUser(mContext).getCountryId());
            curRegionId = String.valueOf(Config.getCurrentUser(mContext).getRegionId());
        } else if (mFilterObject.getLocation() != null) {
            curCityId = String.valueOf(mFilterObject.getLocation().getCityId());
            curCountryId = String.valueOf(mFilterObject.getLocation().getCountryId());
            curRegionId = String.valueOf(mFilterObject.getLocation().getRegionId());
        } else {
            curCityId = null;
            curCountryId = null;
            curRegionId = null;
        }
    }

    /**
     * -1 stands for no district selected.
     */
    private int getDistrictValue() {
        return (mFilterObject.getDistrict() != null) ? mFilterObject.getDistrict().getId() : -1;
    }

    /**
     * Maps the filter's numeric status to the server value; ids 1 and 2 both send "planning", and
     * 0 or any unknown id sends "anybody".
     */
    private String getStatusValue() {
        String status;
        switch (mFilterObject.getStatusId()) {
            case 0:
                status = "anybody";
                break;
            case 1:
                status = "planning";
                break;
            case 2:
                status = "planning";
                break;
            case 3:
                status = "pregnant";
                break;
            case 4:
                status = "mother";
                break;
            default:
                status = "anybody";
                break;
        }

        return status;
    }

    /**
     * Rebuilding the adapter resets the view to the top, so the saved position is restored
     * afterwards; only then is the next page allowed.
     */
    private void fillListByValue() {
        reloadAdapter();
        mLayoutManager.scrollToPosition(mScrollPosition);
        mTaskComplete = true;
    }

    /**
     * A new adapter is built over the shared list each time, passing the latest online count; the
     * online-count header is hidden when opened from a live broadcast.
     */
    private void reloadAdapter() {
        mUsersAdapter = new UsersAdapter(mContext, mUsersList, mUsersOnline, true);
        mUsersAdapter.setHeaderShowOnlineCountText(!fromLiveBroadcast);
        mRecyclerView.setAdapter(mUsersAdapter);
    }

    private void checkVisibleNotDataImage() {
        // The context must be an AbstractActivity, which shows or hides the empty-state message.
        if (mUsersList.size() <= 0) {
            ((AbstractActivity) mContext).showNoData(mContext.getString(R.string.nothing_filter_settings));
        } else {
            ((AbstractActivity) mContext).hideNoData();
        }
    }

    private void enableSwipeToRefreshView(boolean enable) {
        mSwipeRefreshLayout.setEnabled(enable);
    }

    private void showProgress() {
        Animation animation = AnimationUtils.loadAnimation(mContext, R.anim.slide_up_bottom);
        progressDialog.startAnimation(animation);
        progressDialog.setVisibility(View.VISIBLE);
    }

    /**
     * The overlay is animated away only if visible, but the swipe spinner is always stopped, since
     * a load may have started from either.
     */
    private void hideProgress() {
        if (progressDialog.getVisibility() == View.VISIBLE) {
            Animation animation = AnimationUtils.loadAnimation(mContext, R.anim.slide_down_bottom);
            progressDialog.startAnimation(animation);
            progressDialog.setVisibility(View.GONE);
        }
        mSwipeRefreshLayout.setRefreshing(false);
    }

    /**
     * The info dialog appears only while the stored first-launch flag is false.
     */
    private void showNearbyUsersDialog() {
        if (!Preference.takeFlagFirstFindFriendsLaunch(mContext)) {
            Alerts.showNearbyUsersInfoDialog(mContext, this);
        }
    }

    /**
     * Saving the flag as true keeps the dialog from appearing on later launches.
     */
    @Override
    public void onResult() {
        Preference.saveFlagFirstFindFriendsLaunch(true, mContext);
    }
}
