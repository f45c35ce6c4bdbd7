/*
 * Wraps an email EditText and an error TextView inflated from a layout, and checks the address
 * with Validators.isValidEmail. The valid flag is recomputed on every text change, so isValid()
 * follows the current text. The error text and a shake of the whole view appear only when the
 * field loses focus while holding non-blank invalid text. Gaining focus or clearing the text hides
 * the error with a fade.
 */
package com.calvedex.baby_ru.custom_views;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.calvedex.baby_ru.R;
import com.calvedex.baby_ru.util.Validators;

public class ValidationEmailEditText extends RelativeLayout implements View.OnFocusChangeListener, TextWatcher {

	private EditText mEmailEdit;
	private TextView mIncorrectText;
	private boolean isValid;

	public ValidationEmailEditText(Context context) {
		super(context);
		// The context-only constructor skips the XML styling, keeping the layout's own background,
		// hint colour and text size.
		initLayout(context);
	}

	public ValidationEmailEditText(Context context, AttributeSet attrs) {
		super(context, attrs);
		initLayout(context, attrs);
	}

	public ValidationEmailEditText(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		initLayout(context, attrs);
	}

	private void initLayout(Context context) {
		LayoutInflater.from(context).inflate(R.layout.validation_edittext_layout, this);
		// The inflated layout must provide edit_value and text_incorrect; both are used without
		// null checks.
		mEmailEdit = (EditText) findViewById(R.id.edit_value);
		mIncorrectText = (TextView) findViewById(R.id.text_incorrect);
		mEmailEdit.setOnFocusChangeListener(this);
		mEmailEdit.addTextChangedListener(this);
	}

	private void initLayout(Context context, AttributeSet attrs) {
		initLayout(context);

		// 0 marks an unset background or size and -1 an unset hint colour, so only attributes
		// given in XML override the layout.
		TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ValidationEmailEditText);
		int backGround = a.getResourceId(R.styleable.ValidationEmailEditText_background_m,0);
		if (backGround != 0) {
			mEmailEdit.setBackgroundResource(backGround);
		}
		int hintColor = a.getColor(R.styleable.ValidationEmailEditText_hint_color_m,-1);
		if (hintColor != -1) {
			mEmailEdit.setHintTextColor(hintColor);
		}
		int textSize = a.getDimensionPixelSize(R.styleable.ValidationEmailEditText_android_textSize,0);
		if (textSize != 0) {
			// getDimensionPixelSize has already converted the size to pixels, so it is applied in
			// PX units to avoid scaling it twice.
			mEmailEdit.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
		}
		a.recycle();
	}

	public void initLayout(Context context, int layout) {
		// Swaps in another layout at runtime; it must contain the same two ids, and the listeners
		// are attached again to the new EditText.
		removeAllViews();
		LayoutInflater.from(context).inflate(layout, this);
		mEmailEdit = (EditText) findViewById(R.id.edit_value);
		mIncorrectText = (TextView) findViewById(R.id.text_incorrect);
		mEmailEdit.setOnFocusChangeListener(this);
		mEmailEdit.addTextChangedListener(this);
	}

	@Override
	public void onFocusChange(View v, boolean hasFocus) {
		if (hasFocus) {
			hideInCorrectText();
		} else if (!mEmailEdit.getText().toString().trim().equals("")) {
			isValid = Validators.isValidEmail(mEmailEdit.getText().toString().trim());
			setStyle(true);
		}
	}

	private void setStyle(boolean needAnim) {
		// With needAnim false an invalid value shows nothing; only the valid branch changes
		// visibility.
		if (!isValid) {
			if (needAnim)
				startWrongAnimation();
		} else {
			hideInCorrectText();
		}
	}

	public String getText() {
		return mEmailEdit.getText().toString();
	}

	public void setText(String email) {
		mEmailEdit.setText(email);
	}

	public void startWrongAnimation() {
		showIncorrectText();

		startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.shake));
	}

	private void showIncorrectText() {
		// Acts only from INVISIBLE, so repeated invalid checks don't restart the fade; fillAfter
		// keeps the fade's end state.
		if (mIncorrectText.getVisibility() == INVISIBLE) {
			mIncorrectText.setVisibility(VISIBLE);
			Animation animation = AnimationUtils.loadAnimation(getContext(), R.anim.fade_in);
			animation.setFillAfter(true);
			mIncorrectText.startAnimation(animation);
		}
	}

	private void hideInCorrectText() {
		if (mIncorrectText.getVisibility() == VISIBLE) {
			mIncorrectText.setVisibility(INVISIBLE);
			Animation animation = AnimationUtils.loadAnimation(getContext(), R.anim.fade_out);
			animation.setFillAfter(true);
			mIncorrectText.startAnimation(animation);
		}
	}

	@Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {

	}

	@Override public void onTextChanged(CharSequence s, int start, int before, int count) {
		// Emptying the field hides the error; validity is still recomputed from the trimmed text
		// on every change.
		if (s.toString().equals("")) {
			hideInCorrectText();
		}
		isValid = Validators.isValidEmail(mEmailEdit.getText().toString().trim());
	}

	@Override public void afterTextChanged(Editable s) {

	}

	public EditText getEditValue() {
		return mEmailEdit;
	}

	public boolean isValid() {
		return isValid;
	}
}
