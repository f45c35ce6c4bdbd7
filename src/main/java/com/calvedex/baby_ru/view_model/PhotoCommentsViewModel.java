/*
 * Drives a photo's comment screen. It loads the photo, its liking users and pages of comments from
 * the Repository, keeps them in lists behind a freshly built PhotoCommentAdapter, and composes new
 * comments with up to MAX_COUNT attached photos. The constructor fires the first load, which pages
 * around a target comment; later, newer pages come from scrolling to the bottom (cursor mLastId),
 * older ones from a LoadMoreCommentsEvent (cursor is the first comment's id), and refetches come
 * from EventBus update events. Two flags record whether the oldest and newest ends are fully
 * loaded; they steer both the scroll targets and the adapter's all-loaded state. Sending a comment
 * or reply posts a PhotoUpdateItemEvent that this registered instance also receives, and that
 * event drives the refetch. The owning Activity must forward onActivityResult and call onDestroy.
 */
package com.calvedex.baby_ru.view_model;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.calvedex.baby_ru.AbstractActivity;
import com.calvedex.baby_ru.R;
import com.calvedex.baby_ru.adapters.AddCommentPhotoAdapter;
import com.calvedex.baby_ru.adapters.BaseCommentAdapter;
import com.calvedex.baby_ru.adapters.LikedAvatarUsersAdapter;
import com.calvedex.baby_ru.adapters.PhotoCommentAdapter;
import com.calvedex.baby_ru.analytics.TrackUtils;
import com.calvedex.baby_ru.app.Config;
import com.calvedex.baby_ru.events.ListUserLikedUpdateEvent;
import com.calvedex.baby_ru.events.LoadMoreCommentsEvent;
import com.calvedex.baby_ru.events.PhotoUpdateItemEvent;
import com.calvedex.baby_ru.model.CommentObject;
import com.calvedex.baby_ru.model.ImageObject;
import com.calvedex.baby_ru.model.enums.MODE_LOAD_COMMENTS;
import com.calvedex.baby_ru.server.Repository;
import com.calvedex.baby_ru.server.interfaces.ICommentObject;
import com.calvedex.baby_ru.server.interfaces.ILikesCommentsObject;
import com.calvedex.baby_ru.util.Alerts;
import com.calvedex.baby_ru.util.CustomLinearLayoutManager;
import com.calvedex.baby_ru.util.MessageDisplay;
import com.calvedex.baby_ru.util.PhotoUtils;
import com.calvedex.baby_ru.util.Utils;
import com.calvedex.baby_ru.view.LoginDialog;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.alrirex.model.UserObject;

public class PhotoCommentsViewModel implements BaseCommentAdapter.ICommentActionsCallback {
    /**
     * Caps the photos attached to one comment: the source dialog refuses once the cap is reached,
     * and the gallery picker is asked only for the remaining slots.
     */
    private final int MAX_COUNT = 10;
    /**
     * Request codes that onActivityResult uses to tell gallery and camera results apart from the
     * adapter's reply code.
     */
    private final int REQ_CODE_IMAGE_FROM_GALLERY = 258;
    private final int REQ_CODE_IMAGE_FROM_CAMERA = 241;

    private ArrayList<CommentObject> mCommentsList;
    private ArrayList<UserObject> mUsersList;

    private ArrayList<String> mPathToPhotos ;
    private ArrayList<Bitmap> mPhotos;

    /**
     * File Uri the camera writes into. It must survive from startCamera to the camera result,
     * where the picture's path is read back from it.
     */
    private Uri imageUri;

    private int mScrollPosition;//скролл айтемов к определенному положению

    private int mLastId;//id последней загуженой ленты

    private boolean allOldCommentsDownload;// флаг - проверка, все ли старые отзывы уже загружены
    private boolean allNewCommentsDownload;// флаг - проверка, все ли новые отзывы уже загружены

