/*
 * Shows one comment and lets the signed-in user post a reply to it with text and attached photos.
 * The constructor takes every view from the hosting activity, plus the comment and a Repository,
 * copies the ids the reply needs, then fills the header: author, date, HTML body, inline photos,
 * city, likes and reply styling. Clicks on the photo views and the two action buttons all pass
 * through one onClick switch. Camera and gallery results arrive only when the activity forwards
 * onActivityResult. Attached paths feed the upload, and decoded bitmaps feed the preview list. A
 * successful send returns the new comment as the activity result and finishes the activity.
 */
package com.calvedex.baby_ru.view_model;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.provider.MediaStore;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.Html;
import android.text.Spanned;
import android.text.method.MovementMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.calvedex.baby_ru.AbstractActivity;
import com.calvedex.baby_ru.R;
import com.calvedex.baby_ru.adapters.AddCommentPhotoAdapter;
import com.calvedex.baby_ru.adapters.PostPhotoAdapter;
import com.calvedex.baby_ru.analytics.TrackUtils;
import com.calvedex.baby_ru.app.Config;
import com.calvedex.baby_ru.custom_views.SquaredImageView;
import com.calvedex.baby_ru.events.CommentUpdateItemEvent;
import com.calvedex.baby_ru.model.CommentObject;
import com.calvedex.baby_ru.server.Repository;
import com.calvedex.baby_ru.server.interfaces.IBooleanObject;
import com.calvedex.baby_ru.server.interfaces.ICommentObject;
import com.calvedex.baby_ru.util.Alerts;
import com.calvedex.baby_ru.util.CustomLinkMovementMethodForPost;
import com.calvedex.baby_ru.util.MessageDisplay;
import com.calvedex.baby_ru.util.PhotoUtils;
import com.calvedex.baby_ru.util.URLImageParser;
import com.calvedex.baby_ru.util.Utils;
import com.calvedex.baby_ru.view.AnketaActivity;
import com.calvedex.baby_ru.view.FillImageActivity;
import com.calvedex.baby_ru.view.LoginDialog;
import com.calvedex.baby_ru.view.ProfileActivity;
import com.calvedex.baby_ru.view.WebBrowserActivity;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import org.alrirex.model.UserObject;

/**
 * The class is its own click listener for the send button, the add-photo button and the three
 * inline photo views, and onClick tells them apart by view id.
 */
public class CreateAnswerOnCommentViewModel implements View.OnClickListener {

    /**
     * Used as a plain Context and also cast to AbstractActivity or Activity for snackbars, profile
     * launches, startActivityForResult, setResult and finish, so it must be an activity.
     */
    private Context mContext;

    private EditText mAddCommentEdit;
    private ImageView mAddCommentBtn;
    private ImageView mAddPhotoBtn;
    private RelativeLayout mPhotoLay;
    private ProgressBar mAddCommentProgress;
    private RecyclerView mCommentPhotosRecyclerView;
    private ImageView mAvatarImg;
    private ImageView mMoreImg;
    private SquaredImageView mLeftPhoto;
    private SquaredImageView mRightPhoto;
    private ImageView mOnePhotoImg;
    private TextView mNameText;
    private TextView mPregnancyText;
    private TextView mGeoText;
    private TextView mContentText;
    private TextView mDateText;
    private TextView mCommentAnswerText;
    private TextView mLikeText;
    private TextView mReplyText;
    private RelativeLayout mListPhotoLay;
    private LinearLayout mTwoPhotoLay;
    private RecyclerView mHorizontalPhotoListContent;
    private RelativeLayout mContainerLay;

    /**
     * Passed unchanged to addComments when the reply is sent.
     */
    private String typeContent;
    /**
     * Image URLs taken from the comment's text array. It is null when that array is null, and it
     * is also the list handed to the full-screen viewer.
     */
    private List<String> photosContent;
    /**
     * The four ids are copied once in the constructor. sendComment reads them instead of
     * commentObject.
     */
    private int idParentComment;
    private int idOwnerComment;
    private int idContentComment;
    /**
     * The comment's own id, narrowed to int by the cast.
     */
    private int idAnswerComment;
    private CommentObject commentObject;

