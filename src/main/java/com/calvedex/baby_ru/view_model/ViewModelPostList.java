/*
 * Base view model for post-list screens. It turns EventBus events from the list into navigation,
 * post menus and actions such as bookmarking, blacklisting, complaining, deleting and sharing.
 * Subclasses supply getActivity, call load to register for events and load bookmarks, and call
 * release to unregister and stop a pending image download. This class reads the package-private
 * list, adapter, progress and swipe fields but never assigns them. Server calls go through the
 * inherited mRepository and finish in hideProgress, which stops both the activity progress and the
 * swipe spinner.
 */
package com.calvedex.baby_ru.view_model;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.widget.RelativeLayout;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.calvedex.baby_ru.R;
import com.calvedex.baby_ru.adapters.ShareIntentListAdapter;
import com.calvedex.baby_ru.analytics.TrackUtils;
import com.calvedex.baby_ru.app.BabyApplication;
import com.calvedex.baby_ru.events.ShowAnketaEvent;
import com.calvedex.baby_ru.events.ShowLoginEvent;
import com.calvedex.baby_ru.events.ShowPhotoEvent;
import com.calvedex.baby_ru.events.ShowPostActionsEvent;
import com.calvedex.baby_ru.events.ShowPostEvent;
import com.calvedex.baby_ru.events.ShowPostLatestCommentEvent;
import com.calvedex.baby_ru.events.ShowPostWithCommentEvent;
import com.calvedex.baby_ru.events.ShowProfileEvent;
import com.calvedex.baby_ru.model.PostObject;
import com.calvedex.baby_ru.server.Repository;
import com.calvedex.baby_ru.server.interfaces.IBooleanObject;
import com.calvedex.baby_ru.usecase.post.DeletePostInteractor;
import com.calvedex.baby_ru.util.Alerts;
import com.calvedex.baby_ru.util.DialogUtils;
import com.calvedex.baby_ru.util.DownloadFileUtil;
import com.calvedex.baby_ru.util.MessageDisplay;
import com.calvedex.baby_ru.view.ActivityBase;
import com.calvedex.baby_ru.view.AnketaActivity;
import com.calvedex.baby_ru.view.FillImageActivity;
import com.calvedex.baby_ru.view.INavigator;
import com.calvedex.baby_ru.view.InviteFriendsToReadActivity;
import com.calvedex.baby_ru.view.ProfileActivity;
import com.calvedex.baby_ru.view.utils.BookmarksHelper;

import de.greenrobot.event.EventBus;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import ru.dranofen.madmixadapter.ItemWrapper;
import ru.dranofen.madmixadapter.MadMixAdapter;

public abstract class ViewModelPostList extends AbstractLiveBroadcastViewModel {

    /**
     * Items behind mMadMixAdapter; remove deletes the same index from both so they stay aligned.
     */
    List<ItemWrapper> mComposedItems = new ArrayList<>();

    RelativeLayout progressDialog;
    SwipeRefreshLayout mSwipeRefreshLayout;

    MadMixAdapter mMadMixAdapter;

    private BookmarksHelper bookmarksHelper;

    /**
     * Filled by the application component in the constructor and used for post, edit and login
     * navigation.
     */
    @Inject
    INavigator navigator;

    private DownloadFileUtil mDownloadFileUtil;
    /**
     * Each share overwrites this field, so only the latest download is held; release disposes it
     * so its callback cannot start an activity afterwards.
     */
    private Disposable mDownloadFileDisposable;

    ViewModelPostList(Context context, Repository repository) {
        super(context, repository);
        // Injection runs right after the superclass constructor, so navigator is set before any
        // event handler can use it.
        BabyApplication.getComponent().inject(this);

        bookmarksHelper = new BookmarksHelper();
        mDownloadFileUtil = new DownloadFileUtil(context);
    }

    protected abstract ActivityBase getActivity();

    /**
     * EventBus throws when an object registers twice, so the guard lets load be called repeatedly.
     */
    void load(){
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        bookmarksHelper.load(getActivity());
    }

    /**
     * Unregisters without checking, so release is meant to follow a load; any pending share
     * download is disposed.
     */
    void release(){
        EventBus.getDefault().unregister(this);
        bookmarksHelper.release();
        if (mDownloadFileDisposable != null) {
            mDownloadFileDisposable.dispose();
        }
    }

    public void onEvent(ShowPostEvent event) {
        showPost(event.getPost());
    }

    public void onEvent(ShowPostWithCommentEvent event) {
        showPost(event.getPost());
    }

    public void onEvent(ShowPostLatestCommentEvent event) {
        showPost(event.getPost());
    }

    /**
     * MY opens the owner's menu, OTHER the menu for other users' posts, and UNAUTH only a sharing
     * menu.
     */
    public void onEvent(ShowPostActionsEvent event) {
        final PostObject currentPost = event.getPost();
        switch (event.getType()) {
            case MY:
                showMyPostActions(currentPost);
                break;
            case OTHER:
                showOtherPostActions(currentPost);
                break;
            case UNAUTH:
                Alerts.showOnlySharingMenuDialog(context, () -> showShareDialog(currentPost));
                break;
        }
    }

