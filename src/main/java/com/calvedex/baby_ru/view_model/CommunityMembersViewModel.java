/*
 * Drives a paged search of community members. Each call to Repository.searchUsers passes the
 * current size of mUserList as its offset, appends the returned page to that list, and rebuilds
 * the RecyclerView adapter. Typing is debounced through a Handler message delayed by 750 ms, while
 * clearing the field reloads at once without a term. Scrolling to the end requests the next page
 * while mTaskComplete is true, and mRequestId makes callbacks from superseded requests do nothing.
 * Filter settings come back from FindFriendsFilterDialog through onActivityResult, which the host
 * must forward; the context must be both an Activity and an AbstractActivityNoMenu.
 */
package com.calvedex.baby_ru.view_model;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.calvedex.baby_ru.AbstractActivityNoMenu;
import com.calvedex.baby_ru.R;
import com.calvedex.baby_ru.adapters.UsersAdapter;
import com.calvedex.baby_ru.app.Config;
import com.calvedex.baby_ru.events.LiveBroadcastFilterEnabledEvent;
import com.calvedex.baby_ru.model.FilterFindFriendsObject;
import com.calvedex.baby_ru.server.Repository;
import com.calvedex.baby_ru.server.interfaces.IFindUserObject;
import com.calvedex.baby_ru.util.CustomLinearLayoutManager;
import com.calvedex.baby_ru.util.MessageDisplay;
import com.calvedex.baby_ru.util.Utils;
import com.calvedex.baby_ru.view.FindFriendsFilterDialog;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

import org.alrirex.model.UserObject;

public class CommunityMembersViewModel {

    /**
     * Links the startActivityForResult call in filterAction to the check in onActivityResult.
     */
    private final int REQ_CODE_FILTER = 570;
    private Context mContext;
    private UsersAdapter mUsersAdapter;
    private RelativeLayout progressDialog;
    private EditText mSearchEdit;
    private RecyclerView mRecyclerView;

    /**
     * The threshold passed to Utils.checkLengthSearchedText before a search term is sent.
     */
    private final int MIN_LENGTH_INPUT_TEXT_FOR_QUERY = 4;
    private final int MESSAGE_TEXT_CHANGED = 101;
    private Handler mHandler;

    /**
     * Each qualifying keystroke removes the pending message and posts a new one, so only the text
     * present 750 ms after the last change is searched.
     */
    private final int DEFAULT_DELAY_QUERY = 750;

    /**
     * The size of this list is the offset for the next request, so it must be cleared before any
     * search that should start again at offset 0.
     */
    private ArrayList<UserObject> mUserList = new ArrayList<>();

    /**
     * Recomputed by fillLocationValue on every load; null means no location constraint is sent.
     */
    private String curCountryId;
    private String curRegionId;
    private String curCityId;

    private CustomLinearLayoutManager mLayoutManager;
    /**
     * Gates paging. It is false while a request is in flight, and set true after a non-empty page
     * or an error. An empty page leaves it false, so further scrolling stops requesting pages.
     */
    private boolean mTaskComplete = false;
    /**
     * The last first-visible position, restored after the adapter is rebuilt so that appending a
     * page does not jump the list to the top.
     */
    private int mScrollPosition = 0;

    private FilterFindFriendsObject mFilterObject = new FilterFindFriendsObject();
    private long mCommunityId;
    private final Repository mRepository;
    /**
     * The term of the latest load, reused when scrolling loads the next page.
     */
    private String mSearchedText;
    /**
     * Incremented on every load; each callback compares it with the id it captured and ignores
     * itself if a newer load has started.
     */
    private int mRequestId = 0;

    public CommunityMembersViewModel(Context context,
                               RelativeLayout progressDialog,
                               RecyclerView recyclerView,
                               EditText searchEdit,
                               long communityId,
                               Repository repository) {

        this.mCommunityId = communityId;
        this.mContext = context;
        this.progressDialog = progressDialog;
        this.mSearchEdit = searchEdit;
        this.mRecyclerView = recyclerView;
        this.mRepository = repository;

        mLayoutManager = new CustomLinearLayoutManager(mContext);
        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.setOnScrollListener(scrollListener);

        loadUsers(null);
        // The handler must exist before the watcher is attached, because onTextChanged posts to
        // it.
        initHandler();
        setTextChangedListener();
    }

