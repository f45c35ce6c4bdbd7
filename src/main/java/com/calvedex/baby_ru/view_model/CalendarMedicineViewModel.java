/*
 * Fills the medicine section of a calendar page (doctor visits, tests and examinations) from an
 * ArticleObject passed in, with no loading of its own. The constructor stores the views and calls
 * loadMedicine right away. The progress methods only slide the shared overlay in and out.
 */
package com.calvedex.baby_ru.view_model;

import android.content.Context;
import android.text.Html;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.calvedex.baby_ru.R;
import com.calvedex.baby_ru.model.ArticleObject;

public class CalendarMedicineViewModel {
    private TextView mAnaliseText;
    private RelativeLayout progressDialog;
    private TextView mObsledovaniyaText;
    private TextView mDoctorText;
    private Context mContext;
    private String mPeriodId;
    private int mBlockId;
    private final ArticleObject mainArticle;

    public CalendarMedicineViewModel(Context context, RelativeLayout progressDialog, TextView doctorText,
                                     TextView analise, TextView obsledovaniya, String periodId, int blockId,
                                     ArticleObject mainArticle) {
        mContext = context;
        this.progressDialog = progressDialog;
        this.mDoctorText = doctorText;
        this.mAnaliseText = analise;
        this.mObsledovaniyaText = obsledovaniya;
        this.mPeriodId = periodId;
        this.mBlockId = blockId;
        this.mainArticle = mainArticle;
        loadMedicine();
    }


    // ОСНОВНЫЕ МЕТОДЫ===================================================================================
    public void loadMedicine() {
        // The three fields are set in order inside one try block. If one throws, for example on a
        // null article or on an empty text where substring(0, 1) fails, the exception is dropped
        // and the fields after it are not set.
        try {
            // Each getter is called twice: once for the first character, which is upper-cased, and
            // once for the rest. The joined string is then parsed as HTML.
            mDoctorText.setText(Html.fromHtml(mainArticle.getSurvey_doctor(mContext).substring(0, 1).toUpperCase()+mainArticle.getSurvey_doctor(mContext).substring(1)));
            mAnaliseText.setText(Html.fromHtml(mainArticle.getSurvey_test(mContext).substring(0, 1).toUpperCase()+mainArticle.getSurvey_test(mContext).substring(1)));
            mObsledovaniyaText.setText(Html.fromHtml(mainArticle.getSurvey_exam(mContext).substring(0, 1).toUpperCase()+mainArticle.getSurvey_exam(mContext).substring(1)));
        } catch (Exception e) {

        }
    }


    // АНИМАЦИЯ CONTROLS=================================================================================================
    public void showProgress() {
        Animation animation = AnimationUtils.loadAnimation(mContext, R.anim.slide_up_bottom);
        progressDialog.startAnimation(animation);
        progressDialog.setVisibility(View.VISIBLE);
    }

    public void hideProgress() {
        // This plays the slide-down animation and hides the overlay even if it is already hidden.
        Animation animation = AnimationUtils.loadAnimation(mContext, R.anim.slide_down_bottom);
        progressDialog.startAnimation(animation);
        progressDialog.setVisibility(View.GONE);
    }


}
