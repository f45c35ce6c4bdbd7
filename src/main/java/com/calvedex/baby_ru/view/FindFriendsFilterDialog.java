package com.calvedex.baby_ru.view;

import android.content.Intent;
import android.os.Bundle;
import android.widget.CheckBox;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SwitchCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.calvedex.baby_ru.R;
import com.calvedex.baby_ru.model.FilterFindFriendsObject;
import com.calvedex.baby_ru.server.ServerRepoFactory;
import com.calvedex.baby_ru.view_model.FindFriendsFilterViewModel;

/**
 * The find-friends filter (own city, city, district, status, age, nearby), shown as a dialog.
 * Reads the extra "filter"; returns the filter as the result's "filter" and "apply".
 */
public class FindFriendsFilterDialog extends AppCompatActivity {

    @BindView(R.id.toggle_my_city) SwitchCompat myCityToggle;
    @BindView(R.id.checkbox_nearby) CheckBox mNearbyCheckbox;
    @BindView(R.id.text_city) TextView mCityText;
    @BindView(R.id.text_district) TextView mDistrictText;
    @BindView(R.id.text_status) TextView mStatusText;
    @BindView(R.id.text_age) TextView mAgeText;
    @BindView(R.id.text_apply) TextView mApplyText;
    @BindView(R.id.text_reset) TextView mResetText;
    @BindView(R.id.progress_district) ProgressBar mDistrictLoadProgress;

    private FindFriendsFilterViewModel mViewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_filter_find_friends);
        ButterKnife.bind(this);

        FilterFindFriendsObject filter = (FilterFindFriendsObject) getIntent().getSerializableExtra("filter");
        mViewModel = new FindFriendsFilterViewModel(this, myCityToggle, mNearbyCheckbox, mCityText, mDistrictText,
                mStatusText, mAgeText, mApplyText, mResetText, mDistrictLoadProgress,
                filter != null ? filter : new FilterFindFriendsObject(), ServerRepoFactory.getInstance().getRepository());
        mViewModel.fillView();
    }

    @Override
    protected void onStart() {
        super.onStart();
        mViewModel.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
        mViewModel.onStop();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        mViewModel.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        mViewModel.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }
}
