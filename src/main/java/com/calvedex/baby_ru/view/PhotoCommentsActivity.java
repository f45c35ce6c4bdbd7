/*
 * Shows the comments screen for one photo. onCreate reads the serialized photo and an optional
 * comment id from the launching intent, then looks up the screen's views. It hands those views,
 * the photo, the id and mRepository to a PhotoCommentsViewModel, which drives the screen from then
 * on. If the intent has no extras or no photo, onCreate logs the failure to Crashlytics and
 * finishes without building the view model. For that reason the later callbacks check the view
 * model for null before forwarding activity results and destruction to it.
 */
package com.calvedex.baby_ru.view;

import android.content.Intent;
import android.os.Bundle;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.RecyclerView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.crashlytics.android.Crashlytics;
import com.calvedex.baby_ru.AbstractActivity;
import com.calvedex.baby_ru.R;
import com.calvedex.baby_ru.exceptions.BabyRuException;
import com.calvedex.baby_ru.model.ImageObject;
import com.calvedex.baby_ru.view_model.PhotoCommentsViewModel;

public class PhotoCommentsActivity extends AbstractActivity {

    private RelativeLayout mPhotoLay;
    private EditText mAddCommentEdit;
    private ImageView mAddCommentBtn;
    private ImageView mAddPhotoBtn;
    private RecyclerView mCommentsRecyclerView;
    private RecyclerView mCommentPhotosRecyclerView;
    private PhotoCommentsViewModel mPhotoCommentsViewModel;
    private ImageObject mImageObject;
    private long commentId;
    private ProgressBar mAddCommentProgress;
    private SwipeRefreshLayout mSwipeRefreshLayout;


    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_photo_comments);

        setActionBarSettings();

        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            // A missing "photo" extra leaves mImageObject null, and the check below then ends the
            // activity.
            mImageObject = (ImageObject) getIntent().getSerializableExtra("photo");
            if (getIntent().hasExtra("comment_id")) {
                // commentId keeps its default of 0 when the intent carries no "comment_id" extra.
                commentId = getIntent().getIntExtra("comment_id", 0);
            }
        }


        if (extras != null && mImageObject != null) {

            mPhotoLay = (RelativeLayout) findViewById(R.id.lay_photo);
            mAddCommentEdit =(EditText) findViewById(R.id.edit_add_comment);
            mAddCommentBtn = (ImageView) findViewById(R.id.btn_add_comment);
            mAddPhotoBtn = (ImageView) findViewById(R.id.btn_add_photo);

            mCommentsRecyclerView = (RecyclerView) findViewById(R.id.list_comments);

            mCommentPhotosRecyclerView = (RecyclerView) findViewById(R.id.horizontalListView_photo);
            mAddCommentProgress = (ProgressBar) findViewById(R.id.progress_add_comment);
            mSwipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.swipeRefreshLayout);

            // The view model receives every view it works with, including the progress overlay
            // looked up inline. After this the activity only passes activity results and
            // destruction on to it.
            mPhotoCommentsViewModel = new PhotoCommentsViewModel(this, (RelativeLayout) findViewById(R.id.my_progress),
                    mPhotoLay, mAddPhotoBtn, mSwipeRefreshLayout, mCommentsRecyclerView, mImageObject, mAddCommentEdit,
                    mAddCommentBtn, mAddCommentProgress, mCommentPhotosRecyclerView, commentId, mRepository);
        } else {
            // Both values are put into the message, so the log shows whether the extras or just
            // the photo were missing.
            Crashlytics.logException(new BabyRuException("PhotoCommentsActivity didn't start, because extras = " + extras + ", mImageObject = " + mImageObject));
            finish();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Null when onCreate finished early because the photo was missing.
        if (mPhotoCommentsViewModel != null) {
            mPhotoCommentsViewModel.onActivityResult(requestCode, resultCode, data);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mPhotoCommentsViewModel != null) {
            mPhotoCommentsViewModel.onDestroy();
        }
    }

    /**
     * Runs in onCreate right after setContentView, so the action bar shows the gradient even when
     * the activity then finishes for lack of a photo.
     */
    public void setActionBarSettings() {

        getSupportActionBar().setBackgroundDrawable(getResources()
                .getDrawable(R.drawable.one_photo_top_gradient));
    }





}
