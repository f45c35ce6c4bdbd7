/*
 * Drives the screen for writing a new post or editing an existing one, working on views handed in
 * by the host Activity. Photos come from the camera or a multi-pick gallery and are kept twice: as
 * file paths to upload and as decoded thumbnails shown in a horizontal RecyclerView. Vote options
 * and post settings come back from child activities, so the host must forward onActivityResult
 * here. Photos and a vote exclude each other, and the post type is read from which panel is
 * visible. addPost or editPost checks the input with validate and then sends it through the
 * Repository.
 */
package com.calvedex.baby_ru.view_model;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.calvedex.baby_ru.AbstractActivity;
import com.calvedex.baby_ru.R;
import com.calvedex.baby_ru.adapters.PostNewPhotoAdapter;
import com.calvedex.baby_ru.analytics.StatTracker;
import com.calvedex.baby_ru.events.PostEditorAddEvent;
import com.calvedex.baby_ru.model.PostCategoryObject;
import com.calvedex.baby_ru.model.PostObject;
import com.calvedex.baby_ru.model.PostSettings;
import com.calvedex.baby_ru.model.VoteObjectNew;
import com.calvedex.baby_ru.server.Repository;
import com.calvedex.baby_ru.server.interfaces.IBooleanObject;
import com.calvedex.baby_ru.server.interfaces.IPostCategoryObject;
import com.calvedex.baby_ru.server.interfaces.IPostObject;
import com.calvedex.baby_ru.util.Alerts;
import com.calvedex.baby_ru.util.MessageDisplay;
import com.calvedex.baby_ru.util.PhotoUtils;
import com.calvedex.baby_ru.util.Utils;
import com.calvedex.baby_ru.view.PostActivity;
import com.calvedex.baby_ru.view.PostNewSettingsActivity;
import com.calvedex.baby_ru.view.VoteCreateActivity;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PostNewViewModel {

    /**
     * Request codes that tell onActivityResult which child activity is returning: the settings
     * editor or the vote editor.
     */
    private static final int REQUEST_SETTINGS_UPDATE = 2356;
    private static final int REQUEST_VOTE_UPDATE = 2357;
    /**
     * Request codes for the gallery picker and the camera, checked in the same switch as the two
     * codes above.
     */
    private final int REQ_CODE_IMAGE_FROM_GALLERY = 231;
    private final int REQ_CODE_IMAGE_FROM_CAMERA = 232;
    /**
     * Upper limit of photos per post. showSourcePhotoDialog refuses to open a source once it is
     * reached, and startGallery asks the picker only for the slots still free.
     */
    private final int MAX_COUNT = 10;
    private final Repository mRepository;
    private Context mContext;
    private EditText mPostEdit;
    private EditText mEditTextPostTitle;
    private ImageView mPhotoPostImg;
    /**
     * Paths of photos to upload. The constructor replaces this empty list with the list object the
     * caller passes in, so later additions and removals act on that same object. New paths are
     * inserted at index 0.
     */
    private ArrayList<String> mPathToPhotosList = new ArrayList<>();
    private TextView mCategoryPanel;
    private RelativeLayout mPhotoPostPanel;
    private PostSettings mPostSettings;
    private ArrayList<VoteObjectNew> mVoteObjectList;
    private PostObject mPostObject;
    private ImageView mSettingPostImg;
    private ImageView mVotePostImg;
    private TextView mVotePanel;
    private boolean isEdit;
    private RecyclerView mPhotoRecycleView;
    private PostNewPhotoAdapter adapter;
    /**
     * Decoded thumbnails shown by the adapter. They are filled by addBitmapToList in step with the
     * paths, newest first.
     */
    private ArrayList<Bitmap> mPhotosList = new ArrayList<>();
    /**
     * Temp file Uri handed to the camera. It is read back in getResultFromCamera, so it must stay
     * set between startCamera and the result.
     */
    private Uri imageUri;
    private ProgressDialog mProgressDialog;
    private boolean isFromCommunity;
    private Integer mCommunityId;
    /**
     * Loaded asynchronously for community posts. It stays null until the server replies, and stays
     * null if the request fails.
     */
    private List<PostCategoryObject> mPostCategories;
    private PostCategoryObject selectedCategory;
    private boolean isFromLiveBroadcast;
    /**
     * One listener shared by each adapter instance, both the one made in initPhotoAdapter and
     * those made in updatePhotoAdapter.
     */
    PostNewPhotoAdapter.PostNewPhotoActionsListener listener = new PostNewPhotoAdapter.PostNewPhotoActionsListener() {
        @Override
        public void addPhotoClick() {
            showSourcePhotoDialog();
        }

        @Override
        public void removeItemClick(int position) {
            // The adapter position is used as an index into the path list. Any exception, such as
            // an out-of-range index, is ignored. The panel is hidden once no paths remain.
            try {
                mPathToPhotosList.remove(position);
                if (mPathToPhotosList.isEmpty()) {
                    mPhotoPostPanel.setVisibility(View.GONE);
                }
            } catch (Exception e) {
            }
        }
    };

    /**
     * The context must be an Activity, and in fact an AbstractActivity, because it is cast to
     * both. The adapter and progress dialog are built before setEditMode and getPostFromServer,
     * which rely on them. In edit mode the post is shown twice: first from the object passed in,
     * then from the copy fetched from the server.
     */
    public PostNewViewModel(Context context, ImageView settings, ImageView vote, ImageView photo,
                            EditText postEdit, TextView votePanel, TextView categoryPanel, RelativeLayout mPhotoLay,
                            RecyclerView mPhotoRecycleView, PostObject post, ArrayList<String> mPathToPhotosList,
                            boolean isEdit, boolean isFromCommunity, Integer communityId, boolean isFromLiveBroadcast,
                            EditText editTextPostTitle, Repository repository) {
        mContext = context;
        mPhotoPostImg = photo;
        mSettingPostImg = settings;
        mVotePostImg = vote;
        mPostEdit = postEdit;
        mVotePanel = votePanel;
        mCategoryPanel = categoryPanel;
        mPhotoPostPanel = mPhotoLay;
        this.mPhotoRecycleView = mPhotoRecycleView;
        this.isFromLiveBroadcast = isFromLiveBroadcast;
        this.mPathToPhotosList = mPathToPhotosList;
        mEditTextPostTitle = editTextPostTitle;
        mRepository = repository;

        mVotePostImg.setOnClickListener(new VoteOnClickListener());
        mSettingPostImg.setOnClickListener(new SettingsOnClickListener());
        mPhotoPostImg.setOnClickListener(new PhotoOnClickListener());
        mVotePanel.setOnClickListener(new CreateVoteOnClickListener());

        // Defaults until the settings and vote editors return: new settings and an empty vote
        // list.
        mPostSettings = new PostSettings();
        mVoteObjectList = new ArrayList<>();
        mPostObject = post;
        this.isEdit = isEdit;
        this.isFromCommunity = isFromCommunity;
        mCommunityId = communityId;

        initPhotoAdapter();

        initProgressDialog();

        setEditMode();

        setCommunityMode();

        ((AbstractActivity) mContext).hideNoInternet();

        // Paths handed in by the caller are decoded and shown at once.
        checkAttachedPhotos();

        // When a post is given, a fresh copy is loaded. On success setEditMode runs again with the
        // server's data.
        if (mPostObject!=null) {
            getPostFromServer();
        }
    }

    private void checkAttachedPhotos() {
        if (!mPathToPhotosList.isEmpty()) {
            showAttachedPhotos(mPathToPhotosList);
        }
    }

    /**
     * Only single_result and error are acted on; the two list callbacks do nothing. The progress
     * dialog stays up until one of the handled callbacks runs.
     */
    private void getPostFromServer() {
        showProgress();
        mRepository.getPostById(mPostObject.getId(), mPostObject.getUser_id(), new IPostObject() {
            @Override
            public void result(List<PostObject> list) {

            }

            @Override
            public void result(List<PostObject> list, long post_id) {

            }

            @Override
            public void single_result(PostObject item) {
                mPostObject = item;
                hideProgress();
                // Fills the fields again from the post the server returned.
                setEditMode();
            }

            @Override
            public void error(String error, int code) {
                hideProgress();
                MessageDisplay.dialog(mContext).error(error);
            }
        });
    }

    private void initPhotoAdapter() {
        // Horizontal, not reversed, so index 0 of mPhotosList, the newest photo, is shown first.
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false);
        mPhotoRecycleView.setLayoutManager(layoutManager);
        adapter = new PostNewPhotoAdapter(mContext, mPhotosList, listener);
        mPhotoRecycleView.setAdapter(adapter);
    }

    private void initProgressDialog() {
        mProgressDialog = new ProgressDialog(mContext);
        // The loading dialog cannot be closed by tapping outside it while a request runs.
        mProgressDialog.setCanceledOnTouchOutside(false);
        mProgressDialog.setIndeterminateDrawable(mContext.getResources()
                .getDrawable(R.drawable.progress_bar_png));
        mProgressDialog.setMessage(mContext.getString(R.string.loading));
    }

    public void onBackPressed() {
        if (mPostEdit != null) {
            // Hides the soft keyboard so it does not stay open after the screen closes.
            Utils.hideKeyboard(mContext, mPostEdit);
        }
    }

    private void setCommunityMode() {
        // The category picker exists only for community posts. The category list is requested at
        // once. A tap before the reply arrives, or when the list is empty, shows a snackbar
        // instead of the dialog.
        if (isFromCommunity) {
            mCategoryPanel.setVisibility(View.VISIBLE);
            mCategoryPanel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mPostCategories!=null && mPostCategories.size()>0) {
                        showCategoryDialog();
                    } else {
                        MessageDisplay.snackbar(view).error(R.string.no_post_categories);
                    }
                }
            });
            getPostCategories();
        }
    }

    private void getPostCategories() {
        // Errors are ignored, which leaves mPostCategories null, so every tap shows the "no
        // categories" snackbar.
        mRepository.getPostCategories(mCommunityId, new IPostCategoryObject() {
            @Override
            public void result(List<PostCategoryObject> list) {
                // Copied into a new list, so later changes to the repository's list do not affect
                // it.
                mPostCategories = new ArrayList<>(list);
            }

            @Override
            public void error(String error) {

            }
        });
    }

    private void showCategoryDialog() {
        // The titles array runs parallel to mPostCategories: titles[i] is the title of the i-th
        // category.
        String[] titles = new String[mPostCategories.size()];
        int i = 0;
        for (PostCategoryObject group : mPostCategories) {
            titles[i] = group.getTitle();
            i++;
        }
        Alerts.showStringSelectDialog(mContext, R.string.new_post_category_choose, titles, 0, new Alerts.StringResultSelectCallback() {
            @Override
            public void onDismiss() {

            }

            @Override
            public void onResult(String value) {
                // проходимся по списку и ищем id для отправки
                for (PostCategoryObject group : mPostCategories) {
                    // The chosen title is mapped back to its category by text equality. If two
                    // categories share a title, the first one in the list wins.
                    if (group.getTitle().equals(value)) {
                        selectedCategory = group;
                        // выбор сразу, без проверки на сервере
                        mCategoryPanel.setText(selectedCategory.getTitle());
                        break;
                    }
                }
            }
        });
    }

    /**
     * Needs mPostObject to be non-null whenever isEdit is set. Text and title are parsed as HTML.
     * The footer is hidden and its height is set to the dimen_0 size, so it takes no room. The
     * category panel is hidden, so an edit cannot change the category.
     */
    private void setEditMode() {
        if (isEdit) {
            mPostEdit.setText(Html.fromHtml(mPostObject.getText()));
            ((Activity) mContext).findViewById(R.id.lay_footer).setVisibility(View.INVISIBLE);
            ViewGroup.LayoutParams params = ((Activity) mContext).findViewById(R.id.lay_footer).getLayoutParams();
            params.height = mContext.getResources().getDimensionPixelSize(R.dimen.dimen_0);
            ((Activity) mContext).findViewById(R.id.lay_footer).setLayoutParams(params);
            mEditTextPostTitle.setText(Html.fromHtml(mPostObject.getTitle()));
            mCategoryPanel.setVisibility(View.GONE);
        }
    }

    /**
     * show photo source dialog
     */
    public void showSourcePhotoDialog() {

        // With 10 paths already attached, no source dialog opens and a snackbar reports the limit.
        if (mPathToPhotosList.size() < MAX_COUNT) {
            Alerts.showSourcePhotoDialog(mContext, new Alerts.SourcePhotoResultSelectCallback() {
                @Override
                public void onDismiss() {

                }

                @Override
                public void onResult(boolean isCamera) {
                    if (isCamera) {
                        startCamera();
                    } else {
                        startGallery();
                    }
                }
            });

        } else {
            MessageDisplay.snackbar(mPostEdit).error(R.string.upload_can_be_not_more_than_10_photos);
        }
    }

    /**
     * start gallery multiple chooser
     */
    public void startGallery() {
        // Multi-pick action for an external picker. The "max_count" extra holds the free slots:
        // with 3 photos attached it is 7.
        Intent i = new Intent("luminous.ACTION_MULTIPLE_PICK");
        i.putExtra("max_count", MAX_COUNT - mPathToPhotosList.size());
        ((Activity) mContext).startActivityForResult(i, REQ_CODE_IMAGE_FROM_GALLERY);
    }

    public void startCamera() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // The camera writes the full-size image into this temp file, and its Uri is kept for the
        // result.
        imageUri = Uri.fromFile(PhotoUtils.getTempFile(mContext));
        intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
        ((Activity) mContext).startActivityForResult(intent, REQ_CODE_IMAGE_FROM_CAMERA);
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled or failed results are ignored for all four request codes.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case REQUEST_SETTINGS_UPDATE:
                    Serializable serializable = data.getSerializableExtra("settings");
                    // The returned settings object replaces the current one entirely.
                    mPostSettings = (PostSettings) serializable;
                    break;
                case REQUEST_VOTE_UPDATE:
                    if (data.getExtras() != null) {
                        // The vote list is replaced. The vote panel is shown only when it has at
                        // least one entry, and that visibility later decides getType and whether
                        // the list is sent.
                        mVoteObjectList = (ArrayList<VoteObjectNew>) data.getSerializableExtra("list");
                        if (mVoteObjectList.size() > 0) {
                            mVotePanel.setVisibility(View.VISIBLE);
                        } else {
                            mVotePanel.setVisibility(View.GONE);
                        }
                    }
                    break;
                case REQ_CODE_IMAGE_FROM_GALLERY:
                    getResultFromGallery(data);
                    break;
                case REQ_CODE_IMAGE_FROM_CAMERA:
                    getResultFromCamera();
                    break;
                default:
                    break;
            }
        }
    }

    private void getResultFromCamera() {
        try {
            // The real path of the captured file is resolved from the stored Uri. A
            // NullPointerException here is caught and reported as a photo load error.
            String path = PhotoUtils.getRealPathFromURI(mContext, imageUri);
            mPathToPhotosList.add(0, path);
            List<String> pathes = new ArrayList<>();
            pathes.add(path);
            // Only the new path is decoded, so existing thumbnails are not added again.
            showAttachedPhotos(pathes);
        } catch (NullPointerException e) {
            e.printStackTrace();
            MessageDisplay.snackbar(mPostEdit).error(R.string.photo_load_error);
        }
    }

    private void getResultFromGallery(Intent data) {
        try {
            // A missing "all_path" extra gives a NullPointerException in the loop, which is caught
            // and reported.
            String[] all_path = data.getStringArrayExtra("all_path");

            for (String path : all_path) {
                // Each path is inserted at index 0, so the picked order is reversed: a, b, c ends
                // up as c, b, a in front of older paths. addBitmapToList also inserts at 0, so
                // thumbnails and paths keep the same order.
                mPathToPhotosList.add(0, path);
            }
            showAttachedPhotos(Arrays.asList(all_path));

        } catch (NullPointerException e) {
            e.printStackTrace();
            MessageDisplay.snackbar(mPostEdit).error(R.string.photo_load_error);
        }
    }

    private void showAttachedPhotos(List<String> pathes) {
        // Bitmaps are decoded first. The panel is then shown, and the adapter is rebuilt from the
        // updated list.
        addBitmapToList(pathes);
        mPhotoPostPanel.setVisibility(View.VISIBLE);
        updatePhotoAdapter();
    }

    /**
     * A path that fails to decode is dropped from the path list, and the remaining paths are still
     * processed.
     */
    private void addBitmapToList(List<String> pathes) {
        // Iterates over a copy, so the loop is not affected when a failing path is removed from
        // mPathToPhotosList, which may be the same list object.
        for (String path : new ArrayList<>(pathes)) {
            try {
                File imgFile = new File(path);
                Uri uri = Uri.fromFile(imgFile);
                Bitmap photo = PhotoUtils.decodeUri(mContext, uri, 300);
                // The bitmap is decoded through PhotoUtils and then passed with its path to
                // Utils.rotateBitmapIfRequired before it is stored at the front.
                mPhotosList.add(0, Utils.rotateBitmapIfRequired(photo, path));
            } catch (Exception e) {
                e.printStackTrace();
                mPathToPhotosList.remove(path);
                MessageDisplay.snackbar(mPostEdit).error(R.string.avatar_load_error);
            }
        }
    }

    private void updatePhotoAdapter() {
        // A fresh adapter is set each time instead of notifying the old one, so the view rebinds
        // the whole list.
        adapter = new PostNewPhotoAdapter(mContext, mPhotosList, listener);
        mPhotoRecycleView.setAdapter(adapter);
    }

    /**
     * Opens the vote editor without clearing photos, unlike VoteOnClickListener.
     */
    private class CreateVoteOnClickListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            startVoteCreate();
        }
    }

    /**
     * Routes the photo icon to photoClick.
     */
    private class PhotoOnClickListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            photoClick();
        }
    }

    /**
     * Routes the vote icon to voteClick, which drops attached photos first.
     */
    private class VoteOnClickListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            voteClick();
        }
    }

    /**
     * Routes the settings icon to startSettings.
     */
    private class SettingsOnClickListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            startSettings();
        }
    }

    /**
     * Photo click
     */
    private void photoClick() {
        // Acts only while the photo panel is hidden, so the icon does nothing once photos are
        // attached. Any vote is cleared and its panel hidden as soon as the source dialog opens,
        // even if no photo is then picked.
        if (mPhotoPostPanel.getVisibility() == View.GONE) {
            showSourcePhotoDialog();
            mVoteObjectList.clear();
            mVotePanel.setVisibility(View.GONE);
        }
    }

    /**
     * Vote click
     */
    private void voteClick() {
        // Starting a vote drops every attached photo, both paths and thumbnails, and hides the
        // photo panel.
        mPathToPhotosList.clear();
        mPhotosList.clear();
        mPhotoPostPanel.setVisibility(View.GONE);
        startVoteCreate();
    }

    /**
     * Start settings
     */
    private void startSettings() {
        Intent intent = new Intent(mContext, PostNewSettingsActivity.class);
        // The current settings are passed so the editor starts from them. Its result comes back
        // under REQUEST_SETTINGS_UPDATE.
        intent.putExtra("settings", mPostSettings);
        intent.putExtra("fromCommunity",isFromCommunity);
        ((Activity) mContext).startActivityForResult(intent, REQUEST_SETTINGS_UPDATE);
    }

    /**
     * Start vote create
     */
    private void startVoteCreate() {
        Intent intent = new Intent(mContext, VoteCreateActivity.class);
        // The current vote list is passed so the editor starts from the existing options.
        intent.putExtra("list", mVoteObjectList);
        ((Activity) mContext).startActivityForResult(intent, REQUEST_VOTE_UPDATE);
    }

    /**
     * Add post to server
     */
    public void addPost() {

        Utils.hideKeyboard(mContext, mPostEdit);

        // Returns 0 when valid, or else the string resource id of the message to show.
        int validate_result = validate();
        if (validate_result == 0) {
            showProgress();
            String title = mEditTextPostTitle.getText().toString();
            // An empty or null title falls back to the default title resource.
            if (Utils.isNullOrEmpty(title)) {
                title = mContext.getResources().getString(R.string.post_default_title);
            }
            // Optional parts are sent as null when absent: no photos, no category, or a vote panel
            // that is hidden. Access, live-broadcast, top and no-copy flags come from the current
            // settings.
            mRepository.addPost(title, mPostEdit.getText().toString(), getType(),
                    !mPathToPhotosList.isEmpty() ? mPathToPhotosList : null, // sending photo pathes
                    selectedCategory == null ? null : selectedCategory.getId(), // category, non mandatory
                    mPostSettings.getAccess(), // settings
                    mVotePanel.getVisibility() == View.VISIBLE ? mVoteObjectList : null, // poll list
                    mCommunityId, // null or communityID
                    mPostSettings.isShowInLivebroadcast(), // live broadcast
                    mPostSettings.isShowInTop(), // show in top
                    mPostSettings.isNocopypost(), // no copy
                    new IPostObject() {
                        @Override
                        public void result(List<PostObject> list) {
                        }

                        @Override
                        public void result(List<PostObject> list, long post_id) {

                        }

                        @Override
                        public void single_result(PostObject item) {
                            // On success the dialog is hidden, the event is tracked, other screens
                            // are notified, the new post is opened, and this screen is finished.
                            hideProgress();
                            trackEvent();
                            postAddedEventSend(item);
                            openPostActivity(item);
                            ((Activity) mContext).finish();
                        }

                        @Override
                        public void error(String error, int code) {
                            hideProgress();
                            MessageDisplay.snackbar(mPostEdit).error(error);
                        }
                    });
        } else {
            MessageDisplay.snackbar(mPostEdit).error(validate_result);
        }


    }

    /**
     * отправка ивента о добавлении поста
     */
    private void postAddedEventSend(PostObject item) {
        // The flag is true here, for a new post; editPost sends the same event type with false.
        PostEditorAddEvent event = new PostEditorAddEvent(item, true);
        EventBus.getDefault().post(event);
    }

    private void openPostActivity(PostObject postObject) {
        // Opens the created post with the invite-friends option turned on.
        new PostActivity.Starter(postObject)
                .showInviteFriends(true)
                .start(mContext);
    }

    /**
     * Sends only the post id, title and text. Photos, vote, category and settings cannot change
     * through this path, and an empty title is sent as it is.
     */
    public void editPost() {
        int validate_result = validate();
        if (validate_result == 0) {
            mRepository.editPost(
                    mPostObject.getId(), // postID
                    mEditTextPostTitle.getText().toString(), // title
                    mPostEdit.getText().toString(), // text
                    new IBooleanObject() {
                        @Override
                        public void result(Boolean response) {
                            hideProgress();
                            // The local post object is updated with the values sent, so event
                            // listeners receive the edited text and title.
                            mPostObject.setText(mPostEdit.getText().toString());
                            mPostObject.setTitle(mEditTextPostTitle.getText().toString());
                            PostEditorAddEvent event = new PostEditorAddEvent(mPostObject, false);
                            EventBus.getDefault().post(event);

                            Activity activity = (Activity) mContext;
                            // A result is set only when this screen was started for a result; the
                            // screen finishes in either case.
                            if (activity.getCallingActivity() != null) {
                                activity.setResult(Activity.RESULT_OK);
                            }
                            activity.finish();
                        }

                        @Override
                        public void error(String error, int code) {
                            hideProgress();
                            MessageDisplay.dialog(mContext).error(error);
                        }
                    });

        } else {
            MessageDisplay.snackbar(mPostEdit).error(validate_result);

        }
    }


    /**
     * Text, fill and enable post validation
     *
     * @return 0, if VALID
     */
    private int validate() {
        // Text is required. When the vote panel is visible, the vote list must also be non-null.
        // The first failing check decides the message.
        int result = 0;

        if (mPostEdit.getText().toString().isEmpty()) {
            result = R.string.error_post_no_text;
        } else if (mVotePanel.getVisibility() == View.VISIBLE) {
            if (mVoteObjectList == null) {
                result = R.string.error_post_vote;
            }
        }

        return result;
    }

    private String getType() {
        String type = "text";

        // The photo panel takes precedence: if both panels were visible the type would be
        // "gallery".
        if (mPhotoPostPanel.getVisibility() == View.VISIBLE) {
            type = "gallery";
        } else if (mVotePanel.getVisibility() == View.VISIBLE) {
            type = "vote";
        }
        return type;
    }

    public void showProgress() {
        mProgressDialog.show();
    }

    /**
     * Closes the loading dialog after a request finishes or fails.
     */
    public void hideProgress() {
        // dismiss releases the window but keeps the dialog instance, so showProgress can show it again.
        mProgressDialog.dismiss();
    }

    private void trackEvent() {
        // The poll event is the default and covers the "vote" type. Text and gallery posts replace
        // it.
        String event = mContext.getString(R.string.event_add_poll);

        if (getType().equals("text")) {
            event = mContext.getString(R.string.event_add_text_post);
        } else if (getType().equals("gallery")) {
            event = mContext.getString(R.string.event_add_photo_post);
        }

        // The screen is the live-broadcast label, or the journal tab when not from a community; it
        // stays an empty string for community posts outside live broadcast.
        String screen = "";
        if (isFromLiveBroadcast) {
            screen = mContext.getString(R.string.live);
        } else if (!isFromCommunity) {
            screen = mContext.getString(R.string.tab_journal_header);
        }

        Map<String, String> params = new HashMap<>();
        params.put("screen", screen);

        // The event is reported with this class's simple name as its source.
        StatTracker.trackEvent(getClass().getSimpleName(), null, event, params);
    }
}
