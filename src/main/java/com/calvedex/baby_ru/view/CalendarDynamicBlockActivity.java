/*
 * Displays one extra calendar block taken from the intent. initExtra reads the block object and an
 * icon resource id, CalendarDynamicBlockViewModel then fills the icon and description views in a
 * single fillView call, and the block's own title becomes the page title.
 */
package com.calvedex.baby_ru.view;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import com.calvedex.baby_ru.R;
import com.calvedex.baby_ru.model.CalendarAdditionalObject;
import com.calvedex.baby_ru.view_model.CalendarDynamicBlockViewModel;

public class CalendarDynamicBlockActivity extends ActivityCalendarBlock {

    private CalendarAdditionalObject mCalendarAdditionalObject;
    private int mIconIdResource;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_calendar_dynamic_block);

        ImageView mIconImg = findViewById(R.id.img_icon);
        TextView mDescriptionText = findViewById(R.id.text_description);

        // initExtra must run before the view model is built, since it sets both fields that are
        // passed in.
        initExtra();

        CalendarDynamicBlockViewModel calendarDynamicBlockViewModel = new CalendarDynamicBlockViewModel(mIconImg,
                mDescriptionText, mIconIdResource, mCalendarAdditionalObject);
        calendarDynamicBlockViewModel.fillView();
    }

    @Override
    protected String getTitlePage() {
        return mCalendarAdditionalObject.getTitle();
    }

    private void initExtra() {

        if (getIntent().getExtras() != null) {

            mCalendarAdditionalObject = (CalendarAdditionalObject)
                getIntent().getSerializableExtra("block");

            // A missing "icon" extra gives 0; with no extras at all, the block stays null and the
            // icon stays 0.
            mIconIdResource = getIntent().getIntExtra("icon", 0);
        }

    }

}
