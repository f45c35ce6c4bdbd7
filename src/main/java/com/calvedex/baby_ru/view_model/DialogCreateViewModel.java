/*
 * Drives a friend picker: it loads the current user's friends page by page from the repository
 * into a list shared with the RecyclerView adapter, and narrows them by the text typed into a
 * toolbar SearchView. Each text change empties the list, resets the paging cursor and bumps a
 * query version, then schedules a delayed Handler message that reruns the load with whatever text
 * is present when the delay expires. Clearing the field reloads the unfiltered list at once.
 * Scrolling to the end requests the next page with the last loaded id as cursor, gated by a flag
 * that stays false while a request is in flight. The Handler and scroll listener read mSearchView,
 * which onCreateOptionsMenu sets.
 */
package com.calvedex.baby_ru.view_model;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import androidx.core.view.MenuItemCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.appcompat.widget.SearchView;
import android.text.InputType;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.calvedex.baby_ru.R;
import com.calvedex.baby_ru.adapters.FriendsChooseForDialogAdapter;
import com.calvedex.baby_ru.analytics.StatTracker;
import com.calvedex.baby_ru.analytics.TrackUtils;
import com.calvedex.baby_ru.app.Config;
import com.calvedex.baby_ru.events.NotificationCountToolbarSetVisibleEvent;
import org.alrirex.model.UserObject;
import com.calvedex.baby_ru.server.Repository;
import com.calvedex.baby_ru.server.interfaces.IUserObject;
import com.calvedex.baby_ru.util.CustomLinearLayoutManager;
import com.calvedex.baby_ru.util.MessageDisplay;
import com.calvedex.baby_ru.util.SearchViewFormatter;
import com.calvedex.baby_ru.view.activity.ActivityPageMain;
import com.calvedex.baby_ru.view.utils.DeepLinkHelper;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class DialogCreateViewModel implements View.OnClickListener {
    private Context mContext;
    private final Repository mRepository;

    private final TextView mNoDataTextView;
    private TextView mFindFriendsText;
    private RecyclerView mFriendsList;
    private RelativeLayout progressDialog;
    private RelativeLayout mNotDataLay;


    /**
     * Queries shorter than this are never sent, so a single non-blank character leaves the list
     * empty until more is typed.
     */
    private final int MIN_LENGTH_INPUT_TEXT_FOR_QUERY = 2;
    /**
     * Message code of the delayed search, so a pending search can be cancelled with
     * removeMessages.
     */
    private final int MESSAGE_TEXT_CHANGED = 101;
    /**
     * Delay in milliseconds; a search runs only after typing has paused this long.
     */
    private final int DEFAULT_DELAY_QUERY = 750;
    private Handler mHandler;
    private SearchView mSearchView;
    private FriendsChooseForDialogAdapter adapter;
    /**
     * Shared by reference with the adapter; it is changed in place and then announced with
     * notifyDataSetChanged.
     */
    private ArrayList<UserObject> mItems = new ArrayList<>();
    /**
     * Paging cursor: 0 asks for the first page, otherwise it holds the id of the last loaded user.
     */
    private long mLastId = 0;
    private CustomLinearLayoutManager mLayoutManager;
    /**
     * First visible row from the latest scroll, restored after each page is appended.
     */
    private int mScrollPosition = 0;
    /**
     * False from the start of a request until its result or error arrives; the scroll listener
     * loads another page only when it is true, which prevents duplicate page requests.
     */
    private boolean mTaskComplete = false;
    /**
     * Incremented on every text change; each request captures it and drops its reply if it has
     * changed, so a slow reply for old text cannot fill the list for new text.
     */
    private int mQueryVersion = 0;

    public DialogCreateViewModel(Context mContext, TextView mFindFriendsText,
                                 RelativeLayout mNotDataLay, TextView mNoDataTextView,
                                 RecyclerView mFriendsList, RelativeLayout progressDialog,
                                 Repository mRepository) {
        this.mContext = mContext;
        this.mFindFriendsText = mFindFriendsText;
        this.mNotDataLay = mNotDataLay;
        this.mNoDataTextView = mNoDataTextView;
        this.mFriendsList = mFriendsList;
        this.progressDialog = progressDialog;
        this.mRepository = mRepository;

        mLayoutManager = new CustomLinearLayoutManager(mContext);
        mFriendsList.setLayoutManager(mLayoutManager);
        adapter = new FriendsChooseForDialogAdapter(mContext, mItems);
        mFriendsList.setAdapter(adapter);
        mFriendsList.setOnScrollListener(scrollListener);

        mFindFriendsText.setOnClickListener(this);

        initHandler();
        // Loads the first unfiltered page right away, before any search text exists.
        getFriends(null);
    }


    private void initHandler() {
        // The message's text payload is ignored and the query is reread, so the search uses the
        // text present when the delay ends.
        mHandler = new Handler(msg -> {
            mItems.clear();
            //check than our search text length more than 1 character
            if (checkLengthSearchedText(mSearchView.getQuery().toString())) {
                getFriends(mSearchView.getQuery().toString());
            }
            else {
                if (isEmpty(mSearchView.getQuery().toString())) {
                    getFriends(null);
                }
            }
            return true;
        });
    }

    /**
     * Expects a menu containing R.id.action_search; the SearchView found there is what later
     * searches and scroll loads read.
     */
    public void onCreateOptionsMenu(Menu menu) {
        MenuItem searchItem = menu.findItem(R.id.action_search);

        mSearchView = (SearchView) MenuItemCompat.getActionView(searchItem);
        // The text class with both capitalisation flags.
        mSearchView.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_SENTENCES | InputType.TYPE_TEXT_FLAG_CAP_WORDS);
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


    /**
     * Returning true from both callbacks lets the item expand and collapse; the toolbar
     * notification counter is hidden while search is open.
     */
    MenuItemCompat.OnActionExpandListener onActionExpandListener = new MenuItemCompat.OnActionExpandListener() {
        @Override
        public boolean onMenuItemActionCollapse(MenuItem item) {
            showHideNotificationInToolbarIcon(true);
            return true;
        }

        @Override
        public boolean onMenuItemActionExpand(MenuItem item) {
            showHideNotificationInToolbarIcon(false);
            return true;
        }
    };  //end onActionExpandListener


    private void showHideNotificationInToolbarIcon(boolean show) {
        NotificationCountToolbarSetVisibleEvent event = new NotificationCountToolbarSetVisibleEvent();
        event.setVisible(show);
        EventBus.getDefault().post(event);
    }

    /**
     * Trims first, so whitespace-only text such as "  " counts as empty and reloads the unfiltered
     * list.
     */
    private boolean isEmpty(final String text) {
        return text.trim().equals("");
    }

    /**
     * Uses the untrimmed length, so " a" has length 2 and is searched.
     */
    private boolean checkLengthSearchedText(String text) {
        if (text.length()>= MIN_LENGTH_INPUT_TEXT_FOR_QUERY) return true;
        else return false;
    }


    private SearchView.OnQueryTextListener onQueryTextListener = new SearchView.OnQueryTextListener() {
        @Override
        public boolean onQueryTextSubmit(String s) {
            // Returning false leaves submit to SearchView's default handling; searches are driven
            // only by text changes.
            return false;
        }

        @Override
        public boolean onQueryTextChange(String s) {
            // Done before any check, so even a one-character query empties the list and restarts
            // paging from 0.
            mItems.clear();
            adapter.notifyDataSetChanged();
            mLastId = 0;
            mQueryVersion++;
            //check than our search field is not empty
            if (!isEmpty(mSearchView.getQuery().toString())) {
                //check than our search text length more than 1 character
                if (checkLengthSearchedText(mSearchView.getQuery().toString())) {
                    // Removing the pending message first restarts the 750 ms wait on every
                    // keystroke; typing "anna" quickly sends a single request, for "anna".
                    mHandler.removeMessages(MESSAGE_TEXT_CHANGED);
                    mHandler.sendMessageDelayed(mHandler.obtainMessage(MESSAGE_TEXT_CHANGED, s), DEFAULT_DELAY_QUERY);
                }
            }else {
                // Cancels any pending search so it cannot refill the list after the unfiltered
                // reload.
                mHandler.removeMessages(MESSAGE_TEXT_CHANGED);
                getFriends(null);
            }
            return true;
        }
    };

    RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            int visibleItemCount = mLayoutManager.getChildCount();
            int totalItemCount = mLayoutManager.getItemCount();
            int pastVisibleItems = mLayoutManager.findFirstVisibleItemPosition();

            // True once the last row is on screen, e.g. first visible 15 plus 5 visible rows
            // against 20 items gives 20 >= 20.
            boolean loadMore = pastVisibleItems + visibleItemCount >= totalItemCount;
            mScrollPosition = pastVisibleItems;

            if (loadMore) {
                if (totalItemCount > 0) {
                    if (mTaskComplete) {
                        // Cleared here so further scroll events before the request starts cannot
                        // launch a second load.
                        mTaskComplete = false;
                        //the last loaded user id is the paging param
                        mLastId = mItems.get(mItems.size() - 1).getId();
                        // A blank query passes null so paging continues the unfiltered list.
                        getFriends(isEmpty(mSearchView.getQuery().toString()) ? null : mSearchView.getQuery().toString());
                    }
                }
            }
        }

        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
        }
    };


    private void getFriends(final String text) {
        showProgress();
        // Captured before the call so the callback can tell whether the text changed while it
        // waited.
        final int version = mQueryVersion;
        mTaskComplete = false;
        // Passes the literal "all", the current user's id, the cursor and the text; null text
        // means no filter.
        mRepository.getFriendsList(
                "all",
                Config.getCurrentUser(mContext).getId(),
                mLastId,
                text,
               new IUserObject() {

                    @Override
                    public void result(List<UserObject> list) {
                        // Set even for a stale reply, so paging is not left blocked.
                        mTaskComplete = true;
                        hideProgress();
                        if (version != mQueryVersion) return;
                        if (list.size() > 0) {
                            mItems.addAll(list);
                            // Brings back the row the user was at after the list grows.
                            mLayoutManager.scrollToPosition(mScrollPosition);
                        }

                        adapter.notifyDataSetChanged();
                        //if user list is empty, we show No Data layout
                        checkVisibleNotDataImage(text);

                        // Only searches are tracked; unfiltered loads pass null and skip this.
                        if (text != null) {
                            TrackUtils.trackSearch(mContext, text);
                            StatTracker.trackScreen(mContext, R.string.screen_search_result);
                        }
                    }

                   @Override
                   public void single_result(UserObject object) {

                   }

                   @Override
                    public void error(String error, int code) {
                        // Marking complete lets the next scroll to the end retry the same page.
                        mTaskComplete = true;
                        hideProgress();
                        MessageDisplay.snackbar(progressDialog)
                                .error(error);
                    }
                });
    }

    /**
     * Empty after a search shows the no-results text and hides the find-friends link; empty
     * without a query shows the no-friends text with the link visible.
     */
    private void checkVisibleNotDataImage(String query) {
        if (mItems.isEmpty()) {
            mNotDataLay.setVisibility(View.VISIBLE);
            if (query != null) {
                mNoDataTextView.setText(R.string.nothing_search);
                mFindFriendsText.setVisibility(View.GONE);
            }
            else {
                mNoDataTextView.setText(R.string.nothing_profile_friends);
                mFindFriendsText.setVisibility(View.VISIBLE);
            }
        }
        else mNotDataLay.setVisibility(View.GONE);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.text_find_friends:
                // Opens the main page on the friends deep link so the user can look for friends.
                ActivityPageMain.start(mContext, DeepLinkHelper.getLinkFriends());
                break;
        }
    }

    /**
     * Plays the slide-up animation on every call, even when already visible.
     */
    public void showProgress() {
        Animation slideUp = AnimationUtils.loadAnimation(mContext, R.anim.slide_up_bottom);
        progressDialog.startAnimation(slideUp);
        progressDialog.setVisibility(View.VISIBLE);
    }

    public void hideProgress() {
        // The visibility check makes repeated hides do nothing, since both reply paths call it.
        if (progressDialog.getVisibility() == View.VISIBLE) {
            Animation slideDown = AnimationUtils.loadAnimation(mContext, R.anim.slide_down_bottom);
            progressDialog.startAnimation(slideDown);
            progressDialog.setVisibility(View.GONE);
        }
    }



}
