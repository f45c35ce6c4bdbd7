/*
 * Backs the add-or-edit child screen. The constructor takes the form's views and fills them from
 * the given child record, or from a new default record in add mode. It also registers itself as
 * click listener for the avatar, delete, birth and sex views. Picking a date, sex or photo updates
 * the in-memory record or the local image path, and date and sex changes redraw through fillChild.
 * addChild and editChild read the values back from the visible text, turn the birth text into
 * epoch seconds with the shared dateFormat and send them to the repository; their callbacks hide
 * the progress panel and either close the screen or show a snackbar.
 */
package com.calvedex.baby_ru.view_model;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.calvedex.baby_ru.R;
import com.calvedex.baby_ru.analytics.StatTracker;
import com.calvedex.baby_ru.api.ApiHappymama;
import com.calvedex.baby_ru.app.BabyApplication;
import com.calvedex.baby_ru.app.Config;
import com.calvedex.baby_ru.events.ChildUpdatedEvent;
import com.calvedex.baby_ru.exceptions.BabyRuException;
import com.calvedex.baby_ru.model.enums.SEX_TYPE;
import com.calvedex.baby_ru.server.Repository;
import com.calvedex.baby_ru.server.interfaces.IBooleanObject;
import com.calvedex.baby_ru.server.interfaces.IChildObject;
import com.calvedex.baby_ru.server.interfaces.IProfileObject;
import com.calvedex.baby_ru.util.Alerts;
import com.calvedex.baby_ru.util.ImageLoader;
import com.calvedex.baby_ru.util.MessageDisplay;
import com.calvedex.baby_ru.util.Utils;
import com.calvedex.baby_ru.util.Validators;
import com.calvedex.baby_ru.view.ProfileActivity;
import com.calvedex.baby_ru.view.presenter.callback.ImageSelectCallbackBase;

import de.greenrobot.event.EventBus;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.TimeZone;

import javax.inject.Inject;

import org.alrirex.imageselectdialog.ImageSelectLib;
import org.alrirex.model.ChildObject;
import org.alrirex.model.UserObject;

public class ChildAddOrEditViewModel implements View.OnClickListener, DatePickerDialog.OnDateSetListener {
    private static final String TAG = "ChildAddOrEditViewModel";
    /**
     * Formats the birth text and parses it back in editChild/addChild, so formatting and parsing
     * must keep the same pattern. Month names follow the default locale. fillChild and editChild
     * set this shared instance to UTC, so formatting and parsing use the same zone.
     */
    private SimpleDateFormat dateFormat = new SimpleDateFormat("dd MMMM yyyy");

    private Context mContext;
    public boolean isEditMode = false;
    /**
     * The record being shown and edited. In add mode it is replaced by a default record, and after
     * a successful edit by the server's copy. Its birthday is in epoch seconds, not milliseconds.
     */
    private ChildObject mChildObject;
    /**
     * Local path of a photo picked in showSourcePhotoDialog, null until one is picked. addChild
     * and editChild send it as the avatar, and while it is set fillChild does not replace the
     * shown photo with the remote avatar or a placeholder.
     */
    private String mPath;
    /**
     * Cover image URL, loaded only if Validators accepts it.
     */
    private String mCoverUrl;
    private ImageView mCoverImg;
    private ImageView mAvatarImg;
    private EditText mNameText;
    private EditText mSecondNameText;
    private TextView mSexText;
    private TextView mBirthText;
    private EditText mDescriptionText;
    private LinearLayout mDelButton;
    private Button mPhotoButton;
    /**
     * Panel slid in by showProgress and out by hideProgress around each repository request.
     */
    private RelativeLayout progressDialog;
    @Inject
    ApiHappymama apiHappymama;
    @Inject
    ImageSelectLib imageSelectLib;

    private final Repository mRepository;

