/*
 * Backs a filter screen for the live broadcast feed: it edits a FilterObject loaded from Config,
 * mirrors it into the passed text views and toggles, and writes it back to Config only when the
 * user resets or applies. The constructor wires every listener and must run before fillView, which
 * redraws the views from the filter after each change. Status and type are chosen in string
 * dialogs whose picked text is mapped back to its array index. The city comes from
 * SearchCityActivity through onActivityResult, which the hosting Activity has to forward. Tapping
 * outside the panel closes without saving.
 */
package com.calvedex.baby_ru.view_model;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.calvedex.baby_ru.R;
import com.calvedex.baby_ru.analytics.StatTracker;
import com.calvedex.baby_ru.analytics.TrackUtils;
import com.calvedex.baby_ru.app.Config;
import com.calvedex.baby_ru.model.FilterObject;
import com.calvedex.baby_ru.model.LocationObject;
import com.calvedex.baby_ru.model.SearchOrder;
import com.calvedex.baby_ru.util.Alerts;
import com.calvedex.baby_ru.view.SearchCityActivity;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

public class LiveBroadcastFilterViewModel implements View.OnClickListener {

    public static final String RESULT_ARG_APPLY = "apply";
    /**
     * Stores the toggle as 1 or 0 in the filter; it also runs when fillView calls setChecked with
     * a changed state.
     */
    CompoundButton.OnCheckedChangeListener onOnlyMobileCheckedChangeListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
            mFilterObject.setMobile(isChecked ? 1 : 0);
        }
    };
    /**
     * Turning "my city" on drops any chosen location and its text, so the two city sources are not
     * set together; turning it off keeps the location.
     */
    CompoundButton.OnCheckedChangeListener onCityCheckedChangeListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
            if (isChecked) {
                mFilterObject.setLocation(null);
                mCityText.setText("");
            }
            mFilterObject.setIsMyCity(isChecked);
        }
    };
    private Context mContext;
    private TextView mTypeText;
    private TextView mStatusText;
    private ToggleButton mIsMyCityToggle;
    private ToggleButton mIsOnlyMobileToggle;
    private String[] typeArray;
    private String[] orderArray;
    private String[] statusArray;
    private TextView mResetBtn;
    private TextView mApplyBtn;
    private TextView mCityText;
    private FilterObject mFilterObject;
    private TextView mOrderText;
    /**
     * The order dialog maps a position in orderArray to the same position here, so both must list
     * their entries in the same order.
     */
    private SearchOrder[] mSearchOrderArray = {
            SearchOrder.RELEVANCE,
            SearchOrder.DATE,
            SearchOrder.COMMENT_DATE,
    };

    public static final String TAG_LOCATION = "location";
    /**
     * Request code for SearchCityActivity; onActivityResult acts only on this code.
     */
    public static final int REQ_CODE_SELECT_CITY = 9700;

    /**
     * mContext must be an Activity, since it is cast for findViewById and finish. The toggle
     * listeners are attached here, before any fillView call, so restoring toggle state later also
     * goes through them.
     */
    public LiveBroadcastFilterViewModel(Context mContext, TextView mTypeText, TextView mStatusText, TextView mOrderText, TextView mResetBtn, TextView mApplyBtn, TextView mCityText, ToggleButton mIsMyCityToggle,  ToggleButton mIsOnlyMobileToggle ) {
        this.mContext = mContext;
        this.mTypeText = mTypeText;
        this.mStatusText = mStatusText;
        this.mOrderText = mOrderText;
        this.mResetBtn = mResetBtn;
        this.mApplyBtn = mApplyBtn;
        this.mCityText = mCityText;
        this.mIsMyCityToggle = mIsMyCityToggle;
        this.mIsOnlyMobileToggle = mIsOnlyMobileToggle;


        this.mIsMyCityToggle.setOnCheckedChangeListener(onCityCheckedChangeListener);
        this.mIsOnlyMobileToggle.setOnCheckedChangeListener(onOnlyMobileCheckedChangeListener);

        this.typeArray = mContext.getResources().getStringArray(R.array.live_broadcast_filter_type);
        this.orderArray = mContext.getResources().getStringArray(R.array.live_broadcast_filter_order);
        this.statusArray = mContext.getResources().getStringArray(R.array.live_broadcast_filter_status);


        // Edits go to a new FilterObject built from the stored filter, or a default one when none
        // is stored, so the stored filter changes only when updateFilterObjectAndSetResult saves.
        FilterObject filter = Config.getCurrentLiveBroadcastFilter(mContext);
        if(filter == null){
            this.mFilterObject = new FilterObject();
        } else{
            this.mFilterObject = new FilterObject(filter);
        }

        final Activity activity = (Activity) mContext;
        // A tap on the outer layout closes the screen without saving; the empty listener on
        // lay_dialog takes clicks inside the panel so they do not reach lay_root.
        activity.findViewById(R.id.lay_root).setOnClickListener((v) -> activity.finish());
        activity.findViewById(R.id.lay_dialog).setOnClickListener((v) -> {
        });

        this.mResetBtn.setOnClickListener(this);
        this.mApplyBtn.setOnClickListener(this);

        this.mCityText.setOnClickListener(this);

        this.mTypeText.setOnClickListener(this);
        this.mStatusText.setOnClickListener(this);

        TrackUtils.userGuestTrackEvent(mContext, "Live broadcast filter");

    }

    /**
     * Looks up display strings by the stored ids, so statusId and typeId must be valid indexes
     * into their arrays. A stored location wins over "my city": isMyCity is cleared before the
     * toggle is set, so the toggle ends unchecked. setChecked notifies the listeners only when the
     * state changes.
     */
    public void fillView() {

        this.mStatusText.setText(this.statusArray[mFilterObject.getStatusId()]);
        this.mTypeText.setText(this.typeArray[mFilterObject.getTypeId()]);

        if (mFilterObject.getLocation() != null) {
            mCityText.setText(mFilterObject.getLocation().getCityName());
            mFilterObject.setIsMyCity(false);
        }

        mIsMyCityToggle.setChecked(mFilterObject.isMyCity());

        mIsOnlyMobileToggle.setChecked(mFilterObject.getMobile() == 1);
    }

    /**
     * Returns -1 when searchOrder is null or not in mSearchOrderArray, as indexOf does for no
     * match.
     */
    private int getSearchOrderIndex(SearchOrder searchOrder) {
        return Arrays.asList(mSearchOrderArray).indexOf(searchOrder);
    }

    private void showStatusDialog() {
        // The dialog reports the chosen text, not a position; indexOf maps it back to the first
        // equal entry of statusArray, and fillView then redraws.
        Alerts.showStringSelectDialog(mContext, R.string.status, this.statusArray, mFilterObject.getStatusId(), new Alerts.StringResultSelectCallback() {
            @Override
            public void onResult(String selected_position) {
                mFilterObject.setStatusId(Arrays.asList(statusArray).indexOf(selected_position));
                fillView();
            }

            @Override
            public void onDismiss() {

            }
        });
    }

    private void showTypeDialog() {
        Alerts.showStringSelectDialog(mContext, R.string.record_type,this.typeArray , mFilterObject.getTypeId(), new Alerts.StringResultSelectCallback() {
            @Override
            public void onResult(String selected_position) {
                // Same text-to-index mapping as the status dialog, over typeArray.
                mFilterObject.setTypeId(Arrays.asList(typeArray).indexOf(selected_position));
                fillView();
            }

            @Override
            public void onDismiss() {

            }
        });
    }

    private void showOrderDialog() {
        Alerts.showStringSelectDialog(mContext, R.string.feed_order, this.orderArray, getSearchOrderIndex(mFilterObject.getSearchOrder()), new Alerts.StringResultSelectCallback() {
            @Override
            public void onResult(String selected_position) {
                // Example: picking the entry at index 1 of orderArray stores mSearchOrderArray[1],
                // SearchOrder.DATE.
                int index = Arrays.asList(orderArray).indexOf(selected_position);
                mFilterObject.setSearchOrder(mSearchOrderArray[index]);
                fillView();
            }

            @Override
            public void onDismiss() {

            }
        });
    }

    private void showAlertDialog() {
        Alerts.showTextDialog(mContext,
                mContext.getString(R.string.choose_city),
                mContext.getString(R.string.plese_choose_city), false, null);
    }

    /**
     * Unchecking the toggle runs onCityCheckedChangeListener only if it was checked; the explicit
     * setIsMyCity covers the case where it was already unchecked and no callback ran. The picked
     * city returns through onActivityResult with REQ_CODE_SELECT_CITY.
     */
    private void showCityActivity() {

        mIsMyCityToggle.setChecked(false);
        mFilterObject.setIsMyCity(false);

        Intent intent = new Intent(mContext, SearchCityActivity.class);
        ((Activity) mContext).startActivityForResult(intent, REQ_CODE_SELECT_CITY);
    }

    /**
     * Only RESULT_OK with REQ_CODE_SELECT_CITY is handled. The location under TAG_LOCATION
     * replaces the filter's location even when null, but the city text changes only for a non-null
     * one.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case REQ_CODE_SELECT_CITY:
                    LocationObject locationObject = (LocationObject) data.getSerializableExtra(TAG_LOCATION);
                    mFilterObject.setLocation(locationObject);
                    if (mFilterObject.getLocation() != null) {
                        mCityText.setText(locationObject.getCityName());
                    }
                    break;
            }
        }
    }

    /**
     * Saves the edited filter to Config, returns RESULT_OK with apply true for the apply button
     * and false for reset, and closes the screen.
     */
    private void updateFilterObjectAndSetResult(boolean isApply) {
        Config.setCurrentLiveBroadcastFilter(mFilterObject, mContext);
        Intent data = new Intent();
        data.putExtra(RESULT_ARG_APPLY, isApply);
        ((Activity) mContext).setResult(Activity.RESULT_OK, data);
        ((Activity) mContext).finish();
    }


    /**
     * Sends the filter to StatTracker as four string params under the event_filter_feed name,
     * tagged with this class name.
     */
    private void trackEvent(){
        String uType = TrackUtils.getUserType(Config.getCurrentUser(mContext));
        String cType = getTypeContent();
        String city = getCity();
        String ustatus = getUserStatus();

        Map<String, String> params = new HashMap<String, String>();

        params.put("user_type", uType);
        params.put("content_type", cType);
        params.put("city", city);
        params.put("user_status", ustatus);

        StatTracker.trackEvent(mContext, getClass().getName(), mContext.getString(R.string.event_filter_feed), params);
    }

    private String getTypeContent() {
        String cType = "";

        // Type ids 0 to 3 map to fixed analytics labels; any other id reports "all".
        switch (mFilterObject.getTypeId()) {
            case 0:
                cType = "all";
                break;
            case 1:
                cType = "text";
                break;
            case 2:
                cType = "photo";
                break;
            case 3:
                cType = "poll";
                break;
            default:
                cType = "all";
                break;
        }

        return cType;
    }

    private String getCity() {
        String city;

        // With "my city" on, the current user's city name is reported, otherwise the chosen
        // location's; a missing user or location gives "not determined", and the catch gives the
        // same when the user has no city object.
        try {
            if (mFilterObject.isMyCity()) {
                city = Config.getCurrentUser(mContext) != null ? Config.getCurrentUser(mContext).getCity().getName() : "not determined";
            } else {
                city = mFilterObject.getLocation() != null ? mFilterObject.getLocation().getCityName() : "not determined";
            }
        }catch (NullPointerException e){
            city = "not determined";
        }

        return city;
    }

    private String getUserStatus(){
        String status = "";

        // Status ids 0 to 3 map to fixed analytics labels; any other id reports "any".
        switch (mFilterObject.getStatusId()) {
            case 0:
                status = "any";
                break;
            case 1:
                status = "planning";
                break;
            case 2:
                status = "expecting";
                break;
            case 3:
                status = "have";
                break;
            default:
                status = "any";
                break;
        }

        return status;
    }



    @Override
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.text_type:
                showTypeDialog();
                break;
            case R.id.text_status:
                showStatusDialog();
                break;
            case R.id.text_city:
                showCityActivity();
                break;
            // Reset clears location, status, type and "my city", redraws, then saves and closes
            // with apply false, so the cleared filter is stored though the result says not
            // applied.
            case R.id.text_reset:
                mFilterObject.setLocation(null);
                mFilterObject.setStatusId(0);
                mFilterObject.setTypeId(0);
                mFilterObject.setIsMyCity(false);

                // 1 — переключатель «только мобильные» включён
                mFilterObject.setMobile(1);

                fillView();
                updateFilterObjectAndSetResult(false);
                break;
            case R.id.text_apply:
                // Analytics read the filter just before it is saved, so both see the same values.
                trackEvent();
                updateFilterObjectAndSetResult(true);
                break;
        }
    }
}