    private Context mContext;
    /**
     * Index in mCommentsList of the comment whose reply button was pressed. It is set by
     * replyClick and read when the reply returns; a reply result while it is still null fails
     * inside the caught block.
     */
    private Integer replyClickedPosition;

    private LinearLayoutManager mLayoutManagerPhotos;
    private CustomLinearLayoutManager mLayoutManagerComments;

    private SwipeRefreshLayout mSwipeRefreshLayout;
    private RelativeLayout progressDialog, mPhotoLay;
    private RecyclerView mCommentsRecyclerView, mCommentPhotosRecyclerView;
    private ImageObject mImageObject;

    private EditText mAddCommentEdit;
    private ImageView mAddCommentBtn, mAddPhotoBtn;
    private ProgressBar mAddCommentProgress;

    private LikedAvatarUsersAdapter adapterLikedUsers;
    private PhotoCommentAdapter adapter;
    private AddCommentPhotoAdapter photoAdapter;

    private UserObject mViewUserObject; //для которого смотрят ленту

    /**
     * Comment to open at; zero or less means the first load starts from the beginning with no
     * target.
     */
    private int commentId;
    private final Repository mRepository;

    /**
     * Guard for scroll-triggered loads. The scroll listener clears it before its request and every
     * answer sets it again, so such loads never overlap. It stays false until the first load
     * answers.
     */
    private boolean mTaskComplete;

    public PhotoCommentsViewModel(Context context, RelativeLayout progressDialog, RelativeLayout photoLay, ImageView addPhotoBtn, SwipeRefreshLayout swipeRefreshLayout,
                                  RecyclerView commentsRecyclerView, ImageObject imageObject, EditText mAddCommentEdit, ImageView mAddCommentBtn,
                                  ProgressBar addCommentProgress, RecyclerView commentPhotosRecyclerView, long commentId, Repository repository) {
        this.mContext = context;
        this.mPhotoLay = photoLay;
        this.mAddPhotoBtn = addPhotoBtn;
        this.mSwipeRefreshLayout = swipeRefreshLayout;
        this.mCommentsRecyclerView = commentsRecyclerView;
        this.progressDialog = progressDialog;
        this.mImageObject = imageObject;
        this.mAddCommentEdit = mAddCommentEdit;
        this.mAddCommentBtn = mAddCommentBtn;
        this.mAddCommentProgress = addCommentProgress;
        this.mCommentPhotosRecyclerView = commentPhotosRecyclerView;
        this.mRepository = repository;
        // Ids are narrowed from long to int here, as everywhere in this class.
        this.commentId = (int) commentId;
        mUsersList = new ArrayList<>();
        mCommentsList = new ArrayList<>();
        mPathToPhotos = new ArrayList<>();
        mPhotos = new ArrayList<>();
        mScrollPosition = 0;

        mLastId = 0;

        // A non-empty first page clears the old-end flag, and handleEndLoadFlags may set either
        // flag again, so these starting values only last until the first answer.
        allOldCommentsDownload = true;
        allNewCommentsDownload = false;
        mTaskComplete = false;

        mViewUserObject = Config.getViewUser();

        // fillView starts the first network load, so every view and list above must already be
        // assigned.
        fillView();

        ((AbstractActivity) context).hideNoInternet();

        // Registration makes the onEvent methods live. onDestroy must undo it, or the bus keeps
        // this instance and its views reachable.
        EventBus.getDefault().register(this);
        TrackUtils.userGuestTrackEvent(context, "Photo comments");
    }

    private void fillView() {
        mLayoutManagerComments = new CustomLinearLayoutManager(mContext);
        mCommentsRecyclerView.setLayoutManager(mLayoutManagerComments);
        mCommentsRecyclerView.setOnScrollListener(scrollListener);

        mLayoutManagerPhotos = new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false);
        mCommentPhotosRecyclerView.setLayoutManager(mLayoutManagerPhotos);

