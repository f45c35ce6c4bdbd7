/*
 * Full-screen photo viewer with two modes. Album mode is keyed by owner id and album id and opens
 * with a shared-element transition from the tapped image; calendar mode is keyed by period id and
 * block. onCreate takes the mode, position and keys from saved state if present, otherwise from
 * the launch extras. It binds the views, hides the text for calendar mode and passes everything to
 * OnePhotoViewModel, whose current position onSaveInstanceState reads back and which onDestroy
 * notifies.
 */
package com.calvedex.baby_ru.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.app.ActivityOptionsCompat;
import androidx.core.view.ViewCompat;

import com.calvedex.baby_ru.R;
import com.calvedex.baby_ru.server.Repository;
import com.calvedex.baby_ru.server.ServerRepoFactory;
import com.calvedex.baby_ru.view_model.OnePhotoViewModel;

public class OnePhotoActivity extends Activity {

    public static final String BLOCK_EXTRA = "block";
    public static final String POSITION_EXTRA = "position";
    public static final String EXTRA_IMAGE = "OnePhotoActivity:img_photo";
    public static final String PERIOD_ID_EXTRA = "periodId";
    public static final String CALENDAR_EXTRA = "calendar";
    public static final String ALBUM_ID_EXTRA = "albumId";
    public static final String OWNER_ID_EXTRA = "ownerId";

    /**
     * Taken from the shared factory when the activity object is created, before onCreate runs.
     */
    private final Repository mRepository = ServerRepoFactory.getInstance().getRepository();

    private ImageView mPhotoImg;
    private ProgressBar mProgressLoadImg;
    private ImageView mBackImg;
    private ImageView mMoreImg;
    private TextView mTitlePhoto;
    private TextView mDescriptionPhoto;
    private TextView mLikesText;
    private TextView mCommentsText;
    private View mLayContainer;

    /**
     * Boxed so that a missing album travels as null through both the extras and the saved state.
     */
    private Long mAlbumId;
    private long mOwnerId;
    private int mPosition;
    /**
     * fromCalendar is set only from the launch intent in preconditions, while mIsFromCalendar also
     * follows saved state. findViews hides the text views by the first, and onCreate by the
     * second.
     */
    private boolean fromCalendar;

    private boolean mIsFromCalendar;

    private String mPeriodId;
    private String mBlock;

    private OnePhotoViewModel onePhotoViewModel;

    /**
     * Album-mode entry. The shared element name EXTRA_IMAGE must match the name set on mPhotoImg
     * in the new activity for the transition to animate.
     */
    public static void launch(int position, long ownerId, Integer albumId, ActivityBase activity, View photoImg) {
        ActivityOptionsCompat options = ActivityOptionsCompat.makeSceneTransitionAnimation(activity, photoImg, EXTRA_IMAGE);
        Intent intent = new Intent(activity, OnePhotoActivity.class);
        intent.putExtra(POSITION_EXTRA, position);
        intent.putExtra(OWNER_ID_EXTRA, ownerId);
        // Альбом читается как Long
        intent.putExtra(ALBUM_ID_EXTRA, albumId != null ? Long.valueOf(albumId) : null);
        ActivityCompat.startActivity(activity, intent, options.toBundle());
    }

    /**
     * Calendar-mode entry with no transition. Setting CALENDAR_EXTRA to true makes
     * getDataFromIntent read the period id and block instead of the owner and album.
     */
    public static void launch(int position, String periodId, String block, Context context) {
        Intent intent = new Intent(context, OnePhotoActivity.class);
        intent.putExtra(POSITION_EXTRA, position);
        intent.putExtra(PERIOD_ID_EXTRA, periodId);
        intent.putExtra(BLOCK_EXTRA, block);
        intent.putExtra(CALENDAR_EXTRA, true);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Runs before setContentView, because the requestFeature call inside preconditions must
        // come before content is set.
        preconditions();

        setContentView(R.layout.activity_photo_one);

        // After a restart the saved bundle takes priority over the original intent, so a viewer
        // launched at position 0 and saved at 3 reopens at 3.
        if (savedInstanceState != null) {
            getDataFromIntent(savedInstanceState);
        } else {
            Bundle bundle = getIntent().getExtras();
            if (bundle != null) {
                getDataFromIntent(bundle);
            }
        }

        findViews();

        ViewCompat.setTransitionName(mPhotoImg, EXTRA_IMAGE);

        if (mIsFromCalendar) {

            mTitlePhoto.setVisibility(View.GONE);
            mDescriptionPhoto.setVisibility(View.GONE);
            mLikesText.setVisibility(View.GONE);
            mCommentsText.setVisibility(View.GONE);
        }

        onePhotoViewModel = new OnePhotoViewModel(this, mPhotoImg, mBackImg,
                mMoreImg, mTitlePhoto, mDescriptionPhoto, mLikesText, mCommentsText,
                findViewById(R.id.my_progress), mLayContainer, mProgressLoadImg,
                mPosition, mIsFromCalendar, mPeriodId, mBlock, mOwnerId,
                mAlbumId, mRepository);
    }

