/*
 * Edits a user's status (planning, pregnant or mother) plus the pregnancy details, writing every
 * change straight into the shared UserObject. fillView redraws the texts, selected states and
 * visibilities from that object, and each dialog callback calls it after changing the object. The
 * date and children-count fields use their selected state as an enabled flag: they open their
 * dialogs only when pregnant and otherwise show a snackbar. Choosing mother with no children first
 * launches a child-add screen, and onActivityResult finishes the switch. Saving returns the edited
 * object and a chat flag to the caller.
 */
package com.calvedex.baby_ru.view_model;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.MenuItem;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.calvedex.baby_ru.R;
import com.calvedex.baby_ru.model.enums.PREGRANT_TYPE;
import com.calvedex.baby_ru.util.Alerts;
import com.calvedex.baby_ru.util.MessageDisplay;
import com.calvedex.baby_ru.view.ChildAddOrEditActivity;
import com.calvedex.baby_ru.view.StatusEditActivity;

import org.alrirex.model.ChildObject;
import org.alrirex.model.UserObject;

public class StatusEditViewModel implements View.OnClickListener {
	
	/**
	 * Request code for the child-add screen; onActivityResult acts only on this value.
	 */
	private final int REQ_ADD_CHILD = 456;
	private RelativeLayout progressDialog;
	/**
	 * Written only by the pregnancy date dialog and then copied into the user object.
	 */
	private int week = 0;
	private int day = 0;

	private TextView mPregnancyText;
	private TextView mPregnancyDateText;
	private TextView mPlaningBabyText;
	private TextView mPregnancyDateTextLbl;
	private TextView mPlaningBabyTextLbl;
	private Context mContext;
	
	private CheckBox mEkoCheck;

	private UserObject mUserObject;


	/**
	 * Stores the views and wires the click and eko listeners. fillView is not called here, so a
	 * caller must run it to show the initial state.
	 */
	public StatusEditViewModel(Context context, RelativeLayout progressDialog,
							   UserObject mUserObject, TextView mPregnancyText,
							   TextView mPregnancyDateText, TextView mPlaningBabyText,
							   TextView view,
							   TextView mPregnancyDateTextLbl,
							   TextView mPlaningBabyTextLbl,
							   CheckBox ekoCheck) {
		super();
		mContext = context;
		this.progressDialog = progressDialog;
		this.mPregnancyText = mPregnancyText;
		this.mPregnancyDateTextLbl = mPregnancyDateTextLbl;
		this.mPregnancyDateText = mPregnancyDateText;
		this.mPlaningBabyTextLbl = mPlaningBabyTextLbl;
		this.mPlaningBabyText = mPlaningBabyText;
		this.mUserObject = mUserObject;
		this.mEkoCheck = ekoCheck;

		mPregnancyText.setOnClickListener(this);
		mPregnancyDateText.setOnClickListener(this);
		mPlaningBabyText.setOnClickListener(this);

		// The eko box writes 1 or 0 into the user object as soon as it changes.
		mEkoCheck.setOnCheckedChangeListener((buttonView, isChecked) ->
				mUserObject.setEko(isChecked ? 1 : 0));


	}

