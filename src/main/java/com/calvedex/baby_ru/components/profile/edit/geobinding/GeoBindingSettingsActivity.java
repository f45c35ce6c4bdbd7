/*
 * Geo-binding settings screen that acts as the passive view of a presenter. It inflates the
 * layout, binds the views and builds the presenter with its location, geocoding, repository and
 * analytics collaborators. It then forwards button taps and dialog answers to that presenter. The
 * presenter is attached in onResume and detached in onPause, and every resume reruns
 * checkGeoLocationEnabled, so coming back from the system location settings rechecks the state.
 * The presenter drives which buttons, texts and progress panel show through the View methods, and
 * a yes in any confirmation dialog calls the matching onXxxConfirmed.
 */
package com.calvedex.baby_ru.components.profile.edit.geobinding;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.provider.Settings;
import androidx.core.content.ContextCompat;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.calvedex.baby_ru.AbstractActivityNoMenu;
import com.calvedex.baby_ru.R;
import com.calvedex.baby_ru.analytics.GeoBindingSettingsTracker;
import org.alrirex.model.CityObject;
import com.calvedex.baby_ru.usecase.location.DisableGeoLocationInteractor;
import com.calvedex.baby_ru.usecase.location.EnableGeoLocationInteractor;
import com.calvedex.baby_ru.usecase.location.GeoSpottingEnabledInteractor;
import com.calvedex.baby_ru.usecase.location.GetCityInteractor;
import com.calvedex.baby_ru.usecase.location.GetGeoStatusInteractor;
import com.calvedex.baby_ru.usecase.location.GetLastLocationInteractor;
import com.calvedex.baby_ru.usecase.location.GetLocationDescriptionInteractor;
import com.calvedex.baby_ru.usecase.location.SetGeoLocationInteractor;
import com.calvedex.baby_ru.util.DialogUtils;
import com.calvedex.baby_ru.util.GeocoderHelper;
import com.calvedex.baby_ru.util.MessageDisplay;

/**
 * The BindView fields are package-visible because the binder in this package assigns them
 * directly.
 */
public class GeoBindingSettingsActivity extends AbstractActivityNoMenu implements GeoBindingSettingsContract.View {
    /**
     * Created once in onCreate and reused across resume and pause cycles; only its view binding
     * changes.
     */
    private GeoBindingSettingsContract.Presenter mPresenter;

    @BindView(R.id.imageView_location_on) ImageView mLocationOnImageView;
    @BindView(R.id.imageView_location_off) ImageView mLocationOffImageView;
    @BindView(R.id.textView_explanation) TextView mExplanationTextView;
    @BindView(R.id.textView_locationIsSafe) TextView mSafeTextView;
    @BindView(R.id.textView_currentLocation) TextView mCurrentLocationTextView;
    @BindView(R.id.button_refreshLocation) Button mRefreshGeoLocationButton;
    @BindView(R.id.button_detectLocation) Button mDetectGeoLocationButton;
    @BindView(R.id.button_clearLocation) Button mClearGeoLocationButton;

    @BindView(R.id.my_progress) ViewGroup mProgressView;

    /**
     * Starts the screen with no extras, so all shown state comes from the presenter's interactors.
     */
    public static void start(Context context) {
        Intent starter = new Intent(context, GeoBindingSettingsActivity.class);
        context.startActivity(starter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_geo_binding_settings);
        // Must run after setContentView so the views exist, and before any line below touches a
        // bound field.
        ButterKnife.bind(this);
        setupActionBar();
        // mRepository comes from the base activity, and the context-based interactors get the
        // application context rather than this activity.
        mPresenter = new GeoBindingSettingsPresenter(new GeoSpottingEnabledInteractor(getApplicationContext()),
                new GetGeoStatusInteractor(mRepository),
                new GetCityInteractor(mRepository),
                new EnableGeoLocationInteractor(mRepository),
                new DisableGeoLocationInteractor(mRepository),
                new SetGeoLocationInteractor(mRepository),
                new GetLastLocationInteractor(getApplicationContext()),
                new GetLocationDescriptionInteractor(new GeocoderHelper(getApplicationContext())), new GeoBindingSettingsTracker(getApplicationContext()));
        mRefreshGeoLocationButton.setOnClickListener(v -> mPresenter.onRefreshLocationClicked());
        mDetectGeoLocationButton.setOnClickListener(v -> mPresenter.onDetectLocationClicked());
        mClearGeoLocationButton.setOnClickListener(v -> mPresenter.onClearLocationClicked());
        // ORs in the underline flag so the existing paint flags are kept.
        mClearGeoLocationButton.setPaintFlags(mClearGeoLocationButton.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        // Starts from a neutral state, with the location-on icon shown and every text and button
        // gone, until the presenter reports the real status.
        hideAllViews();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Binding must come before the check so anything the check reports has a view to reach.
        mPresenter.bind(this);
        mPresenter.checkGeoLocationEnabled();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Undoes the bind made in the matching onResume.
        mPresenter.unbind();
    }

    private void setupActionBar() {
        setTitle(getString(R.string.profile_edit_geo_binding));
        Toolbar toolbar = (Toolbar) findViewById(R.id.my_toolbar);
        // The toolbar may be missing from the layout, so its title colour is set only when it is
        // found.
        if (null != toolbar) {
            toolbar.setTitleTextColor(ContextCompat.getColor(this, R.color.dark_text));
        }
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setBackgroundDrawable(new ColorDrawable(ContextCompat.getColor(this, R.color.menu_background)));
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setHomeAsUpIndicator(R.drawable.action_back);
        }
    }