    private void preconditions() {
        // Запрос панели действий (Action Bar)
        this.getWindow().requestFeature(Window.FEATURE_ACTION_BAR);

        // Отключение панели заголовка
        if (this.getActionBar() != null) {
            this.getActionBar().hide();
        }

        setStatusBarColor();

        // Without extras both fields keep their defaults, false and 0.
        if (getIntent().getExtras() == null) {
            return;
        }

        fromCalendar = getIntent().getBooleanExtra(CALENDAR_EXTRA, false);
        mPosition = getIntent().getIntExtra(POSITION_EXTRA, 0);
    }

    private void findViews() {
        mPhotoImg = findViewById(R.id.img_photo);
        ViewCompat.setTransitionName(mPhotoImg, EXTRA_IMAGE);
        mTitlePhoto = findViewById(R.id.photo_title_text);
        mDescriptionPhoto = findViewById(R.id.photo_description_text);
        mLikesText = findViewById(R.id.text_likes);
        mCommentsText = findViewById(R.id.text_comments);
        mLayContainer = findViewById(R.id.lay_container);
        mProgressLoadImg = findViewById(R.id.progress_load_image);
        mBackImg = findViewById(R.id.img_back);
        mMoreImg = findViewById(R.id.img_more);

        if (fromCalendar) {
            mTitlePhoto.setVisibility(View.GONE);
            mDescriptionPhoto.setVisibility(View.GONE);
            mLikesText.setVisibility(View.GONE);
            mCommentsText.setVisibility(View.GONE);
        }
    }

    /**
     * Reads only the keys for the chosen mode. The other mode's fields keep their defaults: null
     * period id and block in album mode, owner 0 and a null album in calendar mode.
     */
    private void getDataFromIntent(Bundle bundle) {
        mIsFromCalendar = bundle.getBoolean(CALENDAR_EXTRA, false);

        if (mIsFromCalendar) {
            mPeriodId = bundle.getString(PERIOD_ID_EXTRA);
            mBlock = bundle.getString(BLOCK_EXTRA);

        } else {
            mOwnerId = bundle.getLong(OWNER_ID_EXTRA);
            // Read as a Serializable cast rather than with getLong, so an absent or null album
            // stays null instead of becoming 0.
            mAlbumId = (Long) bundle.getSerializable(ALBUM_ID_EXTRA);
        }

        mPosition = bundle.getInt(POSITION_EXTRA, 0);
    }

    /**
     * Изменение цвета области состояний
     */
    private void setStatusBarColor() {
        Window window = this.getWindow();
        // Drawing system bar backgrounds and clearing translucency both have to happen before the
        // status bar color takes effect.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.setStatusBarColor(this.getResources().getColor(R.color.primary));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (onePhotoViewModel != null) {
            onePhotoViewModel.onDestroy();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        outState.putBoolean(CALENDAR_EXTRA, mIsFromCalendar);
        // Saves the view model's current position rather than the starting mPosition; this relies
        // on onCreate having already built the view model.
        outState.putInt(POSITION_EXTRA, onePhotoViewModel.getCurrentPhotoPosition());
        outState.putLong(OWNER_ID_EXTRA, mOwnerId);
        outState.putSerializable(ALBUM_ID_EXTRA, mAlbumId);
        outState.putString(PERIOD_ID_EXTRA, mPeriodId);
        outState.putString(BLOCK_EXTRA, mBlock);
    }
}