	/**
	 * A successful child add completes the switch to mother, forces the child count to 1 whatever
	 * it was, and redraws.
	 */
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (resultCode == Activity.RESULT_OK) {
			if (requestCode == REQ_ADD_CHILD) {
				setUserStatusIsMother();
				mUserObject.setChilds(1);
				fillView();
			}
		}
	}

	/**
	 * Checks the flags in order planning, pregnant, mother, and draws any other combination like
	 * planning. The pregnancy_text array is indexed 0 planning, 1 pregnant, 2 mother, matching
	 * getRelationStatusValue. Only the pregnant branch marks the two detail fields as selected, so
	 * only then do their taps open dialogs. The eko box is shown only in the planning and fallback
	 * branches.
	 */
	public void fillView() {

		String[] array_pregnancy_text = mContext.getResources().getStringArray(R.array.pregnancy_text);

		if (mUserObject.isPlanning()) {
			settingUI(R.drawable.subhead_background_border_disabled, "", false,
					R.drawable.subhead_background_border_disabled, "", false,
					array_pregnancy_text[0], true);
			setVisibilityBlocks(View.GONE);
		} else if (mUserObject.isPregnant()) {
			String pregnant_week = mContext.getResources().getQuantityString(R.plurals.plurals_week, mUserObject.getCurrent_week(), mUserObject.getCurrent_week());
			String pregnant_day = mContext.getResources().getQuantityString(R.plurals.plurals_days, mUserObject.getCurrent_day(), mUserObject.getCurrent_day());
			String pregnant_type = PREGRANT_TYPE.pregrant_status_simpled(mContext, mUserObject.getPregnantType());

			// The day is appended only when above zero; week 5 with day 0 shows just the week
			// text, while day 3 adds ", " and the day text.
			settingUI(R.drawable.subhead_background_border_wih_padding, pregnant_week + ((mUserObject.getCurrent_day() > 0) ? ", " + pregnant_day : ""), true,
					R.drawable.subhead_background_border_wih_padding, pregnant_type, true,
					array_pregnancy_text[1], false);

			setVisibilityBlocks(View.VISIBLE);
		} else if (mUserObject.isMother()) {
			settingUI(R.drawable.subhead_background_border_disabled, "", false,
					R.drawable.subhead_background_border_disabled, "", false,
					array_pregnancy_text[2], false);
			setVisibilityBlocks(View.GONE);
		} else {
			settingUI(R.drawable.subhead_background_border_disabled, "", false,
					R.drawable.subhead_background_border_disabled, "", false,
					array_pregnancy_text[0], true);
			setVisibilityBlocks(View.GONE);
		}
	}

	private void setVisibilityBlocks(int visibility) {
		mPregnancyDateTextLbl.setVisibility(visibility);
		mPregnancyDateText.setVisibility(visibility);
		mPlaningBabyTextLbl.setVisibility(visibility);
		mPlaningBabyText.setVisibility(visibility);
	}

	/**
	 * The selected flags set here are what onClick later reads to decide whether a detail dialog
	 * may open.
	 */
	private void settingUI(int pregnancy_date_background, String pregnancy_date_text,
						   boolean pregnancy_date_selected,
						   int planing_baby_background, String planing_baby_text,
						   boolean planing_baby_selected,
						   String pregnancy_text,
						   boolean pregnancy_status_visible) {
		mPregnancyDateText.setText(pregnancy_date_text);
		mPregnancyDateText.setSelected(pregnancy_date_selected);
		mPlaningBabyText.setText(planing_baby_text);
		mPlaningBabyText.setSelected(planing_baby_selected);
		mPregnancyText.setText(pregnancy_text);

		if (pregnancy_status_visible) {
			// A stored eko value other than 1 shows as unchecked.
			mEkoCheck.setChecked(mUserObject.getEko() == 1);
			mEkoCheck.setVisibility(View.VISIBLE);
		} else {
			mEkoCheck.setVisibility(View.GONE);
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.text_pregnancy:
				setRelationStatusDialog();
				break;
			case R.id.text_pregnancy_date:
				if (mPregnancyDateText.isSelected()) {
					setPregnancyDateDialog();
				} else {
					// The snackbar is anchored on the progress layout and names the status the
					// user must choose first.
					MessageDisplay.snackbar(progressDialog)
							.error(mContext.getString(R.string.choose_status) + " \"" + mContext.getString(R.string.is_pregnant) + "\"");
				}
				break;
			case R.id.text_planing_baby:
				if (mPlaningBabyText.isSelected()) {
					setChildrenCountDialog();
				} else {
					MessageDisplay.snackbar(progressDialog)
							.error(mContext.getString(R.string.choose_status) + " \"" + mContext.getString(R.string.is_planning) + "\"");
				}
				break;
		}
	}

	/**
	 * Only the save action returns a result; other items are ignored.
	 */
	public void onOptionsItemSelected(MenuItem item, boolean chat_join_selected) {
		// Handle presses on the action bar items
		switch (item.getItemId()) {
			case R.id.action_save:
				returnResult(chat_join_selected);
				break;
			default:
				break;
		}
	}

	/**
	 * Requires the context to be a StatusEditActivity, because it is cast to one to set the result
	 * and finish.
	 */
	public void returnResult(boolean chat_join_selected) {
		Intent intent = new Intent();
		intent.putExtra("user", mUserObject);
		intent.putExtra("chat_join_selected", chat_join_selected);
		((StatusEditActivity) mContext).setResult(Activity.RESULT_OK, intent);
		((StatusEditActivity) mContext).finish();
	}

	/******************************************************************************************
	 * 								PREGNANCY STATUS SETTING SECTION
	 ******************************************************************************************/

	private void setRelationStatusDialog() {
		// Reads the same array fillView uses, so string comparison against items[i] identifies the
		// choice. If two entries were equal, the first matching branch would win.
		final String[] items = mContext.getResources().getStringArray(R.array.pregnancy_text);
		int checkedItem = getRelationStatusValue();
		Alerts.showStringSelectDialog(mContext, R.string.status, items, checkedItem,
				new Alerts.StringResultSelectCallback() {
					@Override
					public void onResult(String result) {
						// A user who is already a mother can switch freely. Anyone else choosing
						// mother needs a positive child count; otherwise the add-child prompt is
						// shown and the status stays unchanged until the child screen returns.
						if (mUserObject.isMother()) {
							if (result.equals(items[0])) {
								setUserStatusIsPlaning();
							} else if (result.equals(items[1])) {
								setUserStatusIsPregnant();

							} else {
								setUserStatusIsMother();
							}
						} else {
							if (result.equals(items[2])) {
								if(mUserObject.getChilds() <= 0) {
									showAddChildrenAlertDialog();
								} else {
									setUserStatusIsMother();
								}
							} else if (result.equals(items[1])) {
								setUserStatusIsPregnant();

							} else {
								setUserStatusIsPlaning();
							}

						}

						// Redraws after every choice, including when only the prompt was shown.
						fillView();
					}

					@Override
					public void onDismiss() {

					}
				});

	}

	/**
	 * Each status setter clears the other two flags so exactly one is true.
	 */
	private void setUserStatusIsMother() {
		mUserObject.setMother(true);
		mUserObject.setPregnant(false);
		mUserObject.setPlanning(false);
	}

	/**
	 * Switching to pregnant resets the type to 10 and the week to 1, but the current day keeps its
	 * old value.
	 */
	private void setUserStatusIsPregnant() {
		mUserObject.setMother(false);

		mUserObject.setPlanning(false);
		mUserObject.setPregnant(true);
		mUserObject.setPregnantType(10);
		mUserObject.setCurrent_week(1);
	}

	/**
	 * Planning resets the child count to 0, so a later switch to mother goes through the add-child
	 * prompt again.
	 */
	private void setUserStatusIsPlaning() {
		mUserObject.setPlanning(true);
		mUserObject.setPregnant(false);
		mUserObject.setMother(false);
		mUserObject.setChilds(0);
	}

	private void showAddChildrenAlertDialog() {
		Alerts.showTextDialog(mContext,
				mContext.getString(R.string.alert_title),
				mContext.getString(R.string.alert_add_children),
				true,
				new Alerts.TextDialogResultCallback() {
					@Override
					public void onResult() {
						startChildAddActivity();
					}
					@Override
					public void onDismiss() {

					}
				});
	}

	/**
	 * Opens the child editor in add mode with an empty ChildObject and the user's cover image; the
	 * context must be an Activity. The outcome comes back under REQ_ADD_CHILD.
	 */
	private void startChildAddActivity() {
		Intent intent = new Intent(mContext, ChildAddOrEditActivity.class);
		intent.putExtra("child", new ChildObject());
		intent.putExtra("editMode", false);
		intent.putExtra("cover_url", mUserObject.getAvatar_background());
		((Activity) mContext).startActivityForResult(intent,
				REQ_ADD_CHILD);
	}

	/**
	 * A user with no flag set maps to 0, the same as planning, which matches fillView's fallback.
	 */
	private int getRelationStatusValue() {

		return mUserObject.isPlanning() ? 0 :
				mUserObject.isPregnant() ? 1 :
						mUserObject.isMother() ? 2 : 0;

	}

	/**
	 * Opens at the user's stored week and day. A result is copied into the fields and the user
	 * object and then redrawn; dismissing leaves everything unchanged.
	 */
	private void setPregnancyDateDialog() {
		Alerts.showPregnancyDateDialog(mContext, mUserObject.getCurrent_week(), mUserObject.getCurrent_day(),
				new Alerts.PrenrancyWeekDayResultSelectCallback() {

					@Override
					public void onDismiss() {
					}

					@Override
					public void onResult(int new_week, int new_day) {
						week = new_week;
						day = new_day;

						mUserObject.setCurrent_week(week);
						mUserObject.setCurrentDay(day);
						fillView();
					}
				});

	}

	/**
	 * Maps the picked entry to a pregnancy type code: index 0 to 10, 1 to 12, 2 to 11, 3 to 200, 4
	 * to 3000. The text is set directly from the choice rather than through fillView, and an entry
	 * past index 4 changes the text but not the code.
	 */
	private void setChildrenCountDialog() {

		final String[] items = mContext.getResources().getStringArray(R.array.children_variations);
		int checkedItem = getChildrenCountValue();

		Alerts.showStringSelectDialog(mContext, R.string.profile_edit_planing_baby, items, checkedItem,
				new Alerts.StringResultSelectCallback() {
					@Override
					public void onResult(String result) {
						mPlaningBabyText.setText(result);
						if (result.equals(items[0])) {
							mUserObject.setPregnantType(10);
						} else if (result.equals(items[1])) {
							mUserObject.setPregnantType(12);
						} else if (result.equals(items[2])) {
							mUserObject.setPregnantType(11);
						} else if (result.equals(items[3])) {
							mUserObject.setPregnantType(200);
						} else if (result.equals(items[4])) {
							mUserObject.setPregnantType(3000);
						}
					}

					@Override
					public void onDismiss() {

					}
				});

	}

	/**
	 * Reverses the mapping for the initial selection: 11 gives 2, 12 gives 1, 200 to 2999 gives 3
	 * (so 250 gives 3), and 3000 or more gives 4. Every other code, including 10, gives 0.
	 */
	private int getChildrenCountValue() {

		int pregnantType = mUserObject.getPregnantType();

		if (pregnantType == 11) {
			return 2;
		} else if (pregnantType == 12) {
			return 1;
		} else if (pregnantType >= 200 && pregnantType < 3000) {
			return 3;
		} else if (pregnantType >= 3000) {
			return 4;
		}

		return 0;
	}

}