    /**
     * Despite the name, the on icon stays visible. The off icon is INVISIBLE, which keeps its
     * layout space, while the rest are GONE and release theirs.
     */
    private void hideAllViews() {
        mLocationOnImageView.setVisibility(View.VISIBLE);
        mLocationOffImageView.setVisibility(View.INVISIBLE);
        mExplanationTextView.setVisibility(View.GONE);
        mSafeTextView.setVisibility(View.GONE);
        mCurrentLocationTextView.setVisibility(View.GONE);
        mDetectGeoLocationButton.setVisibility(View.GONE);
        mClearGeoLocationButton.setVisibility(View.GONE);
        mRefreshGeoLocationButton.setVisibility(View.GONE);
    }

    @Override
    public void showDetectLocation(boolean show) {
        mDetectGeoLocationButton.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showRefreshLocation(boolean show) {
        mRefreshGeoLocationButton.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showClearLocation(boolean show) {
        mClearGeoLocationButton.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showExplanation(CityObject city, String description) {
        mExplanationTextView.setVisibility(View.VISIBLE);
        mSafeTextView.setVisibility(View.VISIBLE);
        if (city != null) {
            mLocationOnImageView.setVisibility(View.VISIBLE);
            mLocationOffImageView.setVisibility(View.INVISIBLE);
            mExplanationTextView.setText(R.string.edit_geo_binding_spotting_enabled_has_location);
            mCurrentLocationTextView.setText(description);
            mCurrentLocationTextView.setVisibility(View.VISIBLE);
        } else {
            mLocationOnImageView.setVisibility(View.INVISIBLE);
            mLocationOffImageView.setVisibility(View.VISIBLE);
            mExplanationTextView.setText(R.string.edit_geo_binding_spotting_enabled_no_location);
            mCurrentLocationTextView.setVisibility(View.GONE);
        }
    }

    @Override
    public void showGeoSpottingDialog() {
        // Enabling sends the user to the system location settings, and cancel does nothing; the
        // recheck in onResume picks up any change made there.
        new DialogUtils.EnableSpottingDialog(this, new DialogUtils.EnableSpottingDialog.Callback() {
            @Override
            public void onEnable() {
                goToGeoLocationSystemSettings();
            }

            @Override
            public void onCancel() {

            }
        }).show(R.string.spotting_dialog_text);
    }

    @Override
    public void showConfirmDetectLocationDialog() {
        // Only a yes answer reaches the presenter; a no leaves everything as it was.
        DialogUtils.showConfirmDialog(this, R.string.edit_geo_binding_detect_title, R.string.edit_geo_binding_detect_confirm, R.string.dialog_yes, R.string.dialog_no, confirm -> {
            if (confirm) {
                mPresenter.onDetectLocationConfirmed();
            }
        });
    }

    @Override
    public void showConfirmRefreshLocationDialog() {
        // As with detect, only yes is forwarded.
        DialogUtils.showConfirmDialog(this, R.string.edit_geo_binding_refresh_title, R.string.edit_geo_binding_refresh_confirm, R.string.dialog_yes, R.string.dialog_no, confirm -> {
            if (confirm) {
                mPresenter.onRefreshLocationConfirmed();
            }
        });
    }

    @Override
    public void showConfirmClearLocationDialog() {
        // As with detect, only yes is forwarded.
        DialogUtils.showConfirmDialog(this, R.string.edit_geo_binding_clear_title, R.string.edit_geo_binding_clear_confirm, R.string.dialog_yes, R.string.dialog_no, confirm -> {
            if (confirm) {
                mPresenter.onClearLocationConfirmed();
            }
        });
    }

    @Override
    public void goToGeoLocationSystemSettings() {
        Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
        // NEW_TASK opens the system settings screen in its own task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    @Override
    public void showProgress() {
        // Disables the three action buttons before sliding the panel up, so no further tap starts
        // an action while it shows.
        blockUi(true);
        Animation animation = AnimationUtils.loadAnimation(this, R.anim.slide_up_bottom);
        mProgressView.startAnimation(animation);
        mProgressView.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideProgress() {
        blockUi(false);
        // This check skips the slide-down when nothing is showing, for example on a hide without a
        // prior show, while the buttons are still re-enabled.
        if (mProgressView.getVisibility() == View.VISIBLE) {
            Animation animation = AnimationUtils.loadAnimation(this, R.anim.slide_down_bottom);
            mProgressView.startAnimation(animation);
            mProgressView.setVisibility(View.GONE);
        }
    }

    @Override
    public void showError(String message) {
        // The snackbar anchors on the explanation view, which is always bound even while hidden.
        MessageDisplay.snackbar(mExplanationTextView).error(message);
    }

    @Override
    public void showError(int messageId) {
        MessageDisplay.snackbar(mExplanationTextView).error(messageId);
    }

    /**
     * Changes only the enabled state; the visibility the presenter chose is left as it is.
     */
    private void blockUi(boolean block) {
        mClearGeoLocationButton.setEnabled(!block);
        mDetectGeoLocationButton.setEnabled(!block);
        mRefreshGeoLocationButton.setEnabled(!block);
    }
}
