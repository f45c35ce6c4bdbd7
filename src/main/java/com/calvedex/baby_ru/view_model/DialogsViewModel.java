/*
 * Shows the user's chat dialogs in a paged RecyclerView, reloading from the first page on resume
 * and on each DialogListUpdateEvent or NewMessageEvent received over EventBus. Pages are requested
 * with the last loaded thread id as cursor; each reply either appends to the list shared with the
 * adapter or marks the list as fully loaded, which stops scroll-triggered requests. The adapter
 * calls removeDialog to delete a dialog on the server and drop its row. The constructor registers
 * with the default EventBus, so onDestroy must be called to unregister.
 */
package com.calvedex.baby_ru.view_model;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.calvedex.baby_ru.R;
import com.calvedex.baby_ru.adapters.DialogsAdapter;
import com.calvedex.baby_ru.analytics.StatTracker;
import com.calvedex.baby_ru.events.DialogListUpdateEvent;
import com.calvedex.baby_ru.events.NewMessageEvent;
import com.calvedex.baby_ru.model.MessagesChatObject;
import com.calvedex.baby_ru.server.Repository;
import com.calvedex.baby_ru.server.interfaces.IBooleanObject;
import com.calvedex.baby_ru.server.interfaces.IMessagesChatObject;
import com.calvedex.baby_ru.util.CustomLinearLayoutManager;
import com.calvedex.baby_ru.util.MessageDisplay;

