/*
 * Fills one calendar info block with a description rendered from HTML and a fixed icon resource,
 * both set when fillView is called.
 */
package com.calvedex.baby_ru.view_model;

import android.text.Html;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.calvedex.baby_ru.model.CalendarAdditionalObject;

public class CalendarDynamicBlockViewModel {
	
	private CalendarAdditionalObject mCalendarAdditionalObject;
	private ImageView mIconImg;
	private TextView mDescriptionText;
	private int mIconIdResource;

	public CalendarDynamicBlockViewModel(ImageView mIconImg,
			TextView mDescriptionText, int mIconIdResource,
			CalendarAdditionalObject mCalendarAdditionalObject) {
		super();
		this.mIconImg = mIconImg;
		this.mDescriptionText = mDescriptionText;
		this.mIconIdResource = mIconIdResource;
		this.mCalendarAdditionalObject = mCalendarAdditionalObject;
	}

	public void fillView() {
		// TextUtils.isEmpty covers null as well as empty, so a missing description shows blank
		// text instead of being passed to Html.fromHtml.
		CharSequence text = TextUtils.isEmpty(mCalendarAdditionalObject.getDescription()) ? "" : Html.fromHtml(mCalendarAdditionalObject.getDescription());
		mDescriptionText.setText(text);
		mIconImg.setImageResource(mIconIdResource);
	}
	
}