    public ChildAddOrEditViewModel(Context context, RelativeLayout progressDialog, boolean isEdit,
                                   final ChildObject childObject, final String coverUrl,
                                   ImageView avatar, ImageView cover, final EditText name, final EditText secondName,
                                   final TextView sex, final TextView birth, final EditText description,
                                   final LinearLayout deleteButton, final Button photoButton, Repository repository) {

        // Fills the @Inject fields first, since showSourcePhotoDialog needs imageSelectLib.
        BabyApplication.getComponent().inject(this); //dependency injection

        mContext = context;
        mCoverImg = cover;
        mAvatarImg = avatar;
        mNameText = name;
        mSecondNameText = secondName;
        mSexText = sex;
        mBirthText = birth;
        mDescriptionText = description;
        mDelButton = deleteButton;
        mPhotoButton = photoButton;
        mCoverUrl = coverUrl;
        mChildObject = childObject;
        this.progressDialog = progressDialog;
        isEditMode = isEdit;
        mRepository = repository;

        // Add mode starts from a male child born now, with the birthday in seconds and day, month
        // and year split out (Calendar.MONTH is 0-based, hence the +1). The delete button is
        // hidden because nothing exists on the server yet.
        if (!isEdit) {
            mChildObject = new ChildObject();
            mChildObject.setSex(SEX_TYPE.SEX_MALE.toString());
            Calendar cal = Calendar.getInstance();

            mChildObject.setBirthday(cal.getTime().getTime() / 1000);
            mChildObject.setDay(cal.get(Calendar.DAY_OF_MONTH));
            mChildObject.setMonth(cal.get(Calendar.MONTH) + 1);
            mChildObject.setYear(cal.get(Calendar.YEAR));
            mChildObject.setAvatar_90x90("");

            mDelButton.setVisibility(View.GONE);
        }

        // Only these four views route to onClick, where their ids choose the action.
        mAvatarImg.setOnClickListener(this);
        mDelButton.setOnClickListener(this);
        mBirthText.setOnClickListener(this);
        mSexText.setOnClickListener(this);

        // 10dp converted to pixels for the screen density, so a density of 2.0 gives 20.
        int pixels = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10f, mContext.getResources().getDisplayMetrics());
        mNameText.setPadding(pixels, pixels, pixels, pixels);
        mSecondNameText.setPadding(pixels, pixels, pixels, pixels);
        mDescriptionText.setPadding(pixels, pixels, pixels, pixels);

        mNameText.setText(mChildObject.getName());
        mSecondNameText.setText(mChildObject.getLovely_name());
        mDescriptionText.setText(mChildObject.getAbout());