    private LinearLayoutManager mLayoutManagerPhotos;
    private AddCommentPhotoAdapter photoAdapter;
    /**
     * Caps attached photos. showSourcePhotoDialog refuses at this count, and startGallery asks for
     * only the remainder: with 3 attached the picker gets max_count 7.
     */
    private final int MAX_COUNT = 10;

    /**
     * These two request codes let onActivityResult tell gallery results from camera results.
     */
    private final int REQ_CODE_IMAGE_FROM_GALLERY = 217;
    private final int REQ_CODE_IMAGE_FROM_CAMERA = 249;

    /**
     * File paths that are uploaded with the reply, newest first because each is inserted at index
     * 0. Validation accepts a reply with no text when this list is not empty.
     */
    private ArrayList<String> mPathToPhotos = new ArrayList<>();
    /**
     * Decoded preview bitmaps shown by AddCommentPhotoAdapter, inserted at the front in the same
     * order as the paths.
     */
    private ArrayList<Bitmap> mPhotos = new ArrayList<>();

    /**
     * The temp-file URI handed to the camera. getResultFromCamera reads it back, so it must still
     * hold that value when the result arrives.
     */
    private Uri imageUri;

    private final Repository mRepository;

    /**
     * commentObjectFromList must be non-null, because its ids are read directly. fillView runs
     * last, so every field is already assigned when the views are bound.
     */
    public CreateAnswerOnCommentViewModel(final Context context, ImageView avatarImg, ImageView moreImg,
                                          SquaredImageView leftPhotoImg, SquaredImageView rightPhotoImg, ImageView onePhotoImg,
                                          TextView nameText, TextView pregnancyText, TextView geoText, TextView contentText,
                                          TextView dateText, TextView commentAnswerText, TextView likeText,
                                          TextView replyText, RelativeLayout listPhotoLay, LinearLayout twoPhotoLay,
                                          RecyclerView horizontalPhotoListContent, EditText addCommentEdit,
                                          ImageView addCommentBtn, ImageView addPhotoBtn, RelativeLayout photoLay,
                                          ProgressBar addCommentProgress, RecyclerView commentPhotosRecyclerView,
                                          RelativeLayout containerLay, final CommentObject commentObjectFromList,
                                          String typeContent, Repository repository) {

        mContext = context;
        mAddCommentEdit = addCommentEdit;
        mAddCommentBtn = addCommentBtn;
        mAddPhotoBtn = addPhotoBtn;
        mPhotoLay = photoLay;
        mAddCommentProgress = addCommentProgress;
        mCommentPhotosRecyclerView = commentPhotosRecyclerView;
        mAvatarImg = avatarImg;
        mMoreImg = moreImg;
        mLeftPhoto = leftPhotoImg;
        mRightPhoto = rightPhotoImg;
        mOnePhotoImg = onePhotoImg;
        mNameText = nameText;
        mPregnancyText = pregnancyText;
        mGeoText = geoText;
        mContentText = contentText;
        mDateText = dateText;
        mCommentAnswerText = commentAnswerText;
        mLikeText = likeText;
        mReplyText = replyText;
        mListPhotoLay = listPhotoLay;
        mTwoPhotoLay = twoPhotoLay;
        mHorizontalPhotoListContent = horizontalPhotoListContent;
        mContainerLay = containerLay;
        commentObject = commentObjectFromList;
        mRepository = repository;
        // A parent id of 0 marks a top-level comment, and sendComment branches on it.
        idParentComment = commentObjectFromList.getParent_id();
        idOwnerComment = commentObjectFromList.getItem_owner_id();
        idContentComment = commentObjectFromList.getItem_id();
        idAnswerComment = (int) commentObjectFromList.getId();
        this.typeContent = typeContent;

        fillView();
    }


    /**
     * Wires the input area first, then fills the comment header.
     */
    private void fillView() {

        // The attachment previews scroll horizontally. reloadPhotoAdapter later sets only the
        // adapter on this RecyclerView.
        mLayoutManagerPhotos = new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false);
        mCommentPhotosRecyclerView.setLayoutManager(mLayoutManagerPhotos);