    public void onEvent(ShowPhotoEvent event) {

        // The image viewer gets every photo URL as the "urls" extra and the event's index as
        // "position".
        Intent intent = new Intent(context, FillImageActivity.class);
        intent.putStringArrayListExtra("urls", new ArrayList<>(event.getPhotoUrls()));
        intent.putExtra("position", event.getPosition());
        context.startActivity(intent);
    }

    private void showPost(PostObject post) {
        navigator.navigatePost(post.getId(), post.getUser_id());
    }

    public void onEvent(ShowProfileEvent event) {
        ProfileActivity.start(context);
    }

    public void onEvent(ShowAnketaEvent event) {
        // context is cast to Activity, so this event needs an Activity context; any other Context
        // throws ClassCastException.
        AnketaActivity.launch((Activity) context, event.getAvatarView(), event.getUser());
    }

    public void onEvent(ShowLoginEvent event) {
        navigator.showLoginDialog();
    }

    private void showOtherPostActions(final PostObject post) {
        // The bookmark and blacklist entries toggle on the post's current flags, and the blacklist
        // callbacks update those flags after a successful call.
        Alerts.showPostMenuDialog(context, post.is_bookmarked(),
                post.getUser().getFriendshipStatus().getIsEnemy(),
                new Alerts.PostMenuDialogSelectCallback() {
                    @Override
                    public void onSharing() {
                        showShareDialog(post);
                    }

                    @Override
                    public void addToBookmarks() {
                        if (!post.is_bookmarked()) {
                            bookmarksHelper.goAddToBookmarks(post);
                        } else {
                            bookmarksHelper.removeFromBookmarks(post);
                        }
                    }

                    @Override
                    public void onComplain(String text) {
                        doComplain(post, text);
                    }

                    @Override
                    public void onBlacklistAction(boolean action) {
                        getActivity().showProgress();
                        if (action) {
                            addUserToBlacklist(post);
                        } else {
                            removeUserFromBlackList(post);
                        }
                    }
                });
    }

    private void removeUserFromBlackList(final PostObject post) {
        // On success the cached enemy flag on the post's user is cleared, so the next menu offers
        // adding again. On failure the flag is unchanged and the error is shown in a snackbar
        // anchored on progressDialog.
        mRepository.removeFromBlackList(post.getUser_id(), new IBooleanObject() {
            @Override
            public void result(Boolean item) {
                hideProgress();
                post.getUser().getFriendshipStatus().setIsEnemy(false);
            }

            @Override
            public void error(String text, int error_code) {
                hideProgress();
                MessageDisplay.snackbar(progressDialog).error(text);
            }
        }, Repository.Source.POST);
    }

    private void addUserToBlacklist(final PostObject post) {
        getActivity().showProgress();
        // Mirrors removeUserFromBlackList but sets the enemy flag to true on success.
        mRepository.addUserToBlackList(post.getUser_id(), new IBooleanObject() {
            @Override
            public void result(Boolean item) {
                hideProgress();
                post.getUser().getFriendshipStatus().setIsEnemy(true);
            }

            @Override
            public void error(String text, int error_code) {
                hideProgress();
                MessageDisplay.snackbar(progressDialog).error(text);
            }
        }, Repository.Source.POST);
    }

    private void showMyPostActions(final PostObject post) {
        // A NullPointerException thrown inside this call is printed and swallowed rather than
        // propagated to the event handler.
        try {
            boolean onlyMe = false;

            if (post.getAccess() == 2) {
                onlyMe = true;
            }

            // The flags are checked in the order edit, share, delete, bookmark, invite, and
            // only the first true one acts.
            Alerts.showPostMenuDialogIsMine(context, onlyMe, post.is_bookmarked(), (isEdit, isShare, isDelete, isInvite, isBookmark) -> {
                if (isEdit) {
                    goEditPost(post);
                } else if (isShare) {
                    showShareDialog(post);
                } else if (isDelete) {
                    deletePost(post);
                } else if (isBookmark) {
                    if (!post.is_bookmarked()) {
                        bookmarksHelper.goAddToBookmarks(post);
                    } else {
                        bookmarksHelper.removeFromBookmarks(post);
                    }
                } else if (isInvite) {
                    Intent intent = new Intent(context, InviteFriendsToReadActivity.class);
                    intent.putExtra("post_id", post.getId());
                    context.startActivity(intent);
                }
            });
        } catch (NullPointerException npe) {
            npe.printStackTrace();
        }
    }

    private void goEditPost(final PostObject post) {
        navigator.navigatePostEdit(post.getId(), post.getUser_id());
    }

    private void deletePost(final PostObject post) {
        // The server call runs only after the user confirms. On success the post leaves the list;
        // on error a dialog shows the message and the list is unchanged.
        DialogUtils.showConfirmDialog(
                context,
                R.string.dialog_del_title,
                context.getString(R.string.delete_post_message),
                R.string.dialog_ok,
                R.string.dialog_cancel,
                confirmed -> {
                    // user clicked on OK
                    if (confirmed) {
                        new DeletePostInteractor(mRepository).delete(post, new DeletePostInteractor.Callback() {
                            @Override
                            public void onSuccess() {
                                if (!mComposedItems.isEmpty()) {
                                    remove(post);
                                }
                            }

                            @Override
                            public void onError(String message, int code) {
                                MessageDisplay.dialog(context).error(message);
                            }
                        });
                    }
                }
        );
    }

