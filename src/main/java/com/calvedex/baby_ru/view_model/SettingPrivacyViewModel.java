/*
 * Backs the privacy settings screen, where each of five rows picks one of four access levels.
 * params holds each row's chosen level in a fixed slot from 0 to 4, and getPositionParamsArray
 * maps a row's text view id to its slot. That mapping ties together loading, display, menu picks
 * and saving. The constructor requests the current values, which fill params and the row texts;
 * tapping a row opens a menu whose pick is written back into params. saveSetting sends all five
 * values together with the new-message-page value exactly as it was loaded.
 */
package com.calvedex.baby_ru.view_model;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.calvedex.baby_ru.R;
import com.calvedex.baby_ru.server.Repository;
import com.calvedex.baby_ru.server.interfaces.IBooleanObject;
import com.calvedex.baby_ru.server.interfaces.ISettingsObject;
import com.calvedex.baby_ru.util.MessageDisplay;

import org.alrirex.materialsimplemenu.MaterialSimpleMenu;
import org.alrirex.materialsimplemenu.OnResultMenu;

public class SettingPrivacyViewModel implements View.OnClickListener {
    private Context mContext;
    private TextView mAboutMeText;
    private TextView mChildrenText;
    private TextView mCommunitiesText;
    private TextView mFriendsText;
    private TextView mWhatNewText;
    private RelativeLayout progressDialog;
    private final Repository mRepository;
    /**
     * A single listener serves every row; withId retargets it before each menu opens, so a result
     * always goes to the row of the latest menu.
     */
    private ListenerMenu listenerMenu;
    /**
     * Kept only so that saveSetting can send it back unchanged.
     */
    private PrivacyString mNewMessagePage = PrivacyString.ACCESS_PUBLIC;
    /**
     * Slots are 0 about me, 1 children, 2 communities, 3 friends and 4 what's new; each stays
     * public until the server answers.
     */
    private PrivacyString[] params = {
            PrivacyString.ACCESS_PUBLIC, PrivacyString.ACCESS_PUBLIC,
            PrivacyString.ACCESS_PUBLIC, PrivacyString.ACCESS_PUBLIC,
            PrivacyString.ACCESS_PUBLIC
    };

    public SettingPrivacyViewModel(Context context, ViewGroup about_me, ViewGroup children, ViewGroup communities, ViewGroup friends,
                                   ViewGroup what_new, TextView aboutMeTextView, TextView childrenTextView, TextView communitiesTextView,
                                   TextView friendsTextView, TextView whatNewTextView, RelativeLayout progressDialog, Repository repository) {
        mContext = context;
        mAboutMeText = aboutMeTextView;
        mChildrenText = childrenTextView;
        mCommunitiesText = communitiesTextView;
        mFriendsText = friendsTextView;
        mWhatNewText = whatNewTextView;
        this.progressDialog = progressDialog;
        mRepository = repository;
        listenerMenu = new ListenerMenu();
        // The request starts before the row listeners are attached, so a tap before the answer
        // arrives opens a menu showing the default values.
        getSettingPrivacy();

        about_me.setOnClickListener(this);
        children.setOnClickListener(this);
        communities.setOnClickListener(this);
        friends.setOnClickListener(this);
        what_new.setOnClickListener(this);
    }

    private void fillView() {
        setTextField(mAboutMeText);
        setTextField(mChildrenText);
        setTextField(mCommunitiesText);
        setTextField(mFriendsText);
        setTextField(mWhatNewText);
    }

    /**
     * Finds the row's slot from the view id, then shows the privacy_text entry at that level's
     * posStringArray; for ACCESS_PRIVATE that is entry 2.
     */
    private void setTextField(TextView view) {
        int pos = getPositionParamsArray(view.getId());
        view.setText(mContext.getResources().getStringArray(R.array.privacy_text)[params[pos].getPosStringArray()]);
    }

    private void getSettingPrivacy() {
        showProgress();
        mRepository.settingsPrivacyGet(new ISettingsObject() {

            @Override
            public void result_privacy(String about_me, String children, String invite_project, String new_message_page,
                                       String offer_friendship, String show_in_compact) {
                hideProgress();
                // invite_project fills the communities slot, offer_friendship fills friends, and
                // show_in_compact fills what's new. new_message_page is kept as read.
                mNewMessagePage = PrivacyString.fromString(new_message_page);
                // fromString falls back to ACCESS_PUBLIC for any unknown or null string, so a
                // missing value shows as public.
                params[0] = PrivacyString.fromString(about_me);
                params[1] = PrivacyString.fromString(children);
                params[2] = PrivacyString.fromString(invite_project);
                params[3] = PrivacyString.fromString(offer_friendship);
                params[4] = PrivacyString.fromString(show_in_compact);
                fillView();
            }

            @Override
            public void result_alert(boolean alert_new_message_page, boolean alert_offer_friendship, boolean alert_reply_to_comment, boolean alert_reply_to_my_comment, boolean alert_new_invite_project, boolean alert_about_children, boolean alert_about_news, boolean alert_about_compact, boolean alert_invites_to_post, boolean alert_only_vibration) {
                //Not need stub
            }

            @Override
            public void error(String error) {
                hideProgress();
                MessageDisplay.dialog(mContext).error(error);
            }
        });
    }

