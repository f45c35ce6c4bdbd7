/*
 * Backs the edit screen for one ImageObject. fillView copies its name, description and image into
 * the views, and the settings button opens an access-level picker that updates the object in
 * place. savePhoto sends the edited texts and the object's access level to the repository. A
 * successful save posts PhotoUpdateItemEvent with the returned object, which OnePhotoViewModel
 * applies in onEvent, and then closes the host activity. An error keeps the screen open and shows
 * a dialog.
 */
package com.calvedex.baby_ru.view_model;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.calvedex.baby_ru.R;
import com.calvedex.baby_ru.events.PhotoUpdateItemEvent;
import com.calvedex.baby_ru.model.ImageObject;
import com.calvedex.baby_ru.server.Repository;
import com.calvedex.baby_ru.server.interfaces.IImageObject;
import com.calvedex.baby_ru.util.Alerts;
import com.calvedex.baby_ru.util.ImageLoader;
import com.calvedex.baby_ru.util.MessageDisplay;
import com.calvedex.baby_ru.util.Utils;
import com.calvedex.baby_ru.util.Validators;

import de.greenrobot.event.EventBus;

import java.util.Arrays;
import java.util.List;

public class PhotoEditViewModel {
    private final Repository mRepository;
    private Context mContext;
    private ImageView mPhotoImg;
    private ImageView mSettingsImg;
    private EditText mTitleEdit;
    private EditText mDescriptionEdit;
    private RelativeLayout progressDialog;
    /**
     * Access levels are 1-based. Holds the last choice made in the dialog, which is also stored on
     * the photo; savePhoto sends the photo's stored level.
     */
    private int mAccess = 1;
    private ImageObject mImageObject;

    public PhotoEditViewModel(Context context, ImageView photo, ImageView settings, EditText title, EditText description,
                              RelativeLayout progress, ImageObject imageObject, Repository repository) {
        this.mContext = context;
        this.mPhotoImg = photo;
        this.mSettingsImg = settings;
        this.mTitleEdit = title;
        this.mDescriptionEdit = description;
        this.progressDialog = progress;
        // fillView tolerates a null object, but showSelectDialog and savePhoto need it to be
        // non-null.
        this.mImageObject = imageObject;
        this.mRepository = repository;
        // Listeners
        settings.setOnClickListener(view -> showSelectDialog());
    }

    private void showSelectDialog() {
        // The stored 1-based access becomes the 0-based preselected index, so access 2 preselects
        // the second entry of R.array.access.
        Alerts.showStringSelectDialog(mContext, R.string.setting_acces_title_dialog, mContext.getResources().getStringArray(R.array.access), mImageObject.getAccess() - 1, new Alerts.StringResultSelectCallback() {
            @Override
            public void onResult(String item) {
                // Finds the chosen string in the same array and adds 1: the first entry gives 1
                // and the third gives 3. A string missing from the array would give 0.
                mAccess = Arrays.asList(mContext.getResources().getStringArray(R.array.access)).indexOf(item) + 1;
                mImageObject.setAccess(mAccess);
            }

            @Override
            public void onDismiss() {
            }
        });
    }

    public void fillView() {
        if (mImageObject == null) {
            return;
        }
        mTitleEdit.setText(mImageObject.getName());
        mDescriptionEdit.setText(mImageObject.getDescription());

        // The image loads only when its source passes URL validation; otherwise the view keeps
        // whatever it showed.
        if (Validators.isValidUrl(mImageObject.getImage_src())) {
            ImageLoader.with(mContext).load(mImageObject.getImage_src(), mPhotoImg);
        }
    }

    public void savePhoto() {
        Utils.hideKeyboard(mContext, mTitleEdit);
        showProgress();
        // The texts are read at call time and access comes from the object, which the picker may
        // have changed. Only single_result and error act; the list and upload callbacks are
        // ignored.
        mRepository.editPhoto(mTitleEdit.getText().toString(), mDescriptionEdit.getText().toString(),
                null, mImageObject.getAccess(), mImageObject.getId(), -1, new IImageObject() {
                    @Override
                    public void single_result(ImageObject object) {
                        hideProgress();
                        mImageObject = object;

                        //Notify all about update
                        PhotoUpdateItemEvent event = new PhotoUpdateItemEvent(mImageObject);
                        EventBus.getDefault().post(event);
                        //Close activity
                        ((Activity) mContext).finish();
                    }

                    @Override
                    public void result(List<ImageObject> list) {
                    }

                    @Override
                    public void add_photo_result(String photo_id, String upload_url) {
                    }

                    @Override
                    public void error(String error) {
                        hideProgress();
                        MessageDisplay.dialog(mContext).error(error);
                    }
                });
    }

    /**
     * Plays the slide-up animation and shows the panel. hideProgress mirrors it with slide-down
     * and GONE.
     */
    private void showProgress() {
        Animation mSlide = AnimationUtils.loadAnimation(mContext, R.anim.slide_up_bottom);
        progressDialog.startAnimation(mSlide);
        progressDialog.setVisibility(View.VISIBLE);
    }

    private void hideProgress() {
        Animation mSlide = AnimationUtils.loadAnimation(mContext, R.anim.slide_down_bottom);
        progressDialog.startAnimation(mSlide);
        progressDialog.setVisibility(View.GONE);
    }
}
