/*
 * Collects a feedback message with a problem type and, for guests, a contact email, sends it
 * through the repository and closes the activity on success. The constructor loads the type and
 * recipient string arrays, selects the first entry of each, checks for a stored current user to
 * decide whether an email is needed, and fills the view. Tapping the type text opens a selection
 * dialog that updates curType and redraws the view. sendFeedback validates the input, shows the
 * progress panel and appends device info and the app version to the description before sending.
 */
package com.calvedex.baby_ru.view_model;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.calvedex.baby_ru.AbstractActivity;
import com.calvedex.baby_ru.R;
import com.calvedex.baby_ru.analytics.TrackUtils;
import com.calvedex.baby_ru.app.Config;
import com.calvedex.baby_ru.server.Repository;
import com.calvedex.baby_ru.server.interfaces.IBooleanObject;
import com.calvedex.baby_ru.util.Alerts;
import com.calvedex.baby_ru.util.MessageDisplay;
import com.calvedex.baby_ru.util.Utils;
import com.calvedex.baby_ru.util.Validators;

import java.util.Arrays;

public class FeedbackViewModel implements View.OnClickListener {

    private TextView mTypeText;
    private EditText mDescriptionEdit;

    private String[] typeArr;

    private String curType;


    /**
     * Index in typeArr of the chosen type, used to preselect the next dialog. It starts at 0 to
     * match curType = typeArr[0].
     */
    private int lastTypeItem;

    private Context mContext;
    private RelativeLayout progressDialog;
    private EditText mEmailEdit;
    private boolean isAuthorize;

    private final Repository mRepository;
    private int lastWhomItem;
    private String[] whomArr;
    private String curWhom;

    /**
     * The context must be an AbstractActivity, because the constructor casts it to call
     * hideNoInternet; sendFeedback later also casts it to Activity to finish it.
     */
    public FeedbackViewModel(Context context, TextView mTypeText, EditText mDescriptionEdit
            , RelativeLayout progressDialog, EditText mEmailEdit, Repository mRepository) {
        this.mContext = context;
        this.mTypeText = mTypeText;
        this.mDescriptionEdit = mDescriptionEdit;
        this.progressDialog = progressDialog;
        this.mEmailEdit = mEmailEdit;

        this.mRepository = mRepository;

        mTypeText.setOnClickListener(this);


        typeArr = context.getResources().getStringArray(R.array.feedback_type_problem);
        whomArr = context.getResources().getStringArray(R.array.feedback_whom);
        curType = typeArr[0];
        curWhom = whomArr[0];

        // Fixed when the view model is built. It decides whether the email field is shown,
        // validated and sent.
        isAuthorize = Config.getCurrentUser(context) != null;

        fillView();

        ((AbstractActivity) context).hideNoInternet();

        TrackUtils.userGuestTrackEvent(context, "Feedback");
    }

    public void onPause() {
        Utils.hideKeyboard(mContext, mDescriptionEdit);

    }

    public void sendFeedback() {
        int validate_result = validate();
        if (validate_result != 0) {
            MessageDisplay.snackbar(progressDialog).error(validate_result);
            return;
        }
        showProgress();
        String mEmail = null;
        // only guests enter an email; the field is hidden for signed-in users
        if (!isAuthorize) {
            mEmail = mEmailEdit.getText().toString();
        }
        // The server receives the user's text followed by the device info and the version name,
        // each on its own line.
        String description = mDescriptionEdit.getText().toString() + "\n" + Utils.getDeviceInfo(mContext) + "\n" + Utils.getCurrentVersionName(mContext);
        // The type is sent as the 1-based position of curType in typeArr, so the second entry goes
        // as 2.
        mRepository.userFeedback(description, Arrays.asList(typeArr).indexOf(curType) + 1, mEmail, new IBooleanObject() {
            @Override
            public void result(Boolean response) {
                hideProgress();
                // The confirmation is shown through the same error() display used for failures,
                // then the activity closes.
                MessageDisplay.snackbar(progressDialog).error(R.string.your_feedback_send);
                ((Activity) mContext).finish();
            }

            @Override
            public void error(String err, int code) {
                hideProgress();
                MessageDisplay.dialog(mContext).error(err);
            }
        });
    }

    /**
     * The checks run in order, and each later check overwrites result. For a guest with an empty
     * description and an empty email, the email error is reported. Returns 0 when every check
     * passes.
     */
    private int validate() {

        int result = 0;

        if (this.mDescriptionEdit.getText().toString().trim().isEmpty()) {
            result = R.string.error_description_empty;
        }
        if (!isAuthorize) {
            if (this.mEmailEdit.getText().toString().trim().isEmpty()) {
                result = R.string.error_email_empty;
            } else if (!Validators.isValidEmail(mEmailEdit.getText().toString())) {
                result = R.string.error_email_format;
            }
        }

        return result;
    }

    private void fillView() {
        this.mTypeText.setText(curType);
        mEmailEdit.setVisibility(isAuthorize ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onClick(View v) {
        // Only the type text has a handler; clicks from any other view are ignored.
        switch (v.getId()) {
            case R.id.text_type:
                showTypeDialog();
                break;

        }
    }

    private void showTypeDialog() {
        Alerts.showStringSelectDialog(mContext, R.string.type_problem, typeArr, lastTypeItem, new Alerts.StringResultSelectCallback() {

            @Override
            public void onResult(String value) {
                curType = value;
                // Storing the chosen position makes the next dialog open on it; fillView then
                // redraws the type text.
                lastTypeItem = Arrays.asList(typeArr).indexOf(value);
                fillView();
            }

            @Override
            public void onDismiss() {

            }
        });
    }

    private void showProgress() {
        Animation enterAnimation = AnimationUtils.loadAnimation(mContext, R.anim.slide_up_bottom);
        progressDialog.startAnimation(enterAnimation);
        progressDialog.setVisibility(View.VISIBLE);
    }

    private void hideProgress() {
        Animation enterAnimation = AnimationUtils.loadAnimation(mContext, R.anim.slide_down_bottom);
        progressDialog.startAnimation(enterAnimation);
        progressDialog.setVisibility(View.GONE);
    }

}
