/*
 * Backs a screen for inviting friends to read a post. It pages the current user's friends into a
 * RecyclerView, tracks which friends are checked, and sends the invitation through the repository
 * with a type chosen in a selection dialog. Pages are keyed by mLastId, the id of the last loaded
 * friend, and the scroll listener keeps asking until an empty page sets mAllFriendsLoaded.
 * Check-box changes from the adapter fill mIdsFriends. The send menu item, supplied later through
 * setSendMenuItem, is shown or hidden from the list, the selected type and the selection. A
 * successful send closes the screen.
 */
package com.calvedex.baby_ru.view_model;

import android.app.Activity;
import android.content.Context;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calvedex.baby_ru.R;
import com.calvedex.baby_ru.adapters.FriendsInviteToReadAdapter;
import com.calvedex.baby_ru.analytics.StatTracker;
import com.calvedex.baby_ru.app.Config;
import com.calvedex.baby_ru.events.EventNavigation;
import com.calvedex.baby_ru.events.InvitationSentEvent;
import com.calvedex.baby_ru.server.Repository;
import com.calvedex.baby_ru.server.interfaces.IBooleanObject;
import com.calvedex.baby_ru.server.interfaces.IUserObject;
import com.calvedex.baby_ru.util.Alerts;
import com.calvedex.baby_ru.util.CustomLinearLayoutManager;
import com.calvedex.baby_ru.util.MessageDisplay;
import com.calvedex.baby_ru.navigation_drawer.NavigationItem;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.alrirex.model.UserObject;

public class InviteFriendsToReadViewModel implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {
    /**
     * Type strings sent to the server. getType maps a dialog position to one of these, but not by
     * the same index.
     */
    public final String[] InviteFriendsReadPostTypes = {"best", "city", "custom", "all"};
    /**
     * Index into typesArray. It starts at 0, which getType maps to "all".
     */
    private int curTypePosition;
    private Context mContext;
    private TextView mTypeText;
    private TextView mFindFriendsText;
    private RelativeLayout mNotDataLay;
    private RecyclerView mFriendsList;
    private RelativeLayout progressDialog;
    private FriendsInviteToReadAdapter adapter;
    /**
     * Labels shown in the dialog, loaded from resources. The dialog returns a label, and its index
     * becomes curTypePosition.
     */
    private String[] typesArray;
    private MenuItem mSendMenuItem;
    private CustomLinearLayoutManager mLayoutManager;
    private ArrayList<UserObject> mItems = new ArrayList<>();
    /**
     * Ids of checked friends, stored as strings. onCheckedChanged keeps this list free of
     * duplicates.
     */
    private ArrayList<String> mIdsFriends = new ArrayList<>();
    private int mScrollPosition = 0;
    /**
     * Cursor for getFriendsList: 0 for the first page, then the id of the last loaded friend.
     */
    private long mLastId = 0;
    private boolean mTaskComplete = false;
    /**
     * Set when a page comes back empty, which stops scroll paging. It is reset when position 3 is
     * chosen again.
     */
    private boolean mAllFriendsLoaded;
    private long mPostId;
    private final Repository mRepository;
    RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(RecyclerView recyclerView,
                               int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);

            int visibleItemCount = mLayoutManager.getChildCount();
            int totalItemCount = mLayoutManager.getItemCount();
            int pastVisibleItems = mLayoutManager.findFirstVisibleItemPosition();
            boolean loadMore = ((pastVisibleItems + visibleItemCount) >= totalItemCount);
            mScrollPosition = pastVisibleItems;

