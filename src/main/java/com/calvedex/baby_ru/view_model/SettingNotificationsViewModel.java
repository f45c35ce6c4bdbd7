/*
 * Backs the notification settings screen with eight toggle switches, loading their states from the
 * repository and saving them back. What it loads and saves depends on whether Config has a current
 * user. Signed-in users see every row and use the full alert settings calls. Guests see only the
 * personal calendar row, whose single value goes through a separate not-authorized call. Loading
 * starts from the constructor through fillView; saveSetting is called later and, on success,
 * leaves the screen with onBackPressed; every request shows a sliding progress panel that both
 * callbacks hide.
 */
package com.calvedex.baby_ru.view_model;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.CompoundButton;

import com.calvedex.baby_ru.R;
import com.calvedex.baby_ru.app.Config;
import com.calvedex.baby_ru.server.Repository;
import com.calvedex.baby_ru.server.interfaces.IBooleanObject;
import com.calvedex.baby_ru.server.interfaces.ISettingsObject;
import com.calvedex.baby_ru.util.MessageDisplay;

public class SettingNotificationsViewModel {
    private final Repository mRepository;
    private Context mContext;
    private CompoundButton mFriendshipToggle;
    private CompoundButton mCommentsToggle;
    private CompoundButton mAnswersToCommentsToggle;
    private CompoundButton mCommunitiesToggle;
    private CompoundButton mMessagesToggle;
    private CompoundButton mPersonalCalendarToggle;
    private CompoundButton mPostInvites;
    private CompoundButton mOnlyVibrationToggle;
    /**
     * The panel shown during requests; it also serves as the anchor view for snackbars.
     */
    private View progressDialog;
    
    public SettingNotificationsViewModel(Context context, CompoundButton communities, CompoundButton friendship,
                                         CompoundButton postInvites, CompoundButton comments,
                                         CompoundButton answersToComments, CompoundButton messages,
                                         CompoundButton personalCalendar, CompoundButton onlyVibration,
                                         View progressDialog, Repository repository) {
        mContext = context;
        mCommunitiesToggle = communities;
        mFriendshipToggle = friendship;
        mPostInvites = postInvites;
        mCommentsToggle = comments;
        mAnswersToCommentsToggle = answersToComments;
        mMessagesToggle = messages;
        mPersonalCalendarToggle = personalCalendar;
        mOnlyVibrationToggle = onlyVibration;
        this.progressDialog = progressDialog;
        mRepository = repository;
        // Loading begins here, so every toggle field must already be assigned before this call.
        fillView();
    }

    /**
     * Looks up each row container in the activity layout, so the context must be an Activity whose
     * layout has these ids. The personal calendar row is the one row made visible in both
     * branches.
     */
    private void fillView() {
        View lay_communities = ((Activity) mContext).findViewById(R.id.container_communities);
        View lay_offer_friendship = ((Activity) mContext).findViewById(R.id.container_offer_friendship);
        View lay_comments = ((Activity) mContext).findViewById(R.id.container_comments);
        View lay_answers_to_comments = ((Activity) mContext).findViewById(R.id.container_answers_to_comments);
        View lay_messages = ((Activity) mContext).findViewById(R.id.container_messages);
        View lay_personal_calendar = ((Activity) mContext).findViewById(R.id.container_personal_calendar);
        View lay_post_invites = ((Activity) mContext).findViewById(R.id.container_post_ivites);

        if (Config.getCurrentUser() != null) {
            lay_communities.setVisibility(View.VISIBLE);
            lay_offer_friendship.setVisibility(View.VISIBLE);
            lay_comments.setVisibility(View.VISIBLE);
            lay_answers_to_comments.setVisibility(View.VISIBLE);
            lay_messages.setVisibility(View.VISIBLE);
            lay_personal_calendar.setVisibility(View.VISIBLE);
            lay_post_invites.setVisibility(View.VISIBLE);
            getAlertSettings();
        } else {
            lay_communities.setVisibility(View.GONE);
            lay_offer_friendship.setVisibility(View.GONE);
            lay_comments.setVisibility(View.GONE);
            lay_answers_to_comments.setVisibility(View.GONE);
            lay_messages.setVisibility(View.GONE);
            lay_post_invites.setVisibility(View.GONE);
            lay_personal_calendar.setVisibility(View.VISIBLE);
            // false means load only: the guest's calendar setting is read into its toggle and
            // nothing is saved.
            getAndSaveAlertSettingsNotAuthorizedUser(false);
        }
    }

    /**
     * The login state is checked again at save time instead of reusing the branch chosen while
     * loading.
     */
    public void saveSetting() {
        if (Config.getCurrentUser() != null) {
            saveSettingsForAuthorizedUser();
        } else {
            getAndSaveAlertSettingsNotAuthorizedUser(true);
        }
    }