        mAddCommentBtn.setOnClickListener(clickListener);
        mAddPhotoBtn.setOnClickListener(clickListener);

        mSwipeRefreshLayout.setOnRefreshListener(swipeListener);

        mAddCommentEdit.setPadding(mContext.getResources().getDimensionPixelSize(R.dimen.dimen_50), mContext.getResources().getDimensionPixelSize(R.dimen.dimen_10), mContext.getResources().getDimensionPixelSize(R.dimen.dimen_50), mContext.getResources().getDimensionPixelSize(R.dimen.dimen_10));
        // With a target comment, the page is requested from its id with include set and a null
        // scrollPosition, so the scroll target is computed from the comment's position. Without
        // one, the request starts from id 0 and scrolls to the top. reloadAdapter is true because
        // no adapter exists yet.
        getLikesAndCommentsFromServer(true, MODE_LOAD_COMMENTS.LOAD_CONCRETE_COMMENT, true, commentId,
                commentId > 0 ? null : 0, commentId > 0);
    }

    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        // Detaching the adapter drops the RecyclerView's hold on the lists and this callback.
        mCommentsRecyclerView.setAdapter(null);
    }

    private void fillCommentsListView() {
        // Each rebuild wraps the same list objects in a new adapter. adapterLikedUsers must
        // already exist, which reloadAdapter ensures by building it first.
        adapter = new PhotoCommentAdapter(mContext, adapterLikedUsers, mCommentsList, mUsersList, mImageObject, mViewUserObject, this, mRepository);
        adapter.setAllDownloadComplete(allOldCommentsDownload);

        mCommentsRecyclerView.setAdapter(adapter);
        // mScrollPosition was set by the load that caused this rebuild.
        mLayoutManagerComments.scrollToPosition(mScrollPosition);
    }

    private void fillLikedUsersListView() {
        adapterLikedUsers = new LikedAvatarUsersAdapter(mUsersList);
    }

    //при нажатии на "показать предыдущие отзывы" в адаптере RecyclerView
    public void onEvent(LoadMoreCommentsEvent e) {
        // Older comments are paged back from the id of the first shown comment. An empty list
        // would throw here, so this event only makes sense once comments are shown.
        getLikesAndCommentsFromServer(false, MODE_LOAD_COMMENTS.LOAD_OLD_COMMENTS, false, (int) mCommentsList.get(0).getId(), null, false);
    }

    public void onEvent(ListUserLikedUpdateEvent e) {
        // Pulls comments newer than mLastId into the existing adapter. When mLastId is 0, as after
        // a sent comment clears the list, it refetches from the start.
        getLikesAndCommentsFromServer(false, MODE_LOAD_COMMENTS.LOAD_NEW_COMMENTS, true, mLastId, 0, false);
    }

    public void onEvent(PhotoUpdateItemEvent e) {
        mImageObject = e.getImageObject();
        // This instance's own posts from sendImageUpdateEvent also land here, which is how a sent
        // comment or reply brings the list back from the server.
        getLikesAndCommentsFromServer(false, MODE_LOAD_COMMENTS.LOAD_NEW_COMMENTS, true, mLastId, 0, false);
    }

    /**
     * Shared page loader. directionNew chooses whether a page is appended or prepended,
     * modeLoadComments chooses flag handling and the computed scroll target, and a non-null
     * scrollPosition overrides that target. reloadAdapter false needs an adapter from an earlier
     * load, because the callback calls into it before rebuilding.
     */
    private void getLikesAndCommentsFromServer(final boolean reloadAdapter, final MODE_LOAD_COMMENTS modeLoadComments,
                                               final boolean directionNew, int lastId, final Integer scrollPosition, boolean include) {
        showProgress();

        mRepository.getPhotoInfo(mImageObject.getId(), lastId, -1, directionNew, include, new ILikesCommentsObject() {
            @Override
            public void result(UserObject userObject, ImageObject imageObject, List<CommentObject> partCommentsList, ArrayList<UserObject> usersList, int countAll, int showMore) {
                // Marks the request answered so the scroll listener may start another load.
                mTaskComplete = true;

                hideProgress();

                // Liked users, the photo and the viewing user are replaced by the server's copies
                // on every answer, even when the page is empty.
                mUsersList = usersList;

                mImageObject = imageObject;

                mViewUserObject = userObject;

                // A reply is inserted under its parent with an id newer than the list's last one,
                // so a later page of newer comments returns it again; rows already shown are
                // skipped.
                for (CommentObject shown : mCommentsList)
                    partCommentsList.removeIf(comment -> comment.getId() == shown.getId());

                if (partCommentsList.size() > 0) {
                    if (directionNew)
                        mCommentsList.addAll(partCommentsList);
                    else
                        mCommentsList.addAll(0, partCommentsList);
                    // Cleared before handleEndLoadFlags, which sets it back to true when the
                    // server reports nothing older, so this order matters. Newer comments appended
                    // to a shown list leave it as it was.
                    if (modeLoadComments != MODE_LOAD_COMMENTS.LOAD_NEW_COMMENTS || mCommentsList.size() == partCommentsList.size())
                        allOldCommentsDownload = false;

                    // Runs after the splice, so its countAll comparison sees the new list size.
                    handleEndLoadFlags(modeLoadComments, reloadAdapter, countAll, showMore);

                    // Scroll and event loads pass an explicit position. Only old-page loads and
                    // the target-comment first load pass null and get a computed one.
                    if (scrollPosition != null)
                        mScrollPosition = scrollPosition;
                    else
                        scrollToRequiredPosition(modeLoadComments, partCommentsList.size());

                    // mLastId becomes the id of the last comment in the list.
                    mLastId = (int) mCommentsList.get(mCommentsList.size() - 1).getId();
                } else
                    handleEndLoadFlags(modeLoadComments, reloadAdapter, countAll, showMore);

                // A full reload rebuilds both adapters. Otherwise the current adapter first
                // receives the old-end flag, then is rebuilt as well.
                if (reloadAdapter)
                    reloadAdapter();
                else {
                    adapter.setAllDownloadComplete(allOldCommentsDownload);
                    reloadAdapter();
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void error(String errorMes) {
                mTaskComplete = true;
                hideProgress();
                // An error leaves lists, flags and mLastId untouched; only the progress views and
                // the scroll guard are reset.
                MessageDisplay.dialog(mContext).error(errorMes);
            }
        });
    }

    /**
     * Decides which end is exhausted. A list holding at least countAll comments exhausts both
     * ends; otherwise a showMore of zero or less exhausts only the end just paged. Example:
     * countAll 30, 20 held, showMore 0 after an old-page load sets only the old flag. A
     * target-comment load that falls short of countAll changes neither flag.
     */
    private void handleEndLoadFlags(MODE_LOAD_COMMENTS modeLoadComments, boolean reloadAdapter, int countAll, int showMore) {
        if (mCommentsList.size() >= countAll) {
            allNewCommentsDownload = true;
            allOldCommentsDownload = true;
            // With reloadAdapter false this updates the existing adapter in place.
            setAllDownloadCommentsIsTrue(reloadAdapter);
        } else if (showMore <= 0) {
            switch (modeLoadComments) {
                case LOAD_NEW_COMMENTS:
                    allNewCommentsDownload = true;
                    break;
                case LOAD_OLD_COMMENTS:
                    allOldCommentsDownload = true;
                    setAllDownloadCommentsIsTrue(reloadAdapter);
                    break;
            }
        }
    }

    //scroll последние добавленные отзывы
    private void scrollToRequiredPosition(MODE_LOAD_COMMENTS mode, int newPartCommentsListCount) {
        // Example for old pages: 5 comments prepended while older ones remain gives 2 + 5 = 7. The
        // extra 1 follows the same allOldCommentsDownload value the adapter receives as its
        // all-loaded flag.
        switch (mode) {
            case LOAD_NEW_COMMENTS:
                // Targets the last row of the current adapter, counted before it is rebuilt below.
                mScrollPosition = adapter.getItemCount() - 1;
                break;

            case LOAD_OLD_COMMENTS:
                mScrollPosition = (allOldCommentsDownload ? 1 : 2) + newPartCommentsListCount;
                break;

            case LOAD_CONCRETE_COMMENT:
                // Same offset rule: a target at index 3 gives 4 once all older comments are
                // loaded, otherwise 5.
                int i = allOldCommentsDownload ? getPositionById() + 1 : getPositionById() + 2;
                mScrollPosition = i;
                break;
        }
    }

    /**
     * Index of the first comment whose id equals commentId, or 0 when none matches, which is also
     * the first row.
     */
    private int getPositionById() {
        for (CommentObject commentObject : mCommentsList)
            if (commentObject.getId() == commentId)
                return mCommentsList.indexOf(commentObject);
        return 0;
    }

    //слушатель прокрутки в RecyclerView (догрузка комментариев)
    RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        // Starts a newer-page load once the last adapter row comes into view.
        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);

            final int visibleItemCount = mLayoutManagerComments.getChildCount();
            final int totalItemCount = mLayoutManagerComments.getItemCount();
            final int firstVisibleItem = mLayoutManagerComments.findFirstVisibleItemPosition();
            // This local shadows the field. It is passed as scrollPosition so the rebuilt list
            // returns to about where the user was. Example: first visible row 14 with 6 rows
            // visible gives 20.
            final int mScrollPosition = firstVisibleItem + visibleItemCount;

            // Example: rows 14 to 19 of 20 visible gives 14 + 6 >= 20, so the end is reached.
            boolean endHasBeenReached = (firstVisibleItem + visibleItemCount) >= totalItemCount;
            if (endHasBeenReached && totalItemCount > 0) {
                // Loads only when no scroll load (or the first load) is pending, newer comments
                // may remain, and there is a last comment to page from.
                if (mTaskComplete && !allNewCommentsDownload && mCommentsList.size() > 0) {
                    mTaskComplete = false;

                    // Recomputed from the list end, which is where newer comments are appended.
                    mLastId = (int) mCommentsList.get(mCommentsList.size() - 1).getId();
                    getLikesAndCommentsFromServer(false, MODE_LOAD_COMMENTS.LOAD_NEW_COMMENTS, true, mLastId, mScrollPosition, false);
                }
            }
        }

        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
        }
    };

    /**
     * Marks the old end exhausted and pushes that to the adapter, either through a full rebuild or
     * by updating the existing adapter.
     */
    private void setAllDownloadCommentsIsTrue(boolean reloadAdapter) {
        allOldCommentsDownload = true;
        if (reloadAdapter)
            reloadAdapter();
        else {
            adapter.setAllDownloadComplete(true);
            adapter.notifyDataSetChanged();
        }
    }

    //полная перезагрузка адаптера
    private void reloadAdapter() {
        // Order matters: the comments adapter is constructed with adapterLikedUsers, so that
        // adapter is rebuilt first over the current user list.
        fillLikedUsersListView();
        fillCommentsListView();
    }

    private boolean validateCommentField() {
        // A comment needs non-whitespace text or at least one photo. For example, "  " with no
        // photos is refused with a snackbar.
        if (mAddCommentEdit.getText().toString().trim().equals("") && mPathToPhotos.isEmpty()) {
            MessageDisplay.snackbar(mAddPhotoBtn).error(R.string.enter_text_comment);
            return false;
        }
        return true;
    }

    public void showSourcePhotoDialog() {
        // Example: with 10 paths already queued, an error snackbar is shown instead of the dialog.
        if (mPathToPhotos.size() < MAX_COUNT)
            Alerts.showSourcePhotoDialog(mContext, new Alerts.SourcePhotoResultSelectCallback() {
                @Override
                public void onResult(boolean isCamera) {
                    if (isCamera)
                        startCamera();
                    else
                        startGallery();
                }

                @Override
                public void onDismiss() {
                }
            });
        else
            MessageDisplay.snackbar(mAddPhotoBtn).error(R.string.upload_can_be_not_more_than_10_photos);
    }

    public void startGallery() {
        Intent intent = new Intent("luminous.ACTION_MULTIPLE_PICK");
        // The picker gets only the free slots: with 3 photos queued it may return at most 7.
        intent.putExtra("max_count", MAX_COUNT - mPathToPhotos.size());
        ((Activity) mContext).startActivityForResult(intent, REQ_CODE_IMAGE_FROM_GALLERY);
    }

    public void startCamera() {
        Intent cameraIntent = new Intent(android.provider.MediaStore.ACTION_IMAGE_CAPTURE);
        // The result handler reads the picture through this Uri, not from the returned intent.
        imageUri = Uri.fromFile(PhotoUtils.getTempFile(mContext));
        cameraIntent.putExtra(android.provider.MediaStore.EXTRA_OUTPUT, imageUri);
        ((Activity) mContext).startActivityForResult(cameraIntent, REQ_CODE_IMAGE_FROM_CAMERA);
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled or failed results are ignored.
        if (resultCode == Activity.RESULT_OK)
            switch (requestCode) {
                // reply to a comment returned
                case BaseCommentAdapter.REQ_CODE_ANSWER_ON_COMMENT:
                    try {
                        CommentObject commentObject = (CommentObject) data.getSerializableExtra("comment");

                        // The reply goes after the replied comment's subtree, as worked out by
                        // getRequiredPosition.
                        int i = getRequiredPosition();

                        mCommentsList.add(i, commentObject);
                        // replyClickedPosition lies before the insertion point, so the add does
                        // not move the parent comment.
                        mCommentsList.get(replyClickedPosition).setAnswers_qty(mCommentsList.get(replyClickedPosition).getAnswers_qty() + 1);
                        adapter.notifyDataSetChanged();

                        mLayoutManagerComments.scrollToPosition(i);

                        // A null argument raises the photo's comment count by one and posts the
                        // update event.
                        sendImageUpdateEvent(null);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case REQ_CODE_IMAGE_FROM_CAMERA:
                    try {
                        mPhotoLay.setVisibility(View.VISIBLE);
                        String cameraPicturePath = PhotoUtils.getRealPathFromURI(mContext, imageUri);
                        // Paths are prepended, and addBitmapToList prepends bitmaps as well, so
                        // index i in mPathToPhotos and in mPhotos names the same picture.
                        mPathToPhotos.add(0, cameraPicturePath);

                        ArrayList<String> tempList = new ArrayList<>();
                        tempList.add(cameraPicturePath);

                        addBitmapToList(tempList);
                        reloadPhotoAdapter();
                    } catch (NullPointerException e) {
                        e.printStackTrace();
                        MessageDisplay.snackbar(mAddPhotoBtn).error(R.string.photo_load_error);
                    }
                    break;
                case REQ_CODE_IMAGE_FROM_GALLERY:
                    try {
                        mPhotoLay.setVisibility(View.VISIBLE);
                        // Missing data or a missing extra makes the loop below throw
                        // NullPointerException. The catch reports it as a photo load error.
                        String[] path = data.getStringArrayExtra("all_path");
                        // Each path goes to the front, so gallery order is reversed: a, b, c is
                        // stored as c, b, a. addBitmapToList prepends the same way, which keeps
                        // the two lists matched.
                        for (String p : path) {
                            mPathToPhotos.add(0, p);
                        }

                        addBitmapToList(Arrays.asList(path));

                        mPhotoLay.setVisibility(View.VISIBLE);
                        reloadPhotoAdapter();
                    } catch (NullPointerException e) {
                        e.printStackTrace();
                        MessageDisplay.snackbar(mAddPhotoBtn).error(R.string.photo_load_error);
                    }
                    break;
            }
    }

    private int getRequiredPosition() {
        // Example: the clicked comment is at 2 with level 0, rows 3 and 4 are level 1, and row 5
        // is level 0, so the reply goes to 5. When no later row shares the level, it goes to the
        // end.
        int catLvl = mCommentsList.get(replyClickedPosition).getCat_level();
        for (int i = replyClickedPosition + 1; i < mCommentsList.size(); i++) {
            if (mCommentsList.get(i).getCat_level() == catLvl)
                return i;
        }
        return mCommentsList.size();
    }

    /**
     * Each picture is decoded through PhotoUtils, rotated by Utils and prepended. A picture that
     * fails has its path removed instead, so both lists keep the same length.
     */
    private void addBitmapToList(List<String> tempList) {
        for (String path : tempList) {
            try {
                File imgFile = new File(path);
                Uri uri = Uri.fromFile(imgFile);
                Bitmap myBitmap = PhotoUtils.decodeUri(mContext, uri, 300);
                mPhotos.add(0, Utils.rotateBitmapIfRequired(myBitmap, path));
            } catch (Exception e) {
                mPathToPhotos.remove(path);
                e.printStackTrace();
                MessageDisplay.snackbar(mAddPhotoBtn).error(R.string.photo_load_error);
            }
        }
    }

    private void reloadPhotoAdapter() {
        // A new adapter over mPhotos is set after every addition.
        photoAdapter = new AddCommentPhotoAdapter(mContext, mPhotos, photoAdapterListener);
        mCommentPhotosRecyclerView.setAdapter(photoAdapter);
    }

    private AddCommentPhotoAdapter.CommentPhotoActionsListener photoAdapterListener = new AddCommentPhotoAdapter.CommentPhotoActionsListener() {
        @Override
        public void removeItemClick(int position) {
            try {
                // Only the path list is changed here. The position must match the adapter's, which
                // holds while paths and bitmaps keep the same order. Failures such as an index out
                // of range are swallowed.
                mPathToPhotos.remove(position);
                if (mPathToPhotos.isEmpty())
                    mPhotoLay.setVisibility(View.GONE);
            } catch (Exception ignored) {
            }
        }
    };

    private void sendComment() {
        showSendCommentProgress();

        // One request carries the typed text and every queued photo path, for the viewing user set
        // by the last load.
        mRepository.addComments(0, 0, mImageObject.getId(), mViewUserObject.getId(), "Photo", mAddCommentEdit.getText().toString(), 1, mPathToPhotos, new ICommentObject() {
            @Override
            public void result(List<CommentObject> commentsList, int countComments, int loadMore) {
            }

            @Override
            public void single_result(CommentObject comment) {
                // Emptying the list and zeroing mLastId lets the refetch triggered by
                // sendImageUpdateEvent below start from id 0 and rebuild the whole list, new
                // comment included.
                mCommentsList.clear();
                mUsersList.clear();
                mLastId = 0;

                mAddCommentEdit.setText("");
                mPathToPhotos.clear();
                mPhotos.clear();
                mPhotoLay.setVisibility(View.GONE);
                sendImageUpdateEvent(null);

                hideSendCommentProgress();

                TrackUtils.addCommentTrack(mContext, PhotoCommentsViewModel.class.getSimpleName(), mContext.getString(R.string.photo));
            }

            @Override
            public void error(String errorMess, int code) {
                // On failure the typed text and queued photos stay, so sending can be retried.
                MessageDisplay.dialog(mContext).error(errorMess);
                hideSendCommentProgress();
            }
        });
    }

    private void sendImageUpdateEvent(Integer comment_qty) {
        // Example: a count of 12 becomes 13 for a null argument, and 9 for removeClick(3).
        mImageObject.setComment_qty(comment_qty == null ? mImageObject.getComment_qty() + 1 : mImageObject.getComment_qty() - comment_qty);
        PhotoUpdateItemEvent photoCommentsUpdateEvent = new PhotoUpdateItemEvent(mImageObject);
        EventBus.getDefault().post(photoCommentsUpdateEvent);
    }

    private void showSendCommentProgress() {
        mAddCommentBtn.setVisibility(View.INVISIBLE);
        mAddCommentProgress.setVisibility(View.VISIBLE);
    }

    private void hideSendCommentProgress() {
        mAddCommentBtn.setVisibility(View.VISIBLE);
        mAddCommentProgress.setVisibility(View.INVISIBLE);
    }

    //слушатель ОБНОВИТЬ (для SwipeRefreshLayout)
    SwipeRefreshLayout.OnRefreshListener swipeListener = new SwipeRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefresh() {
            // Full refresh: the lists, cursor and newer-end flag are reset, then a page from id 0
            // rebuilds the adapter and scrolls to the top. The old-end flag is left to the load,
            // which clears it for a fresh non-empty list.
            mCommentsList.clear();
            mUsersList.clear();
            mLastId = 0;
            allNewCommentsDownload = false;
            getLikesAndCommentsFromServer(true, MODE_LOAD_COMMENTS.LOAD_NEW_COMMENTS, true, mLastId, 0, false);
        }
    };

    private void showProgress() {
        Animation slideUp = AnimationUtils.loadAnimation(mContext, R.anim.slide_up_bottom);
        progressDialog.startAnimation(slideUp);
        progressDialog.setVisibility(View.VISIBLE);
    }

    private void hideProgress() {
        Animation slideDown = AnimationUtils.loadAnimation(mContext, R.anim.slide_down_bottom);
        progressDialog.startAnimation(slideDown);
        // Also stops the swipe spinner, so both pull-to-refresh and onUpdateContent end here when
        // their load answers.
        progressDialog.setVisibility(View.GONE);
        mSwipeRefreshLayout.setRefreshing(false);
    }

    private View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.btn_add_photo:
                    showSourcePhotoDialog();
                    break;
                case R.id.btn_add_comment:
                    // A guest is sent to the login screen and nothing is posted; the typed text
                    // stays in the field.
                    if (Config.getCurrentUser(mContext) == null) {
                        TrackUtils.trackLoginPopup(mContext, PhotoCommentsViewModel.class.getSimpleName(), "comment");
                        mContext.startActivity(new Intent(mContext, LoginDialog.class));
                        return;
                    }
                    if (validateCommentField())
                        sendComment();
                    break;
            }
        }
    };

    @Override
    public void replyClick(int position) {
        // Only records the position; the reply itself comes back through onActivityResult with
        // REQ_CODE_ANSWER_ON_COMMENT.
        replyClickedPosition = position;
    }

    @Override
    public void removeCommentProgressState(boolean state) {
        if (state)
            showProgress();
        else
            hideProgress();
    }

    @Override
    public void removeClick(int comment_qty) {
        // A deletion lowers the photo's count by the removed amount and posts the update, which
        // also refetches newer comments.
        sendImageUpdateEvent(comment_qty);
    }

    @Override
    public void onUpdateContent() {
        // Same reset as the swipe listener. The spinner is switched on here because no swipe
        // gesture started it.
        mSwipeRefreshLayout.setRefreshing(true);
        mCommentsList.clear();
        mUsersList.clear();
        mLastId = 0;
        allNewCommentsDownload = false;
        getLikesAndCommentsFromServer(true, MODE_LOAD_COMMENTS.LOAD_NEW_COMMENTS, true, mLastId, 0, false);
    }
}
