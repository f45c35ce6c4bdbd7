/*
 * Editing screen for one photo. onCreate styles the toolbar, takes an ImageObject from the "photo"
 * extra and binds the image, the settings icon and the title and description fields.
 * PhotoEditViewModel then fills these views, and the save menu item hands saving to the same view
 * model. The close arrow leaves through the back action.
 */
package com.calvedex.baby_ru.view;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.EditText;
import android.widget.ImageView;

import com.calvedex.baby_ru.AbstractActivityNoMenu;
import com.calvedex.baby_ru.R;
import com.calvedex.baby_ru.model.ImageObject;
import com.calvedex.baby_ru.view_model.PhotoEditViewModel;

public class PhotoEditActivity extends AbstractActivityNoMenu {

    private ImageView mPhotoImg;
    private ImageView mSettingsImg;
    private EditText mTitleEdit;
    private EditText mDescriptionEdit;

    private ImageObject mImageObject;

    private PhotoEditViewModel photoEditViewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_photo_edit);

        settingActionBar();

        // mImageObject stays null when the activity starts without extras, and the view model
        // receives that null.
        if (getIntent().getExtras() != null) {
            mImageObject = (ImageObject) getIntent().getSerializableExtra("photo");
        }

        mPhotoImg = findViewById(R.id.img_photo);
        mSettingsImg = findViewById(R.id.img_settings);
        mTitleEdit = findViewById(R.id.edit_title);
        mDescriptionEdit = findViewById(R.id.edit_description);

        // onOptionsItemSelected forwards saves to this view model, which is created only here and
        // never replaced.
        photoEditViewModel = new PhotoEditViewModel(this, mPhotoImg, mSettingsImg, mTitleEdit, mDescriptionEdit, findViewById(R.id.my_progress), mImageObject, mRepository);
        photoEditViewModel.fillView();
    }

    public void settingActionBar() {
        setTitle(getString(R.string.edit_photo));
        getSupportActionBar().setBackgroundDrawable(new ColorDrawable(getResources().getColor(ru.babyk.android.R.color.menu_background)));
        mToolbar.setTitleTextColor(getResources().getColor(R.color.dark_text));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(getResources().getDrawable(R.drawable.ic_close_black_24dp));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflating the save menu and returning true puts the save action on the toolbar.
        getMenuInflater().inflate(R.menu.save_dark_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        if (menuItem.getItemId() == R.id.action_save) {
            photoEditViewModel.savePhoto();
            return true;
        } else if (menuItem.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(menuItem);
    }
}