    private void saveSettingsForAuthorizedUser() {
        showProgress();
        // Arguments follow the repository's order, not the field order: messages, friendship,
        // comments, answers, communities, calendar, two fixed true values with no toggle on this
        // screen, then post invites and vibration. Swapping two arguments would store one setting
        // under another's name.
        mRepository.settingsAlert(mMessagesToggle.isChecked(), mFriendshipToggle.isChecked(), mCommentsToggle.isChecked(),
                mAnswersToCommentsToggle.isChecked(), mCommunitiesToggle.isChecked(),
                mPersonalCalendarToggle.isChecked(), true, true, mPostInvites.isChecked(),
                mOnlyVibrationToggle.isChecked(), new IBooleanObject() {
                    @Override
                    public void result(Boolean success) {
                        hideProgress();
                        // On success it shows the saved message and returns to the previous
                        // screen; the Boolean value itself is not inspected.
                        MessageDisplay.snackbar(progressDialog).error(R.string.settings_alert_successful_saved);
                        ((Activity) mContext).onBackPressed();
                    }

                    @Override
                    public void error(String error, int typeError) {
                        hideProgress();
                        MessageDisplay.dialog(mContext).error(error);
                    }
                });
    }

    private void getAlertSettings() {
        showProgress();
        mRepository.settingsAlertGet(new ISettingsObject() {
            @Override
            public void result_alert(boolean alert_new_message_page, boolean alert_offer_friendship, boolean alert_reply_to_comment,
                                     boolean alert_reply_to_my_comment, boolean alert_new_invite_project, boolean alert_about_children,
                                     boolean alert_about_news, boolean alert_about_compact, boolean alert_invites_to_post,
                                     boolean alert_only_vibration) {
                hideProgress();
                // Server names map to toggles as follows: reply_to_comment drives comments,
                // reply_to_my_comment drives answers, new_invite_project drives communities, and
                // about_children drives the personal calendar. alert_about_news and
                // alert_about_compact have no toggle and are dropped.
                mFriendshipToggle.setChecked(alert_offer_friendship);
                mCommentsToggle.setChecked(alert_reply_to_comment);
                mAnswersToCommentsToggle.setChecked(alert_reply_to_my_comment);
                mCommunitiesToggle.setChecked(alert_new_invite_project);
                mMessagesToggle.setChecked(alert_new_message_page);
                mPersonalCalendarToggle.setChecked(alert_about_children);
                mPostInvites.setChecked(alert_invites_to_post);
                mOnlyVibrationToggle.setChecked(alert_only_vibration);
            }

            @Override
            public void result_privacy(String about_me, String children, String invite_project, String new_message_page,
                                       String offer_friendship, String show_in_compact) {
                //Not need stub
            }

            @Override
            public void error(String error) {
                hideProgress();
                MessageDisplay.dialog(mContext).error(error);
            }
        });
    }

    private void getAndSaveAlertSettingsNotAuthorizedUser(final boolean save) {
        showProgress();
        // When loading, null is sent in place of the toggle state; when saving, the calendar
        // toggle's current state is sent. For example, save=false sends null and the reply's
        // Boolean then sets the toggle.
        mRepository.settingsAlertNotAuthorizedUser(save ? mPersonalCalendarToggle.isChecked() : null, new IBooleanObject() {
            @Override
            public void result(Boolean success) {
                hideProgress();
                if (save) {
                    hideProgress();
                    MessageDisplay.snackbar(progressDialog).error(R.string.settings_alert_successful_saved);
                    ((Activity) mContext).onBackPressed();
                } else {
                    // On load, the reply's Boolean is used as the stored calendar value, not only
                    // as a success flag.
                    mPersonalCalendarToggle.setChecked(success);
                }
            }

            @Override
            public void error(String error, int typeError) {
                hideProgress();
                // Guest errors appear in a snackbar, while errors for signed-in users appear in a
                // dialog.
                MessageDisplay.snackbar(progressDialog).error(error);
            }
        });
    }
    
    /**
     * The slide-up animation is loaded anew on each call and started before the panel is made
     * visible.
     */
    private void showProgress() {
        Animation slideUp = AnimationUtils.loadAnimation(mContext, R.anim.slide_up_bottom);
        progressDialog.startAnimation(slideUp);
        progressDialog.setVisibility(View.VISIBLE);
    }

    /**
     * Starts the slide-down animation and sets GONE in the same step.
     */
    private void hideProgress() {
        Animation slideDown = AnimationUtils.loadAnimation(mContext, R.anim.slide_down_bottom);
        progressDialog.startAnimation(slideDown);
        progressDialog.setVisibility(View.GONE);
    }
}