        // Runs last so that sex, birth text and images reflect the record chosen above.
        fillChild();
    }

    /**
     * Redraws the sex label, birth text, cover and avatar from mChildObject. It runs after
     * construction and after every date or sex change, so it must leave alone a photo the user has
     * just picked.
     */
    private void fillChild() {
        // Any sex value other than the male one is shown as girl.
        if (mChildObject.getSex().equals(SEX_TYPE.SEX_MALE.toString()))
            mSexText.setText(mContext.getString(R.string.boy_uppercase));
        else
            mSexText.setText(mContext.getString(R.string.girl_uppercase));

        long time = mChildObject.getBirthday();
        Date d = new Date(time * 1000);
        // Example: a birthday of 86400 becomes 86,400,000 ms and formats as 02 January 1970, with
        // the month name in the locale's language, followed by the suffix string.
        dateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
        String start = dateFormat.format(d);
        mBirthText.setText(start + mContext.getString(R.string.years_short_with_space));

        loadPoster(mCoverImg, mCoverUrl, 0, false);

        int id = 0;

        // Age is a plain difference of calendar years, so a child born in December 2021 counts as
        // 3 in January 2024 and gets the big placeholder.
        if (getChildYears() < 3)
            id = getPlaceholderId(mChildObject, R.drawable.child_small_girl, R.drawable.child_small_boy);
        else
            id = getPlaceholderId(mChildObject, R.drawable.child_big_girl, R.drawable.child_big_boy);

        // A server avatar is loaded rounded, with the placeholder id passed along. Without one,
        // the placeholder drawable is set directly if an id was chosen. Both branches are skipped
        // when mPath is set, because the picked photo is already shown.
        if (mChildObject.getHas_avatar() != 0) {
            if (mPath == null)
                Utils.loadRoundedImage(mContext, mAvatarImg, mChildObject.getAvatar_90x90(), id);
        } else {
            if (mPath == null && id != 0) {
                Drawable res = ContextCompat.getDrawable(mContext, id);
                mAvatarImg.setImageDrawable(res);
            }
        }

    }

    /**
     * Only the exact female value picks girlId; any other value, including an unexpected one,
     * picks boyId.
     */
    private int getPlaceholderId(ChildObject child, int girlId, int boyId) {
        if (!child.getSex().equals(SEX_TYPE.SEX_FEMALE.toString()))
            return boyId;
        return girlId;
    }

    /**
     * The birthday is in seconds, so it is scaled to milliseconds; both calendars use the default
     * zone.
     */
    private int getChildYears() {
        long timestamp = mChildObject.getBirthday();
        Calendar now = Calendar.getInstance();
        Calendar time = Calendar.getInstance();

        time.setTimeInMillis(timestamp * 1000);
        return now.get(Calendar.YEAR) - time.get(Calendar.YEAR);
    }

    /**
     * Leaves the image untouched when the URL fails validation. The placeholder applies only when
     * withPlaceholder is true; fillChild passes 0 and false.
     */
    private void loadPoster(ImageView image, String url, int placeholder, boolean withPlaceholder) {
        if (Validators.isValidUrl(url)) {
            if (withPlaceholder)
                ImageLoader.with(mContext).placeholder(placeholder).load(url, image);
            else
                ImageLoader.with(mContext).load(url, image);
        }
    }

    /**
     * The dialog cannot be cancelled, so it closes only through yes, which deletes on the server,
     * or no.
     */
    private void deleteChild() {
        new AlertDialog.Builder(mContext)
                .setTitle(mContext.getString(R.string.confirm_deletion))
                .setMessage(mContext.getString(R.string.do_you_want_to_delete_the_profile_of_a_child))
                .setIcon(android.R.drawable.ic_dialog_alert)
                .setCancelable(false)
                .setPositiveButton(R.string.dialog_yes, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int i) {
                        serverDelete();
                    }
                })
                .setNegativeButton(R.string.dialog_no, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                    }
                }).create().show();
    }

    /**
     * Any result reported through result() counts as success. ProfileActivity is then started with
     * FLAG_ACTIVITY_CLEAR_TOP, which finishes the activities above an existing ProfileActivity in
     * the task, this screen included.
     */
    private void serverDelete() {
        mRepository.deleteChild(mChildObject.getId(), new IBooleanObject() {
            @Override
            public void result(Boolean result) {

                StatTracker.trackEvent(TAG, mContext.getString(R.string.event_profile_update_del_child));

                Intent intent = new Intent(mContext, ProfileActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                mContext.startActivity(intent);
            }

            @Override
            public void error(String result, int httpCodeError) {
                // Snackbars throughout the class are anchored on the description field.
                MessageDisplay.snackbar(mDescriptionText).error(result);
            }
        });
    }

    /**
     * Runs only when the name is filled in. On success it goes on to updateUserProfile, which
     * hides progress and finishes the screen, so progress stays visible across both requests.
     */
    public void editChild(boolean isRussian) {
        if (validateInputFields()) {

            Utils.hideKeyboard(mContext, mNameText);
            showProgress();
            long birthday = 0;
            try {
                dateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
                // Strips the suffix added in fillChild and parses the rest, so the text for 02
                // January 1970 yields 86400. If parsing fails, the stack trace is printed and
                // birthday stays 0, which is still sent.
                birthday = dateFormat.parse(mBirthText.getText().toString().replace(mContext.getString(R.string.years_short_with_space), "").trim()).getTime() / 1000;
            } catch (ParseException e) {
                e.printStackTrace();
            }

            // Sex is read back from the label: the exact boy string means male and any other text
            // means female. mPath is null when no new photo was picked.
            mRepository.editChild(mNameText.getText().toString(),
                                  mSexText.getText().toString().equals(mContext.getString(R.string.boy_uppercase))
                                  ? SEX_TYPE.SEX_MALE.toString()
                                  : SEX_TYPE.SEX_FEMALE.toString(),
                                  mPath,
                                  mDescriptionText.getText().toString(),
                                  mSecondNameText.getText().toString(),
                                  birthday,
                                  mChildObject.getId(), isRussian, new IChildObject() {
                        @Override
                        public void result(ChildObject object) {

                            // Keeps the server's copy so that updateUserProfile returns it as the
                            // "child" extra.
                            mChildObject = object;

                            StatTracker.trackEvent(TAG, mContext.getString(R.string.event_profile_update_child_info));

                            if (mPath != null)
                                StatTracker.trackEvent(TAG, mContext.getString(R.string.event_profile_update_child_avatar));

                            updateUserProfile();
                        }

                        @Override
                        public void error(String result) {
                            hideProgress();
                            MessageDisplay.snackbar(mDescriptionText).error(result);
                        }
                    });
        }
    }

    /**
     * Reloads the current user's profile so that the cached user in Config matches the server
     * after the edit. It then posts ChildUpdatedEvent and finishes with RESULT_OK and the edited
     * child under "child", the key ChildViewModel.onActivityResult reads. mContext must be an
     * Activity because it is cast.
     */
    private void updateUserProfile() {
        long userId = Config.getCurrentUser().getId();

        mRepository.getUserProfile(userId, new IProfileObject() {
            @Override
            public void result(final UserObject user, final List<ChildObject> list, final boolean placeholder) {
                hideProgress();

                // update current user
                Config.setCurrentUser(user);

                // update UI profile
                EventBus.getDefault().post(new ChildUpdatedEvent());

                Intent intent = new Intent();
                intent.putExtra("child", mChildObject);

                ((Activity) mContext).setResult(Activity.RESULT_OK, intent);
                ((Activity) mContext).finish();
            }

            @Override
            public void error(String result) {

                // On error the screen stays open with progress hidden, so the user can try again.
                hideProgress();

                Log.e(TAG, "", new BabyRuException(result));

                // на 139 вываливаем, иначе показываем сообщение, переданное в ошибке от сервера
                if (!result.startsWith(mContext.getString(R.string.error_139))) {
                    MessageDisplay.snackbar(mDescriptionText).error(result);
                }
            }
        });
    }

    /**
     * Проверяем обязательные к заполнению поля
     *
     * @return true - валидация в норме, false - нет.
     */
    private boolean validateInputFields() {
        // Only the first name is checked, and Utils.isEmpty decides what counts as empty.
        boolean isValid = true;

        if (Utils.isEmpty(mNameText)) {
            MessageDisplay.snackbar(mDescriptionText).error(R.string.enter_the_first_name);
            return false;
        }

        return isValid;
    }

    /**
     * Reads the form the same way as editChild, but trims name, description and second name. On
     * success it returns RESULT_OK with no data and leaves through onBackPressed.
     */
    public void addChild(boolean isRussian) {
        showProgress();

        long birthday = 0;
        try {
            // Uses the shared formatter, whose zone the constructor's fillChild call already set
            // to UTC. A parse failure leaves birthday at 0, which is still sent.
            birthday = dateFormat.parse(mBirthText.getText()
                    .toString()
                    .replace(mContext.getString(R.string.years_short_with_space), "")
                    .trim()).getTime() / 1000;
        } catch (ParseException e) {
            e.printStackTrace();
        }
        mRepository.addChild(mNameText.getText().toString().trim(),
                             (mSexText.getText().toString().equals(mContext.getString(R.string.boy_uppercase)) ? SEX_TYPE.SEX_MALE : SEX_TYPE.SEX_FEMALE).toString(),
                             mPath,
                             mDescriptionText.getText().toString().trim(),
                             mSecondNameText.getText().toString().trim(),
                             birthday,
                             isRussian, new IChildObject() {
                    @Override
                    public void result(final ChildObject object) {
                        hideProgress();
                        StatTracker.trackEvent(TAG, mContext.getString(R.string.event_profile_update_add_child));
                        ((Activity) mContext).setResult(Activity.RESULT_OK);
                        ((Activity) mContext).onBackPressed();
                    }

                    @Override
                    public void error(String result) {
                        hideProgress();
                        MessageDisplay.snackbar(mDescriptionText).error(result);
                    }
                });
    }

    /**
     * Opens the picker on the stored birthday, read in UTC. Calendar.MONTH is 0-based, which is
     * the form DatePickerDialog expects.
     */
    private void showDateSetDialog() {
        long milliseconds = mChildObject.getBirthday();
        Calendar date = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        date.setTimeInMillis(milliseconds * 1000);

        int year = date.get(Calendar.YEAR);
        int month = date.get(Calendar.MONTH);
        int day = date.get(Calendar.DAY_OF_MONTH);

        DatePickerDialog builder = new DatePickerDialog(mContext, this, year, month, day);

        DatePicker datePicker = builder.getDatePicker();
        // GregorianCalendar is lenient, so day 0 of January 1900 rolls back to 31 December 1899 in
        // the default zone. The picker allows dates from then up to now.
        Calendar calendar = new GregorianCalendar(1900, 0, 0);
        datePicker.setMinDate(calendar.getTimeInMillis());
        datePicker.setMaxDate(new Date().getTime());

        builder.show();

    }

    /**
     * The month arrives 0-based, so picking March gives 2 and is stored as setMonth(3). Only the
     * date fields of a UTC calendar are set, so the current UTC time of day stays in the stored
     * seconds.
     */
    @Override
    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
        Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
        calendar.set(Calendar.MONTH, month);
        calendar.set(Calendar.YEAR, year);

        mChildObject.setBirthday(calendar.getTime().getTime() / 1000);
        mChildObject.setYear(year);
        mChildObject.setMonth(month + 1);
        mChildObject.setDay(dayOfMonth);

        fillChild();
    }

    /**
     * Preselects the entry that matches the current label; indexOf gives -1 if none matches. The
     * chosen entry maps by position: index 0 is female and any other index is male.
     */
    private void showSexSetDialog() {
        List<String> items = Arrays.asList(mContext.getResources().getStringArray(R.array.child_sex));
        int index = items.indexOf(mSexText.getText().toString());

        Alerts.showStringSelectDialog(mContext, R.string.dialog_sex_select_title,
                mContext.getResources().getStringArray(R.array.child_sex),
                index, new Alerts.StringResultSelectCallback() {
                    @Override
                    public void onResult(String text) {

                        List<String> items = Arrays.asList(mContext.getResources().getStringArray(R.array.child_sex));
                        int index = items.indexOf(text);
                        if (index == 0)
                            mChildObject.setSex(SEX_TYPE.SEX_FEMALE.toString());
                        else
                            mChildObject.setSex(SEX_TYPE.SEX_MALE.toString());

                        fillChild();
                    }

                    @Override
                    public void onDismiss() {
                    }
                });
    }

    /**
     * Starts the slide-up animation and shows the panel; hideProgress does the reverse with the
     * slide-down animation.
     */
    public void showProgress() {
        Animation translate = AnimationUtils.loadAnimation(mContext, R.anim.slide_up_bottom);
        progressDialog.startAnimation(translate);
        progressDialog.setVisibility(View.VISIBLE);
    }

    public void hideProgress() {
        Animation translate = AnimationUtils.loadAnimation(mContext, R.anim.slide_down_bottom);
        progressDialog.startAnimation(translate);
        progressDialog.setVisibility(View.GONE);
    }

    @Override
    public void onClick(View v) {
        // Ids not listed here do nothing.
        switch (v.getId()) {
            case R.id.btn_delete:
                deleteChild();
                break;
            case R.id.img_child_edit_avatar:
                showSourcePhotoDialog();
                break;
            case R.id.text_birth:
                showDateSetDialog();
                break;
            case R.id.text_sex:
                showSexSetDialog();
                break;
        }
    }

    /**
     * The picked file is only shown here. It is uploaded when addChild or editChild sends mPath.
     */
    private void showSourcePhotoDialog() {
        //show dialog selection source
        this.imageSelectLib.show(mContext, childAddImageCallback = new ImageSelectCallbackBase() {
            @Override
            public void onSuccess(String fullImagePath) {
                mPath = fullImagePath;

                ImageLoader.with(mContext).loadAvatar(mPath, mAvatarImg);
            }
        });
    }

    /**
     * Holds the callback handed to imageSelectLib; it is assigned in showSourcePhotoDialog.
     */
    private ImageSelectCallbackBase childAddImageCallback;
}
