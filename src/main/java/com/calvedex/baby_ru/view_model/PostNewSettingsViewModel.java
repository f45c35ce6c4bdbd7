/*
 * Binds a post-settings screen to a PostSettings object: toggles write their state straight into
 * it, the privacy label opens a picker that stores a 1-based access level, and saveAction hands
 * the edited settings back to the calling activity. Only the full constructor wires the views; it
 * hides panels by origin, fills current values, then attaches listeners. The context is cast to
 * both AbstractActivity and Activity, so it must be an activity of both kinds.
 */
package com.calvedex.baby_ru.view_model;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.calvedex.baby_ru.AbstractActivity;
import com.calvedex.baby_ru.R;
import com.calvedex.baby_ru.model.PostSettings;
import com.calvedex.baby_ru.util.Alerts;

import java.io.Serializable;
import java.util.Arrays;

public class PostNewSettingsViewModel implements Serializable {
    private Context mContext;
    private ToggleButton mLiveToggle,mTopToggle,mJournalToggle;
    private RelativeLayout mLiveLay,mJournalLay,mTopLay;
    private TextView mPrivacyText,mPrivacyLblText;
    private PostSettings mPostSettings;
    private boolean fromCommunity = false;

    /**
     * Sets only the context; every view and the settings stay null.
     */
    public PostNewSettingsViewModel(Context context){
        mContext = context;
    }

    public PostNewSettingsViewModel(Context context,ToggleButton live,ToggleButton top,ToggleButton journal,TextView privacy, PostSettings setting,RelativeLayout top_lay,RelativeLayout jour_lay,RelativeLayout mLiveLay,TextView mPrivacyLblText,boolean from_community){
        mContext = context;
        mLiveToggle = live;
        mTopToggle = top;
        mJournalToggle = journal;
        mJournalLay = jour_lay;
        mTopLay = top_lay;
        mPrivacyText = privacy;
        mPostSettings = setting;
        this.mLiveLay = mLiveLay;
        this.mPrivacyLblText = mPrivacyLblText;
        fromCommunity = from_community;
        // Listeners are attached only after fillSettings, so its initial setChecked calls do not
        // write back into the settings.
        hidePanels();
        fillSettings();
        mLiveToggle.setOnCheckedChangeListener(listener);
        mTopToggle.setOnCheckedChangeListener(listener);
        mJournalToggle.setOnCheckedChangeListener(listener);

        mPrivacyText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showSettingDialog();
            }
        });

        ((AbstractActivity)mContext).hideNoInternet();
    }

    /**
     * Maps each toggle, by view id, to one settings flag; the journal toggle drives the nocopypost
     * flag, and any other id is ignored.
     */
    CompoundButton.OnCheckedChangeListener listener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            switch (buttonView.getId()){
                case R.id.toggle_show_livebroadcast:
                    mPostSettings.setShowInLivebroadcast(isChecked);
                    break;
                case R.id.toggle_top_set:
                    mPostSettings.setShowInTop(isChecked);
                    break;
                case R.id.toggle_show_jurnall:
                    mPostSettings.setNocopypost(isChecked);
                    break;
            }
        }
    };


    /**
     * Community posts lose the top panel and the privacy row; other posts lose the journal panel.
     */
    private void hidePanels(){
        if(fromCommunity){
            mTopLay.setVisibility(View.GONE);
            mPrivacyLblText.setVisibility(View.GONE);
            mPrivacyText.setVisibility(View.GONE);
        }else {
            mJournalLay.setVisibility(View.GONE);
        }
    }

    private void fillSettings(){
        String[] privacy = mContext.getResources().getStringArray(R.array.access);
        // Access is 1-based, so access 1 shows privacy[0]; a value outside 1 to the array length
        // throws.
        mPrivacyText.setText(privacy[mPostSettings.getAccess()-1]);

        mTopToggle.setChecked(mPostSettings.isShowInTop());
        mLiveToggle.setChecked(mPostSettings.isShowInLivebroadcast());
        mJournalToggle.setChecked(mPostSettings.isNocopypost());

        // The text was just set from the array, so this matches on access being 1.
        setVisibilitySettings(mPrivacyText.getText().toString());
    }


    private void showSettingDialog() {
        // Preselects the option whose text is shown; the index is -1 if the text is not in the
        // array.
        int defaultValue = Arrays.asList(mContext.getResources().getStringArray(R.array.access)).indexOf(mPrivacyText.getText().toString());

        Alerts.showStringSelectDialog(mContext, R.string.setting_acces_title_dialog,
                mContext.getResources().getStringArray(R.array.access), defaultValue, new Alerts.StringResultSelectCallback() {
                    @Override
                    public void onResult(String value) {
                        // Turns the chosen string back into a 1-based access, so picking the
                        // second entry stores 2.
                        mPostSettings.setAccess(Arrays.asList(mContext.getResources().getStringArray(R.array.access)).indexOf(value) + 1);
                        mPrivacyText.setText(value);

                        setVisibilitySettings(value);
                    }

                    @Override
                    public void onDismiss (){}
                });
    }

    /* Set visibility toggle setting live and top*/
    private void setVisibilitySettings(String value){
        // Only the first access option shows the live panel, plus the top panel for non-community
        // posts; any other option hides both.
        if(value.equals(mContext.getResources().getStringArray(R.array.access)[0])){
            mLiveLay.setVisibility(View.VISIBLE);
            if(!fromCommunity){
                mTopLay.setVisibility(View.VISIBLE);
            }
        }else {
            mLiveLay.setVisibility(View.GONE);
            mTopLay.setVisibility(View.GONE);
        }
    }

    /**
     * The settings travel under the "settings" key with RESULT_OK, and the activity is closed.
     */
    public void saveAction() {
        Intent returnIntent = new Intent();
        returnIntent.putExtra("settings", mPostSettings);
        ((Activity)mContext).setResult(Activity.RESULT_OK, returnIntent);
        ((Activity)mContext).finish();
    }
}