            if (loadMore) {
                // Needs items in the list, no pending request and more friends to fetch. The last
                // item's id becomes the cursor; for example, a last friend with id 5120 makes the
                // next request pass 5120.
                if (totalItemCount > 0 && mTaskComplete && !mAllFriendsLoaded) {
                    mTaskComplete = false;
                    UserObject lastObj = mItems.get(mItems.size() - 1);
                    mLastId = lastObj.getId();
                    getFriends();
                }
            }
        }

        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
        }
    };

    public InviteFriendsToReadViewModel(Context context, TextView typeTextView, TextView findFriendsText, RelativeLayout notDataLay,
                                        RecyclerView friendsList,
                                        RelativeLayout progressDialog, long postId, Repository repository) {
        mContext = context;
        mTypeText = typeTextView;
        mFindFriendsText = findFriendsText;
        mNotDataLay = notDataLay;
        mFriendsList = friendsList;
        this.progressDialog = progressDialog;
        mPostId = postId;
        mRepository = repository;

        typesArray = mContext.getResources().getStringArray(R.array.type_invite_friends_to_read);
        mLayoutManager = new CustomLinearLayoutManager(mContext);
        adapter = new FriendsInviteToReadAdapter(mContext, mItems, this);
        mFriendsList.setLayoutManager(mLayoutManager);
        mFriendsList.setAdapter(adapter);
        // This setter keeps a single listener, replacing any earlier one on the view.
        mFriendsList.setOnScrollListener(scrollListener);

        mTypeText.setOnClickListener(this);
        mFindFriendsText.setOnClickListener(this);

        // Shows the default type label, then loads the first page.
        fillView();
        getFriends();
    }

    private void fillView() {
        mTypeText.setText(typesArray[curTypePosition]);
    }

    @Override
    public void onClick(View v) {
        // Only the find-friends text and the type text are handled; other ids do nothing.
        switch (v.getId()) {
            case R.id.text_find_friends:
                EventBus.getDefault().post(new EventNavigation(NavigationItem.FIND_FRIENDS_ITEM_TYPE));
                break;
            case R.id.text_type:
                showTypeSelectDialog();
                break;
        }
    }

    private void showTypeSelectDialog() {
        Alerts.showStringSelectDialog(mContext, -1, typesArray, curTypePosition,
                new Alerts.StringResultSelectCallback() {
                    @Override
                    public void onResult(String result) {
                        curTypePosition = Arrays.asList(typesArray).indexOf(result);
                        fillView();

                        // Position 3, which getType sends as "custom", is the only choice that
                        // shows the friend list. It clears the items, cursor and end flag, then
                        // reloads. Other positions hide the list but keep mIdsFriends as it is.
                        if (curTypePosition == 3) {
                            mItems.clear();
                            adapter.notifyDataSetChanged();
                            mLastId = 0;
                            mAllFriendsLoaded = false;

                            getFriends();
                            if (mFriendsList != null) {
                                mFriendsList.setVisibility(View.VISIBLE);
                            }
                        } else {
                            if (mFriendsList != null) {
                                mFriendsList.setVisibility(View.GONE);
                            }
                            adapter.notifyDataSetChanged();
                        }

                        checkVisibleSendBtn();
                    }

                    @Override
                    public void onDismiss() {

                    }
                });
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // The button's tag must hold the Integer position of the row in mItems, or unboxing fails.
        final int pos = (int) buttonView.getTag();
        final UserObject item = mItems.get(pos);
        final String idTo = String.valueOf(item.getId());

        // Adds the id only if it is missing and removes it only if present, so repeated events
        // leave the list consistent.
        if (isChecked) {
            if (!mIdsFriends.contains(idTo)) {
                mIdsFriends.add(idTo);
            }
        } else if (mIdsFriends.contains(idTo)) {
            mIdsFriends.remove(idTo);
        }

        checkVisibleSendBtn();
    }

    /**
     * Requests "all" friends after mLastId. Config.getCurrentUser() must be non-null here.
     */
    private void getFriends() {
        showProgress();
        mTaskComplete = false;
        mRepository.getFriendsList("all", Config.getCurrentUser().getId(), mLastId, null, new IUserObject() {
            @Override
            public void single_result(UserObject userObject) {

            }

            @Override
            public void result(List<UserObject> return_user) {
                hideProgress();

                // A non-empty page is appended and the saved scroll position restored. An empty
                // page marks the end of the list.
                if (return_user.size() > 0) {
                    mItems.addAll(return_user);
                    adapter.notifyDataSetChanged();
                    mLayoutManager.scrollToPosition(mScrollPosition);
                } else {
                    mAllFriendsLoaded = true;
                }

                checkVisibleNotDataImage();
                checkVisibleSendBtn();
                // Opens the paging gate on success; the error path opens it as well.
                mTaskComplete = true;
            }

            @Override
            public void error(String message, int code) {
                mTaskComplete = true;
                hideProgress();
                MessageDisplay.snackbar(progressDialog).error(message);
            }
        });
    }

    private void checkVisibleNotDataImage() {
        if (mNotDataLay == null) {
            return;
        }

        if (mItems.isEmpty()) {
            mNotDataLay.setVisibility(View.VISIBLE);
        } else {
            mNotDataLay.setVisibility(View.GONE);
        }
    }

    /**
     * The send item is hidden when no friends are loaded, or when position 3 is chosen and nobody
     * is checked; otherwise it is shown. Example: position 0 with 10 friends and none checked
     * shows it.
     */
    private void checkVisibleSendBtn() {
        if (mSendMenuItem == null) {
            return;
        }
        if (mItems.isEmpty()) {
            mSendMenuItem.setVisible(false);
        } else if (curTypePosition == 3 && mIdsFriends.isEmpty()) {
            mSendMenuItem.setVisible(false);
        } else {
            mSendMenuItem.setVisible(true);
        }
    }

    /**
     * An empty selection is sent as null. On success it shows the invitations_send text, tracks
     * the event, posts InvitationSentEvent and calls onBackPressed, which requires the context to
     * be an Activity.
     */
    public void sendInvitesToFriends() {
        showProgress();

        mRepository.postInviteFriends(mPostId, getType(), mIdsFriends.isEmpty() ? null : mIdsFriends, new IBooleanObject() {
                @Override
                public void result(Boolean isSuccess) {
                    hideProgress();
                    MessageDisplay.snackbar(progressDialog).error(R.string.invitations_send);
                    StatTracker.trackEvent(null, mContext.getString(R.string.event_invitation_to_read));
                    EventBus.getDefault().post(new InvitationSentEvent());
                    ((Activity)mContext).onBackPressed();
                }

                @Override
                public void error(String message, int code) {
                    hideProgress();
                    // An error message equal to "234" is replaced by a type-specific text.
                    if (message.equals("234")) {
                        handleNotFoundFriendsError();
                    } else {
                        MessageDisplay.snackbar(progressDialog).error(message);
                    }
                }
        });
    }

    /**
     * Picks the not-found text for the best, city or all type from getType.
     */
    private void handleNotFoundFriendsError() {
        String message = "";
        if (getType().equals(InviteFriendsReadPostTypes[0])) {
            message = mContext.getString(R.string.invite_friend_not_found_best_type);
        } else if(getType().equals(InviteFriendsReadPostTypes[1])) {
            message = mContext.getString(R.string.invite_friend_not_found_city_type);
        } else if(getType().equals(InviteFriendsReadPostTypes[3])) {
            message = mContext.getString(R.string.invite_friend_not_found_all_type);
        }
        MessageDisplay.snackbar(progressDialog).error(message);
    }

    /**
     * Maps position 0 to "all", 1 to "best", 2 to "city" and 3 to "custom"; any other value falls
     * back to "all".
     */
    private String getType() {
        String result;

        switch (curTypePosition) {
            case 1:
                result = InviteFriendsReadPostTypes[0];
                break;
            case 2:
                result = InviteFriendsReadPostTypes[1];
                break;
            case 3:
                result = InviteFriendsReadPostTypes[2];
                break;
            default:
                result = InviteFriendsReadPostTypes[3];
                break;
        }

        return result;
    }

    /**
     * Returns without effect when no progress view was supplied.
     */
    public void showProgress() {
        if (progressDialog == null) return;
        Animation anim;
        anim = AnimationUtils.loadAnimation(mContext, R.anim.slide_up_bottom);
        progressDialog.startAnimation(anim);
        progressDialog.setVisibility(View.VISIBLE);
    }

    public void hideProgress() {
        if (progressDialog == null) return;
        // Animates only when visible, so a repeated hide does not replay the slide-down.
        if (progressDialog.getVisibility() == View.VISIBLE) {
            Animation anim = AnimationUtils.loadAnimation(mContext, R.anim.slide_down_bottom);
            progressDialog.startAnimation(anim);
            progressDialog.setVisibility(View.GONE);
        }
    }

    /**
     * Visibility is not updated here. It changes at the next checkVisibleSendBtn call, after a
     * page load, a type choice or a check change.
     */
    public void setSendMenuItem(MenuItem sendMenuItem) {
        this.mSendMenuItem = sendMenuItem;
    }
}