import org.alrirex.chat.view.ui.activity.ActivityDialogCreate;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class DialogsViewModel implements DialogsAdapter.DialogActionsListener {
    private Context mContext;
    private TextView mNoDataText;
    private RecyclerView mDialogsList;
    private RelativeLayout progressDialog;
    private final Repository mRepository;
    private DialogsAdapter adapter;
    private ArrayList<MessagesChatObject> mItems;
    /**
     * Paging cursor: 0 asks for the first page, otherwise it holds the thread id of the last
     * loaded dialog.
     */
    private int mLastId = 0;
    private CustomLinearLayoutManager mLayoutManager;
    private int mScrollPosition = 0;
    /**
     * False while a request is in flight; the scroll listener only pages when it is true.
     */
    private boolean mTaskComplete = false;
    private boolean allDialogsIsLoaded = false; //set when the server has no more dialogs to load


    public DialogsViewModel(Context mContext, RecyclerView mDialogsList, TextView mNoDataText,
                            RelativeLayout progressDialog, Repository mRepository) {
        mItems = new ArrayList<>();
        this.mContext = mContext;
        this.mDialogsList = mDialogsList;
        this.mNoDataText = mNoDataText;
        this.progressDialog = progressDialog;
        this.mRepository = mRepository;

        mLayoutManager = new CustomLinearLayoutManager(mContext);
        adapter = new DialogsAdapter(mContext, mItems, this);

        mDialogsList.setLayoutManager(mLayoutManager);
        mDialogsList.setOnScrollListener(scrollListener);
        mDialogsList.setAdapter(adapter);

        // register to event bus
        EventBus.getDefault().register(this);
    }

    public void onResume() {
        updateDialogList();
    }

    public void onDestroy() {
        EventBus.getDefault().unregister(this);
    }

    /**
     * Runs on the posting thread and reloads from the first page.
     */
    public void onEvent(DialogListUpdateEvent event) {
        updateDialogList();
    }

    /**
     * The reload is moved to the UI thread because it touches views; the cast requires mContext to
     * be an Activity.
     */
    public void onEvent(NewMessageEvent event) {
        ((Activity)mContext).runOnUiThread(() -> {
            updateDialogList();
        });
    }

    /**
     * Items are not cleared here; the old rows stay visible until the first-page reply replaces
     * them.
     */
    private void updateDialogList() {
        mLastId = 0;
        allDialogsIsLoaded = false;
        getDialogs();
    }

    RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            int visibleItemCount = mLayoutManager.getChildCount();
            int totalItemCount = mLayoutManager.getItemCount();
            int pastVisibleItems = mLayoutManager.findFirstVisibleItemPosition();

            boolean loadMore = pastVisibleItems + visibleItemCount >= totalItemCount;
            mScrollPosition = pastVisibleItems;

            if (loadMore) {
                if (totalItemCount > 0) {
                    if (mTaskComplete) {
                        // Stops paging once a reply showed there is nothing more to add.
                        if (!allDialogsIsLoaded) {
                            mTaskComplete = false;
                            mLastId = mItems.get(mItems.size() - 1).getThread_id();
                            getDialogs();
                        }
                    }
                }
            }
        }

        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
        }
    };



    private void getDialogs() {
        showProgress();
        mTaskComplete = false;
        // Captured so the reply knows it answered a first-page request even if mLastId changes
        // meanwhile.
        final int requestLastId = mLastId;
        mRepository.getDialogs(
                mLastId,
                new IMessagesChatObject() {

                    @Override
                    public void result(List<MessagesChatObject> list, int countAll) {
                        hideProgress();
                        if (list.size() > 0) {
                            // A first page always replaces the list. Later pages append only while
                            // the server total exceeds what is held: countAll 25 with 20 loaded
                            // appends 5 to make 25; the next page, with 25 not above 25, marks
                            // everything loaded.
                            if (requestLastId == 0 || countAll > mItems.size()) {
                                if (requestLastId == 0) mItems.clear();
                                mItems.addAll(list);
                                adapter.notifyDataSetChanged();
                                mLayoutManager.scrollToPosition(mScrollPosition);
                            }
                            else {
                                allDialogsIsLoaded = true;
                            }
                        }
                        else {
                            // An empty page means the server has no more dialogs after the cursor.
                            allDialogsIsLoaded = true;
                        }

                        // Set after the list is updated so the next scroll sees the new state.
                        mTaskComplete = true;
                        checkVisibleNotDataImage();
                    }

                    @Override
                    public void error(String error) {
                        // allDialogsIsLoaded is left as is, so scrolling to the end retries the
                        // page.
                        mTaskComplete = true;
                        hideProgress();
                        MessageDisplay.snackbar(progressDialog)
                                .error(error);
                    }
                });
    }


    private void checkVisibleNotDataImage() {
        if (mItems.isEmpty()) mNoDataText.setVisibility(View.VISIBLE);
        else mNoDataText.setVisibility(View.GONE);
    }


    public void showProgress() {
        Animation slideUp = AnimationUtils.loadAnimation(mContext, R.anim.slide_up_bottom);
        progressDialog.startAnimation(slideUp);
        progressDialog.setVisibility(View.VISIBLE);
    }

    public void hideProgress() {
        if (progressDialog.getVisibility() == View.VISIBLE) {
            Animation slideDown = AnimationUtils.loadAnimation(mContext, R.anim.slide_down_bottom);
            progressDialog.startAnimation(slideDown);
            progressDialog.setVisibility(View.GONE);
        }
    }

    /**
     * Opens the screen for starting a new dialog.
     */
    public void createDialog() {
        Intent intent = new Intent(mContext, ActivityDialogCreate.class);
        mContext.startActivity(intent);
    }

    @Override
    public void removeDialog(int idDialog, int position) {
        showProgress();
        mRepository.deleteDialog(idDialog, new IBooleanObject() {
            @Override
            public void result(Boolean result) {
                hideProgress();
                adapter.removeAt(position);
                checkVisibleNotDataImage();
                StatTracker.trackEvent(null,
                        mContext.getString(R.string.event_del_conversation));
            }

            @Override
            public void error(String error, int code) {
                hideProgress();
                MessageDisplay.snackbar(progressDialog)
                        .error(error);
                checkVisibleNotDataImage();
            }
        });
    }
}