    /**
     * Arguments go in the repository's order: about me, children, communities, new message page,
     * friends, then what's new.
     */
    public void saveSetting() {
        showProgress();
        // The fourth argument is sent back as read because this screen has no row for it.
        mRepository.settingsPrivacy(params[0].getValue(), params[1].getValue(), params[2].getValue(),
                mNewMessagePage.getValue(), params[3].getValue(), params[4].getValue(),
                new IBooleanObject() {
                    @Override
                    public void result(Boolean success) {
                        hideProgress();
                        // On success it shows the saved message and returns to the previous
                        // screen, whatever Boolean value comes back.
                        MessageDisplay.snackbar(progressDialog).error(R.string.settings_privacy_successful_saved);
                        ((Activity) mContext).onBackPressed();
                    }

                    @Override
                    public void error(String error, int typeError) {
                        hideProgress();
                        MessageDisplay.dialog(mContext).error(error);
                    }
                });
    }


    private void showProgress() {
        Animation slideUp = AnimationUtils.loadAnimation(mContext, R.anim.slide_up_bottom);
        progressDialog.startAnimation(slideUp);
        progressDialog.setVisibility(View.VISIBLE);
    }

    private void hideProgress() {
        Animation slideDown = AnimationUtils.loadAnimation(mContext, R.anim.slide_down_bottom);
        progressDialog.startAnimation(slideDown);
        progressDialog.setVisibility(View.GONE);
    }

    /**
     * Each row must be a ViewGroup whose second child is its text view, because that child's id
     * picks the slot. The menu opens preselected at the row's current level: tapping the children
     * row while params[1] is ACCESS_FRIEND preselects index 3.
     */
    @Override
    public void onClick(View v) {
        ViewGroup viewGroup = (ViewGroup) v;
        View textView = viewGroup.getChildAt(1);
        MaterialSimpleMenu mMenu = new MaterialSimpleMenu(v,
                PrivacyString.indexOf(params[getPositionParamsArray(textView.getId())]),
                R.array.privacy_text, listenerMenu.withId(textView.getId()));
        mMenu.show();
    }

    private class ListenerMenu implements OnResultMenu {
        private int id;

        /**
         * The menu index is used directly as an enum ordinal, so the menu entries must follow the
         * enum order; picking 1 stores ACCESS_LOGIN. fillView then redraws all five rows.
         */
        @Override
        public void onResult(int index) {
            params[getPositionParamsArray(id)] = PrivacyString.values()[index];
            fillView();
        }

        ListenerMenu withId(int id) {
            this.id = id;
            return this;
        }
    }

    /**
     * Maps the five text view ids to params slots 0 through 4, and any other id to -1.
     */
    private int getPositionParamsArray(int id) {
        return id == R.id.text_about_me ? 0 : id == R.id.text_children ? 1 :
                id == R.id.text_communities ? 2 : id == R.id.text_friends ? 3 : id == R.id.text_what_new ? 4 : -1;
    }

    private enum PrivacyString {

        /**
         * value is the string exchanged with the server, and posStringArray is the entry in
         * privacy_text. Each posStringArray equals its ordinal here, which lets onClick and
         * ListenerMenu treat menu positions and ordinals as the same thing.
         */
        ACCESS_PUBLIC("public",0), ACCESS_LOGIN("logined", 1), ACCESS_PRIVATE("private", 2), ACCESS_FRIEND("friends", 3);
        private final String value;
        private final int posStringArray;
        PrivacyString(String value, int posStringArray) {
            this.value = value;
            this.posStringArray = posStringArray;
        }

        public static PrivacyString fromString(String value) {
            for (PrivacyString privacy : PrivacyString.values()) {
                if (privacy.getValue().equals(value))
                    return privacy;
            }
            return ACCESS_PUBLIC;
        }

        /**
         * Finds the given level's ordinal by linear search and returns -1 when nothing matches,
         * for example for null.
         */
        public static int indexOf(PrivacyString privacy) {
            for (int i = 0;i < PrivacyString.values().length; i++) {
                if (PrivacyString.values()[i].equals(privacy))
                    return i;
            }
            return -1;
        }

        public int getPosStringArray() {
            return posStringArray;
        }

        public String getValue() {
            return value;
        }
    }
}
