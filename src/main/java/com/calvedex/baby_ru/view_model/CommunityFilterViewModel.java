/*
 * Backs a community post filter screen. The constructor attaches click handling to the three
 * selector labels and the apply and reset buttons, and makes a tap on the root layout close the
 * activity. Each selector opens a string-select dialog whose callback writes an index or id into
 * the shared CommunityFilterObject and then redraws all labels through setDefaultFilter. Apply
 * checks that the type and order labels are non-empty, sends an analytics event, and returns the
 * filter as a "filter" extra with RESULT_OK; reset returns RESULT_OK with a null filter. The
 * context must be an Activity, because it is cast for findViewById, setResult and finish.
 */
package com.calvedex.baby_ru.view_model;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.calvedex.baby_ru.R;
import com.calvedex.baby_ru.analytics.StatTracker;
import com.calvedex.baby_ru.analytics.TrackUtils;
import com.calvedex.baby_ru.app.Config;
import com.calvedex.baby_ru.model.CommunityFilterObject;
import com.calvedex.baby_ru.model.PostCategoryObject;
import com.calvedex.baby_ru.util.Alerts;
import com.calvedex.baby_ru.util.MessageDisplay;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CommunityFilterViewModel implements View.OnClickListener {

    private Context mContext;
    private TextView mTypeText, mOrderText, mCategoryText, mCancelBtn, mFilterBtn;
    /**
     * Holds the caller's own object rather than a copy, so the dialogs edit the instance that was
     * passed in. It is non-null from the constructor on, until returnResult(null) clears it.
     */
    private CommunityFilterObject filterObject;
    /**
     * A copy of the given list, or null; when null the category dialog never opens and the
     * category label is never set.
     */
    private List<PostCategoryObject> mPostCategories;

    private String screenName;

    public CommunityFilterViewModel(Context mContext, TextView mCategoryText, TextView mTypeText, TextView mOrderText,
                                    TextView mCancelBtn, TextView mFilterBtn, List<PostCategoryObject> categories,
                                    CommunityFilterObject filterObject, String screenName) {
        this.mContext = mContext;
        this.mCategoryText = mCategoryText;
        this.mTypeText = mTypeText;
        this.mOrderText = mOrderText;
        this.mCancelBtn = mCancelBtn;
        this.mFilterBtn = mFilterBtn;
        this.screenName = screenName;

        // A missing filter becomes a fresh object so that setDefaultFilter always has ids to read.
        this.filterObject = filterObject == null ? new CommunityFilterObject() : filterObject;
        // Copying keeps later changes to the caller's list out of the id and title lookups done
        // here.
        this.mPostCategories = categories == null ? null : new ArrayList<>(categories);

        mFilterBtn.setOnClickListener(this);
        mCancelBtn.setOnClickListener(this);
        mCategoryText.setOnClickListener(this);
        mTypeText.setOnClickListener(this);
        mOrderText.setOnClickListener(this);

        ((Activity)mContext).findViewById(R.id.lay_root).setOnClickListener(new View.OnClickListener() {
            // Finishes without calling setResult, so the caller gets the default cancelled result
            // rather than a filter.
            @Override
            public void onClick(View v) {
                ((Activity)mContext).finish();
            }
        });

        // Runs last because it reads mContext, filterObject and mPostCategories, which are all
        // assigned above.
        setDefaultFilter();

        TrackUtils.userGuestTrackEvent("Community filter");
    }

    /**
     * Uses orderId and typeId directly as array indexes, so they must lie inside the
     * community_order and live_broadcast_filter_type arrays. A categoryId of -1 means none; an id
     * with no matching category leaves the category label as it was.
     */
    private void setDefaultFilter() {
        mOrderText.setText(mContext.getResources().getStringArray(R.array.community_order)[filterObject.getOrderId()]);
        mTypeText.setText(mContext.getResources().getStringArray(R.array.live_broadcast_filter_type)[filterObject.getTypeId()]);
        if (mPostCategories != null && filterObject.getCategoryId() != -1) {
            for (int position = 0; position < mPostCategories.size(); position++) {
                if (filterObject.getCategoryId() == mPostCategories.get(position).getId()) {
                    mCategoryText.setText(mPostCategories.get(position).getTitle());
                    break;
                }
            }
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.text_order:
                showOrderDialog();
                break;
            case R.id.text_apply:
                // validate returns 0 on success, or a string resource id that is shown directly as
                // the snackbar error.
                int result = validate();
                if (result == 0) {
                    trackEvent();
                    returnResult(filterObject);
                } else {
                    MessageDisplay.snackbar(view).error(result);
                }
                break;
            case R.id.text_reset:
                // The result code is still RESULT_OK, so the caller can tell reset from apply only
                // by the null "filter" extra.
                returnResult(null);
                break;
            case R.id.text_type:
                showTypeDialog();
                break;
            case R.id.text_category:
                showCategoryDialog();
                break;
            default:
                break;
        }
    }

    /**
     * Checks the visible labels rather than the ids, type before order, and reports only the first
     * empty one.
     */
    private int validate() {
        if (mTypeText.getText().toString().isEmpty()) {
            return R.string.error_no_type;
        } else if (mOrderText.getText().toString().isEmpty()) {
            return R.string.error_no_order;
        } else {
            return 0;
        }
    }

    /**
     * The argument is only tested for null; when it is non-null, the field is what gets sent.
     */
    private void returnResult(CommunityFilterObject filterObject) {
        if (filterObject == null) {
            this.filterObject = null;
        }

        Intent data = new Intent();
        Bundle bundle = new Bundle();
        // The key "filter" is the one the caller must read the result under.
        bundle.putSerializable("filter", this.filterObject);
        data.putExtras(bundle);
        ((Activity)mContext).setResult(Activity.RESULT_OK, data);
        ((Activity)mContext).finish();
    }

    private void showOrderDialog() {
        Alerts.showStringSelectDialog(mContext, R.string.community_filter_order_lbl,
                mContext.getResources().getStringArray(R.array.community_order),
                0, new Alerts.StringResultSelectCallback() {
                    @Override
                    public void onResult(String result) {
                        // Only the first array entry maps to 0; any other choice maps to 1, e.g.
                        // picking the second entry gives orderId 1.
                        if (mContext.getResources().getStringArray(R.array.community_order)[0].equals(result)) {
                            filterObject.setOrderId(0);
                        } else {
                            filterObject.setOrderId(1);
                        }

                        setDefaultFilter();
                    }

                    @Override
                    public void onDismiss() {

                    }
                });
    }

    private void showTypeDialog() {
        Alerts.showStringSelectDialog(mContext, R.string.record_type,
                mContext.getResources().getStringArray(R.array.live_broadcast_filter_type),
                0, new Alerts.StringResultSelectCallback() {
                    @Override
                    public void onResult(String result) {
                        // The chosen string's position in the array becomes typeId, which keeps it
                        // aligned with the array that setDefaultFilter indexes.
                        filterObject.setTypeId(Arrays.asList(mContext.getResources().getStringArray(R
                                .array.live_broadcast_filter_type)).indexOf(result));
                        setDefaultFilter();
                    }

                    @Override
                    public void onDismiss() {

                    }
                });
    }

    private void showCategoryDialog() {
        if (mPostCategories != null) {
            // Titles follow list order. The result is matched back by title, so if two categories
            // share a title, the first one wins.
            String[] titles = new String[mPostCategories.size()];
            for (int position = 0; position < mPostCategories.size(); position++) {
                titles[position] = mPostCategories.get(position).getTitle();
            }
            Alerts.showStringSelectDialog(mContext, R.string.community_filter_category_lbl,
                    titles, 0, new Alerts.StringResultSelectCallback() {
                        @Override
                        public void onResult(String result) {
                            for (int position = 0; position < mPostCategories.size(); position++) {
                                if (result.equals(mPostCategories.get(position).getTitle())) {
                                    // setDefaultFilter looks this id up in mPostCategories.
                                    filterObject.setCategoryId(mPostCategories.get(position).getId());
                                    setDefaultFilter();
                                    break;
                                }
                            }
                        }

                        @Override
                        public void onDismiss() {

                        }
                    });
        }

    }

    /**
     * Sends one click event under screenName, carrying the user type, the content type and the
     * category title.
     */
    private void trackEvent() {
        String userType = TrackUtils.getUserType(Config.getCurrentUser());
        String typeContent = getTypeContent();
        String category = getCategory();
        Map<String, String> data = new HashMap<>();
        data.put("user_type", userType);
        data.put("content_type", typeContent);
        data.put("category", category);
        StatTracker.trackClickEvent(screenName, mContext.getString(R.string.event_filter_group), data);
    }

    /**
     * Maps typeId 1, 2 and 3 to "text", "photo" and "vote"; 0 or any other value gives "all". For
     * example, typeId 2 gives "photo".
     */
    private String getTypeContent() {
        String result;
        switch (filterObject.getTypeId()) {
            case 1:
                result = "text";
                break;
            case 2:
                result = "photo";
                break;
            case 3:
                result = "vote";
                break;
            default:
                result = "all";
                break;
        }
        return result;
    }

    /**
     * Returns the title of the category whose id matches, and "any" when the list is null, no id
     * matches (as with -1), or a NullPointerException occurs during the search.
     */
    private String getCategory() {
        long categoryId = filterObject.getCategoryId();
        try {
            if (mPostCategories != null) {
                for (int i = 0; i < mPostCategories.size(); i++) {
                    if (mPostCategories.get(i).getId() == categoryId) {
                        return mPostCategories.get(i).getTitle();
                    }
                }
            }
        } catch (NullPointerException ex) {
            ex.printStackTrace();
        }
        return "any";
    }
}
