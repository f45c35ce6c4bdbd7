/*
 * Toggles a post's bookmark on request and shows feedback in the attached activity. load attaches
 * an activity and subscribes to EventBus, and release detaches it and unsubscribes, so events only
 * reach this helper between those calls. A ShowPostBookmarkEvent either opens the folder picker
 * for an unbookmarked post or removes the bookmark through the server use case. After a removal
 * the helper clears the post's flag and broadcasts PostRemoveFromBookmarksEvent. A
 * PostAddToBookmarksEvent shows a snackbar whose action opens the profile bookmarks.
 */
package com.calvedex.baby_ru.view.utils;

import android.view.View;

import com.calvedex.baby_ru.AbstractActivityNoMenu;
import com.calvedex.baby_ru.R;
import com.calvedex.baby_ru.events.PostAddToBookmarksEvent;
import com.calvedex.baby_ru.events.PostRemoveFromBookmarksEvent;
import com.calvedex.baby_ru.events.ShowPostBookmarkEvent;
import com.calvedex.baby_ru.model.PostObject;
import com.calvedex.baby_ru.model.enums.POST_FROM_TYPE;
import com.calvedex.baby_ru.server.ServerRepoFactory;
import com.calvedex.baby_ru.usecase.post.RemovePostFromBookmarks;
import com.calvedex.baby_ru.util.MessageDisplay;
import com.calvedex.baby_ru.view.ActivityBase;
import com.calvedex.baby_ru.view.ProfileActivity;
import com.calvedex.baby_ru.view.SelectBookmarksFolderDialog;

import de.greenrobot.event.EventBus;

public class BookmarksHelper {

    /**
     * Null before load and after release; every path that touches the UI checks it first.
     */
    private ActivityBase activity;

    /**
     * One listener is reused by every snackbar; it reads activity at click time, so a click after
     * release does nothing.
     */
    private SnackbarBookmarkViewClickListener listenerSnackbarBookmarksViewClick = new SnackbarBookmarkViewClickListener();

    /**
     * EventBus finds this method by its onEvent name and event type, so nothing calls it directly.
     */
    @SuppressWarnings("unused")
    public void onEvent(ShowPostBookmarkEvent event) {

        PostObject post = event.getPost();
        if (post == null) {
            return;
        }

        if (!post.is_bookmarked()) {
            goAddToBookmarks(post);
        } else {
            removeFromBookmarks(post);
        }
    }

    public void goAddToBookmarks(PostObject post) {

        if (activity == null) {
            return;
        }

        SelectBookmarksFolderDialog.start(activity, post);
    }

    public void removeFromBookmarks(final PostObject post) {

        if (activity == null) {
            return;
        }

        activity.showProgress();

        // Removal is reported under the LIVEBROADCAST source type whichever screen raised the
        // event.
        new RemovePostFromBookmarks(POST_FROM_TYPE.LIVEBROADCAST, ServerRepoFactory.getInstance().getRepository()).remove(post, new RemovePostFromBookmarks.Callback() {
            @Override
            public void onSuccess() {

                if (activity != null) {
                    activity.hideProgress();
                }

                // The flag and the event are set even if release ran meanwhile, so subscribers and
                // the post object passed in stay current.
                post.setIs_bookmarked(false);

                EventBus.getDefault().post(new PostRemoveFromBookmarksEvent(post.getId()));
            }

            @Override
            public void onError(String msg, int code) {

                // After release there is no activity to show the error in, so the failure is
                // dropped.
                if (activity == null) {
                    return;
                }

                activity.hideProgress();

                MessageDisplay.snackbar(activity).error(msg);
            }
        });
    }

    @SuppressWarnings("unused")
    public void onEvent(PostAddToBookmarksEvent event) {

        // Only activities of this subclass offer showSnackMessage; any other activity gets no
        // confirmation.
        if (!(activity instanceof AbstractActivityNoMenu)) {
            return;
        }

        ((AbstractActivityNoMenu) activity).showSnackMessage(R.string.post_added_to_bookmarks, R.string.view, listenerSnackbarBookmarksViewClick);
    }

    /**
     * Registers this object with the default EventBus, so each load must be paired with a release.
     */
    public void load(ActivityBase activity) {
        EventBus.getDefault().register(this);
        this.activity = activity;
    }

    public void release() {
        EventBus.getDefault().unregister(this);
        activity = null;
    }

    private class SnackbarBookmarkViewClickListener implements View.OnClickListener {

        @Override
        public void onClick(View view) {

            if (activity == null) {
                return;
            }

            ProfileActivity.startBookmarks(activity);
        }
    }
}