    private void initHandler() {
        mHandler = new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                // The list is cleared so the new search starts again at offset 0.
                // The text is checked again because it may have changed during the delay.
                if (Utils.checkLengthSearchedText(mSearchEdit, MIN_LENGTH_INPUT_TEXT_FOR_QUERY)) {
                    mUserList.clear();
                    loadUsers(mSearchEdit.getText().toString());
                } else if (Utils.isEmpty(mSearchEdit)) {
                    mUserList.clear();
                    loadUsers(null);
                }
                return true;
            }
        });
    }

    private void setTextChangedListener() {

        mSearchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // Long enough text is debounced, empty text reloads immediately, and short
                // non-empty text is ignored.
                if (!Utils.isEmpty(mSearchEdit) && Utils.checkLengthSearchedText(mSearchEdit, MIN_LENGTH_INPUT_TEXT_FOR_QUERY)) {
                    mHandler.removeMessages(MESSAGE_TEXT_CHANGED);
                    mHandler.sendMessageDelayed(mHandler.obtainMessage(MESSAGE_TEXT_CHANGED, s), DEFAULT_DELAY_QUERY);
                } else if (Utils.isEmpty(mSearchEdit)) {
                    mUserList.clear();
                    loadUsers(null);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    /**
     * Hands the current filter to the dialog so it can start from the existing settings.
     */
    public void filterAction() {
        Intent intent = new Intent(mContext, FindFriendsFilterDialog.class);
        intent.putExtra("filter", mFilterObject);
        ((Activity) mContext).startActivityForResult(intent, REQ_CODE_FILTER);
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK && requestCode == REQ_CODE_FILTER) {
            if (data != null && data.getExtras() != null) {
                // The dialog's "filter" extra replaces the whole filter object.
                mFilterObject = (FilterFindFriendsObject) data.getSerializableExtra("filter");
            }

            mUserList.clear();
            mRecyclerView.setAdapter(null);
            // Setting empty text lets the watcher's empty branch start a fresh load with the new
            // filter, after the list and adapter are cleared.
            mSearchEdit.setText("");
        }
    }

    public void loadUsers(String searchedText) {
        showProgress();
        updateFilterIcon();
        fillLocationValue();

        // Blank input is treated as no term; for example, "  " becomes null.
        if (searchedText != null && searchedText.trim().equals("")) {
            searchedText = null;
        }

        mSearchedText = searchedText;
        // Captured in a final local so the callbacks can check whether they are stale.
        final int requestId = ++mRequestId;
        mTaskComplete = false;
        mRepository.searchUsers(curCountryId, curRegionId, curCityId, getDistrictValue(), getStatusValue(),
                mFilterObject.getEko(), null, searchedText, mUserList.size(), mCommunityId, new IFindUserObject() {
                    // Only the overload that takes countRecords updates the list; this one does
                    // nothing, and countRecords itself is not read.
                    @Override
                    public void result(List<UserObject> users) {
                    }

                    @Override
                    public void result(List<UserObject> users, int countRecords) {

                        if (requestId != mRequestId) {
                            return;
                        }

                        hideProgress();

                        // A non-empty page is appended and the adapter rebuilt. An empty page only
                        // refreshes the existing adapter, so mTaskComplete stays false.
                        if (users.size() > 0) {
                            mUserList.addAll(users);
                            fillListByValue();
                        } else if (mUsersAdapter != null) {
                            mUsersAdapter.notifyDataSetChanged();
                        }

                        checkVisibleNotDataImage();
                    }

                    @Override
                    public void error(String error) {

                        if (requestId != mRequestId) {
                            return;
                        }

                        hideProgress();
                        // Set back to true so that a later scroll can retry after the error
                        // dialog.
                        mTaskComplete = true;

                        MessageDisplay.dialog(mContext).error(error);
                    }
                });
    }

    /**
     * The user's own city takes priority over a chosen location; with neither, all three ids
     * become null.
     */
    private void fillLocationValue() {
        if (mFilterObject.isMyCity()) {
            curCityId = String.valueOf(Config.getCurrentUser().getCityId());
            curCountryId = String.valueOf(Config.getCurrentUser().getCountryId());
            curRegionId = String.valueOf(Config.getCurrentUser().getRegionId());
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
     * Posts enabled=false only when every filter field is at its unset value: null location and
     * district, status 0, eko -1, age 0, and not my city. It is posted on every load.
     */
    private void updateFilterIcon() {
        LiveBroadcastFilterEnabledEvent event = new LiveBroadcastFilterEnabledEvent();

        event.setEnabled(true);
        if (mFilterObject.getLocation() == null &&
                mFilterObject.getStatusId() == 0 &&
                mFilterObject.getDistrict() == null &&
                mFilterObject.getEko() == -1 &&
                mFilterObject.getUserAge() == 0 &&
                !mFilterObject.isMyCity()) {
            event.setEnabled(false);
        }

        EventBus.getDefault().post(event);
    }

    /**
     * Returns -1 when no district is chosen.
     */
    private long getDistrictValue() {
        long value = -1;
        if (mFilterObject.getDistrict() != null) {
            value = mFilterObject.getDistrict().getId();
        }

        return value;
    }

    /**
     * Status ids 1 and 2 both send "planning"; 0 and unknown ids send "anybody". For example,
     * statusId 3 sends "pregnant".
     */
    private String getStatusValue() {
        String statusValue;

        switch (mFilterObject.getStatusId()) {
            case 0:
                statusValue = "anybody";
                break;
            case 1:
            case 2:
                statusValue = "planning";
                break;
            case 3:
                statusValue = "pregnant";
                break;
            case 4:
                statusValue = "mother";
                break;
            default:
                statusValue = "anybody";
                break;
        }

        return statusValue;
    }

    /**
     * A new adapter is built for every page, so the scroll position has to be restored afterwards.
     */
    private void fillListByValue() {
        reloadAdapter();
        mLayoutManager.scrollToPosition(mScrollPosition);
        mTaskComplete = true;
    }

    private void reloadAdapter() {
        mUsersAdapter = new UsersAdapter(mContext, mUserList, false);
        mRecyclerView.setAdapter(mUsersAdapter);
    }

    /**
     * Shows the empty-state message only when the accumulated list has no users.
     */
    private void checkVisibleNotDataImage() {
        if (mUserList.size() <= 0) {
            ((AbstractActivityNoMenu) mContext).showNoData(mContext.getString(R.string.nothing_filter_settings));
        } else {
            ((AbstractActivityNoMenu) mContext).hideNoData();
        }
    }

    /**
     * Slides the progress panel in from the bottom and makes it visible.
     */
    public void showProgress() {
        Animation slideUp = AnimationUtils.loadAnimation(mContext, R.anim.slide_up_bottom);
        progressDialog.startAnimation(slideUp);
        progressDialog.setVisibility(View.VISIBLE);
    }

    /**
     * Slides the progress panel out and removes it from the layout.
     */
    public void hideProgress() {
        Animation slideDown = AnimationUtils.loadAnimation(mContext, R.anim.slide_down_bottom);
        progressDialog.startAnimation(slideDown);
        progressDialog.setVisibility(View.GONE);
    }

    /**
     * A field initializer, so it is already set when the constructor registers it.
     */
    RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);

            int visibleItemCount = mLayoutManager.getChildCount();
            int totalItemCount = mLayoutManager.getItemCount();
            int firstVisibleItem = mLayoutManager.findFirstVisibleItemPosition();

            mScrollPosition = firstVisibleItem;

            // For example, with 15 as the first visible item, 6 visible and 21 in total, 21 >= 21
            // triggers a load. The flag is cleared first so that repeated scroll events do not
            // fire duplicate requests.
            if ((firstVisibleItem + visibleItemCount >= totalItemCount) && totalItemCount > 0 && mTaskComplete) {
                mTaskComplete = false;
                loadUsers(mSearchedText);
            }
        }

        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
        }
    };
}
