/*
 * Shows a block's medical information in three text views. onCreate binds the doctor, analysis and
 * examination texts from activity_calendar_medicine and gives them, with periodId, blockId and
 * mainArticle, to CalendarMedicineViewModel, which handles the rest.
 */
package com.calvedex.baby_ru.view;

import android.os.Bundle;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.calvedex.baby_ru.R;
import com.calvedex.baby_ru.view_model.CalendarMedicineViewModel;

public class CalendarMedicineActivity extends ActivityCalendarBlock {

    private TextView mDoctorText;
    private TextView mAnaliseText;
    private TextView mObsledovaniyaText;
    private CalendarMedicineViewModel calendarMedicineViewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_calendar_medicine);

        mDoctorText = findViewById(R.id.text_doctors);
        mAnaliseText = findViewById(R.id.text_analise);
        mObsledovaniyaText = findViewById(R.id.text_obsledovania);

        // my_progress must be a RelativeLayout for this cast to succeed.
        calendarMedicineViewModel = new CalendarMedicineViewModel(this,
                (RelativeLayout) findViewById(R.id.my_progress), mDoctorText, mAnaliseText,
                mObsledovaniyaText, periodId, blockId, mainArticle);
    }

    @Override
    protected String getTitlePage() {
        return getString(R.string.calendar_medicine_header);
    }
}
