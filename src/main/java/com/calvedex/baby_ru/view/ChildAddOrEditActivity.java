package com.calvedex.baby_ru.view;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;

import com.calvedex.baby_ru.R;
import com.calvedex.baby_ru.databinding.ActivityChildProfileEditBinding;
import com.calvedex.baby_ru.server.ServerRepoFactory;
import com.calvedex.baby_ru.view_model.ChildAddOrEditViewModel;

import org.alrirex.model.ChildObject;

/**
 * Adds a child, or edits the one in the extra "child" when "editMode" is true; "cover_url" is the
 * header's cover. The save item sends the form, with the chat-join checkbox.
 */
public class ChildAddOrEditActivity extends AppCompatActivity {

    private ActivityChildProfileEditBinding mBinding;
    private ChildAddOrEditViewModel mViewModel;
    private boolean mIsEdit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = ActivityChildProfileEditBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());

        mIsEdit = getIntent().getBooleanExtra("editMode", false);
        mViewModel = new ChildAddOrEditViewModel(this, findViewById(R.id.my_progress), mIsEdit,
                (ChildObject) getIntent().getSerializableExtra("child"), getIntent().getStringExtra("cover_url"),
                mBinding.imgChildEditAvatar, mBinding.imgCover, mBinding.editFirstName, mBinding.editSecondName,
                mBinding.textSex, mBinding.textBirth, mBinding.editAbout, mBinding.btnDelete, mBinding.btnPhoto,
                ServerRepoFactory.getInstance().getRepository());
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.save_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_save) {
            if (mIsEdit) {
                mViewModel.editChild(mBinding.cbChatJoin.isChecked());
            } else {
                mViewModel.addChild(mBinding.cbChatJoin.isChecked());
            }
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
