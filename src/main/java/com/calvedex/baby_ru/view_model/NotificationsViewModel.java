/*
 * Loads notification events from the Repository into a RecyclerView, lets the user swipe single
 * items away or clear them all, and keeps the empty-state views and the "remove all" menu item in
 * step with the list. The constructor registers on the EventBus, sets the layout manager and
 * starts the first fetch. Each fetch picks the authorized or anonymous call depending on whether
 * Config has a current user, refills the shared items list and then creates or notifies the
 * adapter. A swipe removes the row at once; after the server confirms, the stored new-event count
 * drops by one and a NotificationCountUpdateEvent flagged as removed is posted, which onEvent
 * skips so no refetch follows. The owner must call onDestroy to unregister from the bus.
 */
package com.calvedex.baby_ru.view_model;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import androidx.recyclerview.widget.RecyclerView;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.hudomju.swipe.OnItemClickListener;
import com.hudomju.swipe.SwipeToDismissTouchListener;
import com.hudomju.swipe.adapter.RecyclerViewAdapter;
import com.calvedex.baby_ru.R;
import com.calvedex.baby_ru.adapters.NotificationsAdapter;
import com.calvedex.baby_ru.app.Config;
import com.calvedex.baby_ru.app.Preference;
import com.calvedex.baby_ru.events.NotificationCountUpdateEvent;
import com.calvedex.baby_ru.model.EventObject;
import com.calvedex.baby_ru.server.Repository;
import com.calvedex.baby_ru.server.interfaces.IBooleanObject;
import com.calvedex.baby_ru.server.interfaces.IEventObject;
import com.calvedex.baby_ru.services.CheckNewEventsAndMessagesService;
import com.calvedex.baby_ru.util.CustomLinearLayoutManagerFixSize;
import com.calvedex.baby_ru.util.MessageDisplay;
import com.calvedex.baby_ru.util.SwipeableItemClickListener;
import com.calvedex.baby_ru.view.NotificationsFragment;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class NotificationsViewModel implements NotificationsAdapter.NotificationsActionListener {


    /**
     * Chooses which events the list shows; ALL has no case in getFilter, so it falls back to the
     * empty filter.
     */
    public enum NotificationType {
        FRIENDS, COMMUNITIES, ALL;

        public static final class Filter {
            /**
             * Filter strings sent to the repository, both when loading and when deleting
             * everything.
             */
            public final static String FILTER_COMMUNITES = "post.community.update";
            public final static String FILTER_NOT_COMMUNITES = "post.news.update";
        }
    }

    /**
     * Refilled in place and never reassigned, so the reference handed to the adapter in
     * reloadAdapter keeps seeing new results.
     */
    private ArrayList<EventObject> items = new ArrayList<>();
    private final NotificationsFragment mFragment;
    /**
     * Stays null until setRemoveAllMenuItem is called, so every use checks it first.
     */
    private MenuItem removeAllMenuItem;

    private NotificationsAdapter adapter;
    private SwipeToDismissTouchListener<RecyclerViewAdapter> touchListener;
    private Context mContext;
    private RelativeLayout progressDialog;
    private RecyclerView mRecyclerView;
    private ImageView mNoDataImg;
    private TextView mNoDataText;
    private final NotificationType type;
    private final Repository mRepository;

    public NotificationsViewModel(NotificationsFragment fragment,
                                  Context context,
                                  RelativeLayout progress,
                                  RecyclerView recyclerView,
                                  ImageView noDataImg,
                                  TextView noDataText,
                                  NotificationType type,
                                  Repository repository) {
        mContext = context;
        progressDialog = progress;
        mRecyclerView = recyclerView;
        mNoDataImg = noDataImg;
        mNoDataText = noDataText;
        this.type = type;
        mFragment = fragment;
        mRepository = repository;
        EventBus.getDefault().register(this);
        fillView();
        getNotificationsFromServer();
    }

    /**
     * Called before the first fetch returns, the list is still empty, so the item starts hidden;
     * checkShowNotDataText shows it once results arrive.
     */
    public void setRemoveAllMenuItem(MenuItem menuItem) {
        removeAllMenuItem = menuItem;
        if (removeAllMenuItem != null) {
            if (items != null && items.isEmpty())
                removeAllMenuItem.setVisible(false);
            else
                removeAllMenuItem.setVisible(true);
        }
    }

    public void onResume() {
        // Refetches only after an adapter exists, meaning at least one load has succeeded, and
        // only when the stored flag is set. The flag is cleared before the refresh so it fires
        // once per request.
        if (adapter != null && Preference.takeFlagUpdateNotificationsList()) {
            Preference.saveFlagUpdateNotificationsList(false);
            refreshNotifications();
        }
    }

    public void onDestroy() {
        if (EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this);
    }

    /**
     * Invoked by the EventBus for each posted NotificationCountUpdateEvent. It is ignored while
     * the fragment is hidden or when the event marks a removal, since this class posts those after
     * its own deletions and the list already reflects them.
     */
    public void onEvent(NotificationCountUpdateEvent event) {
        if (mFragment.isVisible() && !event.isRemoved())
            refreshNotifications();
    }

    public void refreshNotifications() {
        getNotificationsFromServer();
    }

    private void fillView() {
        CustomLinearLayoutManagerFixSize layoutManager = new CustomLinearLayoutManagerFixSize(mContext);
        mRecyclerView.setLayoutManager(layoutManager);
    }

    private void getNotificationsFromServer() {
        if (Config.getCurrentUser(mContext) != null)
            getAuthorizedUserEvents();
        else
            getNotAuthorizedUserEvents();
    }

    /**
     * Example: COMMUNITIES gives FILTER_COMMUNITES, FRIENDS gives FILTER_NOT_COMMUNITES, and ALL
     * or null gives the empty string.
     */
    private String getFilter(NotificationType type) {
        String filter = "";
        if (type == null) {
            filter = "";
        } else {
            switch (type) {
                case COMMUNITIES:
                    filter = NotificationType.Filter.FILTER_COMMUNITES;
                    break;
                case FRIENDS:
                    filter = NotificationType.Filter.FILTER_NOT_COMMUNITES;
                    break;
            }
        }
        return filter;
    }

    private void getAuthorizedUserEvents() {
        showProgress();
        mRepository.userGetEvents(getFilter(type), new IEventObject() {
            @Override
            public void result(List<EventObject> list) {
                hideProgress();
                // Clear then addAll replaces the contents wholesale; on error this callback is not
                // reached, so the previous items stay on screen.
                items.clear();
                items.addAll(list);
                reloadAdapter();
                // Runs after the adapter reload, so the empty state and menu item match the new
                // contents.
                checkShowNotDataText();
            }

            @Override
            public void error(String message) {
                hideProgress();
                MessageDisplay.snackbar(progressDialog).error(message, MessageDisplay.Length.LONG);
            }
        });
    }

    private void getNotAuthorizedUserEvents() {
        showProgress();
        // The anonymous call takes no filter, so the list type has no effect for users who are not
        // signed in.
        mRepository.userGetEventsAnonymous(new IEventObject() {
            @Override
            public void result(List<EventObject> list) {
                hideProgress();
                items.clear();
                items.addAll(list);
                reloadAdapter();
                checkShowNotDataText();
            }

            @Override
            public void error(String message) {
                hideProgress();
                MessageDisplay.snackbar(progressDialog).error(message, MessageDisplay.Length.LONG);
            }
        });
    }

    private void checkShowNotDataText() {
        if (items.isEmpty()) {
            String message = mContext.getString(R.string.nothing_notifications_for_you);
            if (Preference.takeFlagFirstNotificationsWas(mContext))
                message = mContext.getString(R.string.nothing_notifications);

            if (removeAllMenuItem != null)
                removeAllMenuItem.setVisible(false);

            showNoData(message);
        } else {
            hideNoData();
            Preference.saveFlagFirstNotificationsWas(true, mContext);
            if (removeAllMenuItem != null)
                removeAllMenuItem.setVisible(true);
        }
    }

    /**
     * Only the first successful load builds the adapter and the swipe wiring, so listeners are
     * never attached twice; later loads only notify.
     */
    private void reloadAdapter() {
        if (adapter == null) {
            adapter = new NotificationsAdapter(mContext, items, this);
            mRecyclerView.setAdapter(adapter);
            setDismissListener();
        } else
            adapter.notifyDataSetChanged();
    }

    private void setDismissListener() {
        // The touch listener must exist first, because both the touch and the scroll listeners
        // below come from it.
        initTouchListener();
        mRecyclerView.setOnTouchListener(touchListener);
        mRecyclerView.setOnScrollListener((RecyclerView.OnScrollListener) touchListener.makeScrollListener());
        mRecyclerView.addOnItemTouchListener(
                new SwipeableItemClickListener(mContext,
                        new OnItemClickListener() {
                            @Override
                            public void onItemClick(View view, int position) {
                                // A tap on Undo cancels the pending swipe. A tap on any of the
                                // listed row views opens the item. Taps on other views do nothing.
                                if (view.getId() == R.id.text_undo)
                                    touchListener.undoPendingDismiss();
                                else if (view.getId() == R.id.container_item ||
                                        view.getId() == R.id.img_avatar ||
                                        view.getId() == R.id.text_info ||
                                        view.getId() == R.id.text_name ||
                                        view.getId() == R.id.text_date ||
                                        view.getId() == R.id.text_title_post ||
                                        view.getId() == R.id.text_title ||
                                        view.getId() == R.id.img_type ||
                                        view.getId() == R.id.img_photo) {
                                    adapter.itemClick(position);
                                }
                            }
                        })
        );
    }

    private void initTouchListener() {
        touchListener =
                new SwipeToDismissTouchListener<>(
                        new RecyclerViewAdapter(mRecyclerView),
                        new SwipeToDismissTouchListener.DismissCallbacks<RecyclerViewAdapter>() {
                            @Override
                            public boolean canDismiss(int position) {
                                // Every row can be swiped away.
                                return true;
                            }

                            @Override
                            public void onDismiss(RecyclerViewAdapter view, int position) {
                                // Runs once a swipe is completed and not undone.
                                remove(position);
                            }
                        });
    }

    @Override
    public void remove(int position) {
        // Ignores stale positions; with three items, position 3 is skipped.
        if (!items.isEmpty() && position < items.size()) {
            // The id is read before the adapter drops the row, so the server deletes the event
            // that was actually swiped.
            long id = items.get(position).getId();
            // The row disappears locally without waiting for the server; if the delete fails, only
            // a snackbar is shown and the row stays gone.
            adapter.remove(position);
            removeEventFromServer(id);
        }
    }

    @Override
    public void checkVisibleNoDataImg() {
        checkShowNotDataText();
    }

    private void removeEventFromServer(long eventId) {
        if (Config.getCurrentUser(mContext) != null) {
            removeEventForAuthorizedUser(eventId);
        } else {
            removeEventForNotAuthorizedUser(eventId);
        }
    }

    private void removeEventForAuthorizedUser(long eventId) {
        mRepository.deleteNotification(eventId, new IBooleanObject() {
            @Override
            public void result(Boolean resultObject) {
                // Lowers the stored count by exactly one per confirmed delete, with no lower bound
                // here, so 0 becomes -1.
                Preference.saveCountNewEventsForUser(
                        Preference.takeCountNewEventsForUser(mContext) - 1, mContext);
                sendNotificationCountUpdateEvent();
            }

            @Override
            public void error(String message, int code) {
                MessageDisplay.snackbar(progressDialog).error(message);
            }
        });
    }

    private void removeEventForNotAuthorizedUser(long eventId) {
        mRepository.deleteNotificationNotAuthorizedUser(eventId, new IBooleanObject() {
            @Override
            public void result(Boolean resultObject) {
                Preference.saveCountNewEventsForUser(
                        Preference.takeCountNewEventsForUser(mContext) - 1, mContext);
                sendNotificationCountUpdateEvent();
            }

            @Override
            public void error(String message, int code) {
                MessageDisplay.snackbar(progressDialog).error(message);
            }
        });
    }

    private void sendNotificationCountUpdateEvent() {
        NotificationCountUpdateEvent event = new NotificationCountUpdateEvent();
        // Marking the event as a removal keeps this view model's onEvent from refetching, while
        // other subscribers can still update their counts.
        event.setIsRemoved(true);
        EventBus.getDefault().post(event);
    }

    /**
     * Slides the panel up and shows it; hideProgress plays the reverse animation and sets it to
     * GONE.
     */
    public void showProgress() {
        Animation animation = AnimationUtils.loadAnimation(mContext, R.anim.slide_up_bottom);
        progressDialog.startAnimation(animation);
        progressDialog.setVisibility(View.VISIBLE);
    }

    public void hideProgress() {
        Animation animation = AnimationUtils.loadAnimation(mContext, R.anim.slide_down_bottom);
        progressDialog.startAnimation(animation);
        progressDialog.setVisibility(View.GONE);
    }

    private void showNoData(String text) {
        mNoDataText.setText(text);
        mNoDataText.setVisibility(View.VISIBLE);
        mNoDataImg.setVisibility(View.VISIBLE);
    }

    private void hideNoData() {
        mNoDataImg.setVisibility(View.GONE);
        mNoDataText.setVisibility(View.GONE);
    }

    public void removeNotifications() {
        showAlertRemoveAllNotifications();
    }

    public void showAlertRemoveAllNotifications() {
        // The generic text covers ALL; the two typed lists get their own wording.
        int msgId = R.string.all_notices_will_be_removed;
        if (type == NotificationType.COMMUNITIES)
            msgId = R.string.all_communities_noticed_will_be_removed;
        else if (type == NotificationType.FRIENDS)
            msgId = R.string.all_whats_new_noticed_will_be_removed;
        new AlertDialog.Builder(mContext).setTitle(R.string.alert_title)
                .setMessage(msgId)
                .setPositiveButton(mContext.getString(R.string.popup_like_yes), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        // Only the positive button starts the deletion; the negative one just
                        // closes the dialog.
                        removeAllNotificationsOnServer();
                    }
                })
                .setNegativeButton(mContext.getString(R.string.popup_like_no), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        dialog.dismiss();
                    }
                })
                .setIcon(android.R.drawable.ic_dialog_alert)
                .show();
    }

    private void removeAllNotificationsOnServer() {
        // Uses the same filter as loading, so only the current list type is cleared; ALL sends the
        // empty filter.
        mRepository.deleteNotifications(getFilter(type), new IBooleanObject() {
            @Override
            public void result(Boolean resultObject) {
                // On success the list is not cleared here; the code starts
                // CheckNewEventsAndMessagesService and posts a new count event for subscribers.
                mContext.startService(new Intent(mContext, CheckNewEventsAndMessagesService.class));
                NotificationCountUpdateEvent event = new NotificationCountUpdateEvent();
                EventBus.getDefault().post(event);
            }

            @Override
            public void error(String message, int code) {
                MessageDisplay.snackbar(progressDialog).error(message);
            }
        });
    }
}