        mAddCommentBtn.setOnClickListener(this);
        mAddPhotoBtn.setOnClickListener(this);

        // Pads the input by the dimen_50 size on the left and right and by the dimen_10 size on
        // the top and bottom.
        int not_ignore = mContext.getResources().getDimensionPixelSize(R.dimen.dimen_50);
        int d_4 = mContext.getResources().getDimensionPixelSize(R.dimen.dimen_10);
        mAddCommentEdit.setPadding(not_ignore, d_4, not_ignore, d_4);

        fillCommentContent();
    }

    /**
     * Renders the comment, then attaches the avatar, like and long-press handlers.
     */
    private void fillCommentContent() {
        // With the parser, Html.fromHtml can turn img tags into drawables drawn inside
        // mContentText. No tag handler is passed.
        URLImageParser p = new URLImageParser(mContentText, mContext);
        Spanned htmlSpan = Html.fromHtml(commentObject.getText(), p, null);

        mContentText.setLinksClickable(true);
        // Without this movement method, links in the rendered HTML would not respond to taps.
        mContentText.setMovementMethod(movementMethod);
        mContentText.setText(htmlSpan);

        mNameText.setText(commentObject.getUser().getFirstname() + " " + commentObject.getUser().getSecondname());
        mPregnancyText.setText(Utils.getPregnancyText(mContext, commentObject.getUser()));
        mDateText.setText(Utils.getDate(mContext, commentObject.getTimestamp(), Config.dateFormat));

        setPhotos();
        setGeoText();
        setLikeInfo();
        setAnswerCommentStyle();

        Utils.loadRoundedImage(mContext, mAvatarImg, commentObject.getUser().getAvatar_90x90(), R.drawable.profile_avatar_holder);

        mAvatarImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The current user's own avatar opens ProfileActivity. Any other author, and every
                // avatar when nobody is signed in, opens AnketaActivity with that user.
                if (Config.getCurrentUser(mContext) != null && Config.getCurrentUser(mContext).getId() == commentObject.getUser().getId()) {
                    Intent intent = new Intent(mContext, ProfileActivity.class);
                    mContext.startActivity(intent);
                } else {
                    AnketaActivity.launch((AbstractActivity) mContext, mAvatarImg, commentObject.getUser());
                }
            }
        });

        mLikeText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Guests get the login dialog instead of a like request.
                if (Config.getCurrentUser(mContext) == null) {
                    mContext.startActivity(new Intent(mContext, LoginDialog.class));
                } else {
                    likeComment();
                }
            }
        });

        mContentText.setOnLongClickListener(mOnLongClickListener);
    }

    /**
     * Copies the text shown in mContentText, turning any literal "<br>" into a newline, then
     * confirms with a snackbar. Returning true consumes the long press, so no click follows it.
     */
    View.OnLongClickListener mOnLongClickListener = new View.OnLongClickListener() {
        @Override
        public boolean onLongClick(View view) {
            ClipboardManager clipboard = (ClipboardManager) view.getContext().getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData clip = ClipData.newPlainText(view.getContext().getString(R.string.copy_text_post_label), mContentText.getText().toString().replaceAll("<br>", "\n"));
            clipboard.setPrimaryClip(clip);
            ((AbstractActivity) mContext).showSnackMessage(mContext.getString(R.string.copy_text_comment), null, null, -1);
            return true;
        }
    };

    /**
     * Opens each tapped link's href in WebBrowserActivity.
     */
    private MovementMethod movementMethod = CustomLinkMovementMethodForPost.getInstance(mContext, new CustomLinkMovementMethodForPost.ClickListener() {
        @Override
        public void onLinkClick(String href) {
            startWebBrowserActivity(href);
        }
    });

    /**
     * The viewer receives the address under the "url" extra.
     */
    private void startWebBrowserActivity(String url) {
        Intent intent = new Intent(mContext, WebBrowserActivity.class);
        intent.putExtra("url", url);
        mContext.startActivity(intent);
    }

    /**
     * Acts only when the comment is not yet liked, because there is no unlike path. On success the
     * local state changes before the UI and the event: rating 4 becomes 5 and the checked icon is
     * shown. On error a snackbar appears and the state is unchanged.
     */
    private void likeComment() {
        if (!commentObject.isLiked()) {
            mRepository.likeComment(commentObject.getId(), commentObject.getParent_id(), commentObject.getItem_id(), new IBooleanObject() {
                @Override
                public void result(Boolean response) {
                    commentObject.setIsLiked(true);
                    commentObject.setRating(commentObject.getRating() + 1);
                    setLikeInfo();
                    updateCommentInList();
                }

                @Override
                public void error(String error, int code) {
                    MessageDisplay.snackbar(mAddCommentBtn).error(error);
                }
            });
        }
    }

    /**
     * Broadcasts the like on the default EventBus with the comment id and liked=true, so any
     * subscriber holding the same comment can update it.
     */
    private void updateCommentInList() {
        CommentUpdateItemEvent event = new CommentUpdateItemEvent();
        event.setLiked(true);
        event.setId(commentObject.getId());
        EventBus.getDefault().post(event);
    }

    /**
     * Chooses a layout by photo count: 1 shows the single image, 2 shows the pair, and 3 or more
     * fill the horizontal list. A null or empty result shows none. The tags are indexes for the
     * viewer: the single and left images are 0 and the right one is 1.
     */
    private void setPhotos() {
        photosContent = getPhotosFromText(commentObject);
        if (photosContent != null && photosContent.size() > 0) {

            mOnePhotoImg.setTag(0);
            mOnePhotoImg.setOnClickListener(this);
            mLeftPhoto.setTag(0);
            mLeftPhoto.setOnClickListener(this);
            mRightPhoto.setTag(1);
            mRightPhoto.setOnClickListener(this);

            if (photosContent.size() == 1) {

                mOnePhotoImg.setVisibility(View.VISIBLE);
                Utils.loadPoster(mContext, mOnePhotoImg, photosContent.get(0), 0, false, false);

            } else if (photosContent.size() == 2) {

                mTwoPhotoLay.setVisibility(View.VISIBLE);
                Utils.loadPoster(mContext, mLeftPhoto, photosContent.get(0), 0, false, false);
                Utils.loadPoster(mContext, mRightPhoto, photosContent.get(1), 0, false, false);

            } else {

                mListPhotoLay.setVisibility(View.VISIBLE);
                PostPhotoAdapter adapter = new PostPhotoAdapter(mContext, photosContent);
                LinearLayoutManager layoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false);
                mHorizontalPhotoListContent.setLayoutManager(layoutManager);
                mHorizontalPhotoListContent.setAdapter(adapter);

            }
        }
    }

    /**
     * Keeps text_array entries that start with "http" and end in .jpeg, .jpg, .bmp or .png. The
     * check is case-sensitive, so a name ending in ".JPG" is skipped. It returns null when the
     * array is null and an empty list when nothing matches.
     */
    private List<String> getPhotosFromText(CommentObject commentObject) {
        List<String> photos = null;
        if (commentObject.getText_array() != null) {
            photos = new ArrayList<>();
            for (int i = 0; i < commentObject.getText_array().length; i++) {
                String item = commentObject.getText_array()[i];
                if (item.startsWith("http") && (item.endsWith(".jpeg") || item.endsWith(".jpg") || item.endsWith(".bmp") || item.endsWith(".png"))) {
                    photos.add(commentObject.getText_array()[i]);
                }
            }
        }

        return photos;
    }

    /**
     * INVISIBLE rather than GONE keeps the city row's space when the user has no city.
     */
    private void setGeoText() {
        if (commentObject.getUser().getCity() != null) {
            mGeoText.setText(commentObject.getUser().getCity().getName());
        } else {
            mGeoText.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Runs at bind time and again after a successful like, so the count and icon always come from
     * commentObject.
     */
    private void setLikeInfo() {
        mLikeText.setText(String.valueOf(commentObject.getRating()));
        if (commentObject.isLiked()) {
            mLikeText.setCompoundDrawablesWithIntrinsicBounds(mContext.getResources().getDrawable(R.drawable.add_like_checked_in_post), null, null, null);
        } else {
            mLikeText.setCompoundDrawablesWithIntrinsicBounds(mContext.getResources().getDrawable(R.drawable.add_like_unchecked_in_post), null, null, null);
        }
    }

    /**
     * A non-zero parent_user_id marks a reply. A reply gets the smaller avatar with a 5-unit left
     * margin and a fixed background color, and it shows the "in answer to" line only when the
     * ascendant comment and its user are present. A top-level comment hides that line and gets the
     * regular avatar and the white background.
     */
    private void setAnswerCommentStyle() {
        int commentProfileAvatarSize = mContext.getResources().getDimensionPixelOffset(R.dimen.profile_avatar_size);
        int subCommentProfileAvatarSize = mContext.getResources().getDimensionPixelOffset(R.dimen.dimen_35);

        RelativeLayout.LayoutParams paramsComment = new RelativeLayout.LayoutParams(commentProfileAvatarSize, commentProfileAvatarSize);
        RelativeLayout.LayoutParams paramsSubComment = new RelativeLayout.LayoutParams(subCommentProfileAvatarSize, subCommentProfileAvatarSize);
        paramsSubComment.leftMargin = mContext.getResources().getDimensionPixelOffset(R.dimen.dimen_5);


        if (commentObject.getParent_user_id() != 0) {
            if (commentObject.getAscendantCommentObject() != null && commentObject.getAscendantCommentObject().getUser() != null) {

                mCommentAnswerText.setVisibility(View.VISIBLE);
                // The timestamp is in seconds and Date needs milliseconds. The long literal keeps
                // the product from overflowing int: 1,700,000,000 s becomes 1,700,000,000,000 ms.
                Date d = new Date(commentObject.getAscendantCommentObject().getTimestamp() * 1000L);
                String date = Config.dateFormat.format(d);
                // The string resource is joined directly to the name, followed by a space and the
                // formatted date.
                String answerText = mContext.getString(R.string.in_answer_to) + getUserName(commentObject.getAscendantCommentObject().getUser()) + " " + date;

                mCommentAnswerText.setText(answerText);
            }
            mAvatarImg.setLayoutParams(paramsSubComment);
            mContainerLay.setBackgroundColor(Color.parseColor("#f0efe6"));
        } else {
            mCommentAnswerText.setVisibility(View.GONE);

            mAvatarImg.setLayoutParams(paramsComment);
            mContainerLay.setBackgroundColor(mContext.getResources().getColor(R.color.background_white));
        }
    }

    private String getUserName(UserObject user) {
        return user.getFirstname() + " " + user.getSecondname();
    }

    /**
     * The photo views carry their integer index as the tag set in setPhotos, and the cast to int
     * depends on that.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_left:
            case R.id.img_right:
            case R.id.img_one_photo:
                startFillImageActivity(photosContent, (int) v.getTag());
                break;
            case R.id.btn_add_photo:
                showSourcePhotoDialog();
                break;
            case R.id.btn_add_comment:
                addCommentClick();
                break;
        }
    }


    /**
     * Guests are tracked and sent to the login dialog. Signed-in users send only after validation
     * passes.
     */
    private void addCommentClick() {
        if (Config.getCurrentUser(mContext) == null) {
            TrackUtils.trackLoginPopup(mContext, PostViewModel.class.getSimpleName(), "comment");
            mContext.startActivity(new Intent(mContext, LoginDialog.class));
        } else {
            if (validateCommentField()) {
                sendComment();
            }
        }
    }

    /**
     * A reply is valid with non-blank text or at least one photo. "   " with no photos fails, and
     * "" with one photo passes.
     */
    private boolean validateCommentField() {
        if (mAddCommentEdit.getText().toString().trim().equals("") && mPathToPhotos.isEmpty()) {
            MessageDisplay.snackbar(mAddCommentBtn).error(R.string.enter_text_comment);
            return false;
        }
        return true;
    }

    /**
     * The send button stays hidden until a callback restores it, so it cannot be pressed again
     * while the request is pending.
     */
    private void sendComment() {
        showSendCommentProgress();

        //если у комментария нет родителя, то parent_id — это id самого комментария,
        //а в item_id всегда id того комментария, на который отвечаем
        int parent_id = idParentComment == 0 ? idAnswerComment : idParentComment;
        // With parent 0 and answered id 57 the parent sent is 57, and with parent 12 it is 12. The
        // text goes out untrimmed, along with the attached file paths.
        mRepository.addComments(parent_id, idAnswerComment,
                idContentComment, idOwnerComment, typeContent, mAddCommentEdit.getText().toString(), 0, mPathToPhotos, new ICommentObject() {
            @Override
            public void result(List<CommentObject> list, int countAll, int showMore) {

            }

            // The create flow ends only here. The list callback above does nothing.
            @Override
            public void single_result(CommentObject createdComment) {
                hideSendCommentProgress();
                MessageDisplay.snackbar(mAddCommentBtn).error(R.string.comment_added);
                Utils.hideKeyboard(mContext, mAddCommentEdit);
                TrackUtils.addCommentTrack(mContext, PostViewModel.class.getSimpleName(), mContext.getString(R.string.record));
                setResultAndFinish(createdComment);

            }

            // Restoring the button lets the user retry, and the typed text and attached photos are
            // kept.
            @Override
            public void error(String error, int code) {
                MessageDisplay.snackbar(mAddCommentBtn).error(error);
                hideSendCommentProgress();
            }
        });
    }

    /**
     * The cast holds because getPhotosFromText builds an ArrayList. The viewer opens at the tapped
     * index.
     */
    private void startFillImageActivity(List<String> photos, int position) {
        Intent intent = new Intent(mContext, FillImageActivity.class);
        intent.putStringArrayListExtra("urls", (ArrayList<String>) photos);
        intent.putExtra("position", position);
        mContext.startActivity(intent);
    }

    /**
     * Returns the new comment to the caller's onActivityResult under the "comment" extra. This
     * putExtra overload compiles only if CommentObject is Serializable or Parcelable.
     */
    private void setResultAndFinish(CommentObject comment) {
        Intent intent = new Intent();
        intent.putExtra("comment", comment);
        ((Activity) mContext).setResult(Activity.RESULT_OK, intent);
        ((Activity) mContext).finish();
    }

    /**
     * Once MAX_COUNT paths are attached, only an error snackbar appears. Dismissing the source
     * dialog does nothing.
     */
    public void showSourcePhotoDialog() {
        if (mPathToPhotos.size() < MAX_COUNT) {
            Alerts.showSourcePhotoDialog(mContext, new Alerts.SourcePhotoResultSelectCallback() {
                @Override
                public void onResult(boolean isCamera) {
                    if (isCamera) {
                        startCamera();
                    } else {
                        startGallery();
                    }
                }

                @Override
                public void onDismiss() {
                }
            });
        } else {
            MessageDisplay.snackbar(mAddCommentBtn).error(R.string.upload_can_be_not_more_than_10_photos);
        }
    }

    /**
     * Launches a multiple-pick intent action limited to the remaining slots. getResultFromGallery
     * reads the chosen paths from the "all_path" extra.
     */
    public void startGallery() {
        Intent i = new Intent("luminous.ACTION_MULTIPLE_PICK");
        i.putExtra("max_count", MAX_COUNT - mPathToPhotos.size());
        ((Activity) mContext).startActivityForResult(i, REQ_CODE_IMAGE_FROM_GALLERY);
    }

    /**
     * The camera writes the full image to the temp file behind imageUri, so the result Intent's
     * data is never read.
     */
    public void startCamera() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        imageUri = Uri.fromFile(PhotoUtils.getTempFile(mContext));
        intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
        ((Activity) mContext).startActivityForResult(intent, REQ_CODE_IMAGE_FROM_CAMERA);
    }


    /**
     * Handles photos picked from the gallery or taken with the camera.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled pickers and unknown request codes are ignored.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case REQ_CODE_IMAGE_FROM_GALLERY:
                    getResultFromGallery(data);
                    break;
                case REQ_CODE_IMAGE_FROM_CAMERA:
                    getResultFromCamera();
                    break;
            }
        }
    }

    /**
     * Resolves the file path from the saved imageUri and puts it at the front of both lists. A
     * NullPointerException, for example when imageUri was lost, shows an error instead of
     * crashing.
     */
    private void getResultFromCamera() {
        try {
            mPhotoLay.setVisibility(View.VISIBLE);
            String path = PhotoUtils.getRealPathFromURI(mContext, imageUri);
            mPathToPhotos.add(0, path);
            ArrayList<String> arrayList = new ArrayList<>();
            arrayList.add(path);
            addBitmapToList(arrayList);
            reloadPhotoAdapter();

        } catch (NullPointerException e) {
            e.printStackTrace();
            MessageDisplay.snackbar(mAddCommentBtn).error(R.string.photo_load_error);
        }
    }

    /**
     * A missing Intent or "all_path" extra throws a NullPointerException, which is caught. Each
     * path goes to the front, so picking [a, b] leaves paths [b, a]. addBitmapToList walks the
     * same order, so the bitmaps end up [b, a] too.
     */
    private void getResultFromGallery(Intent data) {

        try {
            mPhotoLay.setVisibility(View.VISIBLE);
            String[] all_path = data.getStringArrayExtra("all_path");
            for (String path : all_path) {
                mPathToPhotos.add(0, path);
            }

            addBitmapToList(Arrays.asList(all_path));

            reloadPhotoAdapter();

        } catch (NullPointerException e) {
            e.printStackTrace();
            MessageDisplay.snackbar(mAddCommentBtn).error(R.string.photo_load_error);
        }
    }

    /**
     * Decodes each path with PhotoUtils.decodeUri, then rotates the bitmap as the file requires.
     * If a file fails, its path is removed from the upload list so it is not sent.
     */
    private void addBitmapToList(List<String> list) {

        for (String path : list) {
            try {

                File imgFile = new File(path);

                Uri uri = Uri.fromFile(imgFile);
                Bitmap photo = PhotoUtils.decodeUri(mContext, uri, 300);
                mPhotos.add(0, Utils.rotateBitmapIfRequired(photo, path));
            } catch (Exception e) {
                mPathToPhotos.remove(path);
                e.printStackTrace();
                MessageDisplay.snackbar(mAddCommentBtn).error(R.string.photo_load_error);
            }
        }

    }

    /**
     * Builds a new adapter over mPhotos after each addition and replaces the previous one.
     */
    private void reloadPhotoAdapter() {

        photoAdapter = new AddCommentPhotoAdapter(mContext, mPhotos, photoAdapterListener);

        mCommentPhotosRecyclerView.setAdapter(photoAdapter);

    }

    /**
     * The progress bar takes the send button's place while a request runs.
     */
    private void showSendCommentProgress() {
        mAddCommentBtn.setVisibility(View.INVISIBLE);
        mAddCommentProgress.setVisibility(View.VISIBLE);
    }

    /**
     * Reverses showSendCommentProgress after either callback.
     */
    private void hideSendCommentProgress() {
        mAddCommentBtn.setVisibility(View.VISIBLE);
        mAddCommentProgress.setVisibility(View.INVISIBLE);
    }

    /**
     * Removes the path at the tapped position and hides the photo area when no paths remain. An
     * exception, such as an out-of-range position, is swallowed.
     */
    private AddCommentPhotoAdapter.CommentPhotoActionsListener photoAdapterListener = new AddCommentPhotoAdapter.CommentPhotoActionsListener() {
        @Override
        public void removeItemClick(int position) {
            try {
                mPathToPhotos.remove(position);
                if (mPathToPhotos.isEmpty()) {
                    mPhotoLay.setVisibility(View.GONE);
                }
            } catch (Exception e) {
                // ignored
            }
        }
    };
}