    /**
     * The loop has no break, so the last item whose model equals the post wins; for models [A, B,
     * A], removing A finds index 2. With no match, both the list and the adapter stay unchanged.
     */
    private void remove(PostObject post){
        int index = -1;

        for (int i = 0; i < mComposedItems.size(); i++) {
            if (mComposedItems.get(i).getModel().equals(post)){
                index = i;
            }
        }

        if (index >= 0) {
            mComposedItems.remove(index);
            mMadMixAdapter.removeItem(index);
        }
    }

    private void doComplain(final PostObject post, String complainText) {
        getActivity().showProgress();
        // The complaint text goes to the server with the post and author ids; success shows the
        // thank-you string in a snackbar, failure shows a dialog.
        mRepository.doComplain(post.getId(), post.getUser_id(), complainText, null, new IBooleanObject() {
            @Override
            public void result(Boolean item) {
                hideProgress();
                MessageDisplay.snackbar(progressDialog).error(R.string.complain_thank_text);
            }

            @Override
            public void error(String text, int error_code) {
                hideProgress();
                MessageDisplay.dialog(context).error(text);
            }
        });
    }

    /**
     * Lists every activity that accepts a text/plain ACTION_SEND. Picking one first logs the
     * share, then sends the post to exactly that activity.
     */
    private void showShareDialog(final PostObject post) {
        List<ResolveInfo> resInfos;

        Intent intentShare = new Intent(Intent.ACTION_SEND);
        intentShare.setType("text/plain");

        resInfos = context.getPackageManager().queryIntentActivities(intentShare, 0);

        final ShareIntentListAdapter adapter = new ShareIntentListAdapter(context, resInfos.toArray());
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(context.getString(R.string.what_use));

        builder.setAdapter(adapter, (dialog, choose) -> {
            ResolveInfo res = (ResolveInfo) adapter.getItem(choose);

            trackShareEvent(res.activityInfo.packageName, post);
            sharePost(post, res);
        });

        AlertDialog dialog = builder.create();
        dialog.show();
    }

    private void sharePost(PostObject post, ResolveInfo res) {
        Intent intentShare = new Intent(Intent.ACTION_SEND);

        intentShare.setType("text/plain");
        intentShare.putExtra(Intent.EXTRA_SUBJECT, context.getString(R.string.app_name));

        // An explicit component aims the intent at the activity picked in the dialog, so no system
        // chooser appears.
        intentShare.setClassName(res.activityInfo.packageName, res.activityInfo.name);

        // Text longer than 150 characters is cut to its first 150 and given "...", so 200
        // characters become 153; text of 150 or fewer characters is kept whole.
        final String cutText = (post.getText().length() > 150)? post.getText().substring(0, 150) + "..." : post.getText();

        // The shared text is the title, the shortened text and the post URL on three lines.
        intentShare.putExtra(Intent.EXTRA_TEXT, post.getTitle() + "\n" +
                cutText + "\n" + post.getUrl());

        // The type is set to image/jpeg in case an image gets attached; each text-only path
        // switches it back to text/plain before starting.
        intentShare.setType("image/jpeg");
        intentShare.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

        // The first image is downloaded and attached as EXTRA_STREAM. The
        // share starts with the image when the result reports the file as downloaded, or as text
        // only when the download fails or the post has no images.
        if (post.getImages() != null && !post.getImages().isEmpty()) {
            mDownloadFileDisposable = mDownloadFileUtil.downloadImage(post.getImages().get(0).getUrl())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(result -> {
                        if (result.isDownload()) {
                            intentShare.putExtra(Intent.EXTRA_STREAM, BabyApplication.getFileUri(result.getFile()));
                            context.startActivity(intentShare);
                        }
                    }, throwable -> {
                        throwable.printStackTrace();
                        intentShare.setType("text/plain");
                        context.startActivity(intentShare);
                    });
        } else {
            intentShare.setType("text/plain");
            context.startActivity(intentShare);
        }
    }

    /**
     * Later checks override earlier ones: a post with both images and a poll is tracked as "poll",
     * one with only images as "photo", and any other post as "text".
     */
    private void trackShareEvent(String packageName, PostObject post) {
        String mediaType = "text";
        if (post.getImages() != null && !post.getImages().isEmpty()) {
            mediaType = "photo";
        }
        if (post.getOpros() != null && !post.getOpros().isEmpty()) {
            mediaType = "poll";
        }
        TrackUtils.share(context, context.getString(R.string.screen_main_feed), packageName, mediaType);
    }

    /**
     * getActivity may return null, and then only the swipe spinner is stopped; mSwipeRefreshLayout
     * is not null-checked, so it must already be set.
     */
    public void hideProgress() {
        if (getActivity() != null) {
            getActivity().hideProgress();
        }
        mSwipeRefreshLayout.setRefreshing(false);
    }
}
