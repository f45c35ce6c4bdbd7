/*
 * Fills a calendar info screen from one ArticleObject that is already loaded, so no text is
 * fetched here. The constructor stores the views it is given and hides the info table unless the
 * period id is "pregnant". It then calls loadInfo to write the texts and starts loading the cover
 * image through ImageLoader. showProgress and hideProgress slide the shared progress overlay in
 * and out for callers.
 */
package com.calvedex.baby_ru.view_model;

import android.content.Context;
import android.text.Html;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import com.calvedex.baby_ru.R;
import com.calvedex.baby_ru.model.ArticleObject;
import com.calvedex.baby_ru.util.ImageLoader;

public class CalendarInfoViewModel {
    private final TextView mPeriodText;
    private final TextView mHappendTitleText;
    private final TableLayout mLayInfo;
    private final String coverUrl;
    private final View mDividerView;
    private final ArticleObject mainArticle;
    private Context mContext;
    private RelativeLayout progressDialog;
    private ImageView mCoverImg;
    private String mPeriodId;
    private TextView mSizeText;
    private TextView mWeightText;
    private TextView mFeelText;
    private TextView mHappendText;
    private int mBlockId;

    public CalendarInfoViewModel(Context context, RelativeLayout progressDialog, TextView periodText,
                                 TextView sizeText, TextView weightText, TextView feelText,
                                 TextView happendText, TextView happendTitleText, ImageView coverImg,
                                 TableLayout layInfo, View dividerView, String periodId, int blockId, String coverUrl,
                                 ArticleObject mainArticle) {
        mContext = context;
        this.progressDialog = progressDialog;
        this.mHappendTitleText = happendTitleText;
        this.mCoverImg = coverImg;
        this.mDividerView = dividerView;
        this.mBlockId = blockId;
        this.mPeriodId = periodId;
        this.mFeelText = feelText;
        this.mHappendText = happendText;
        this.mSizeText = sizeText;
        this.mWeightText = weightText;
        this.mPeriodText = periodText;
        this.coverUrl = coverUrl;
        this.mainArticle = mainArticle;
        this.mLayInfo = layInfo;
        // periodId must be non-null because equals is called on it. Only the "pregnant" period
        // keeps the size and weight table visible.
        if (!periodId.equals("pregnant")) {
            mLayInfo.setVisibility(View.GONE);
        }
        // loadInfo runs synchronously during construction, so every view passed in must already be
        // inflated when this object is built.
        loadInfo();
        loadPoster(mCoverImg, coverUrl, 0, false);
    }


    // ОСНОВНЫЕ МЕТОДЫ===================================================================================
    public void loadInfo() {
        // With a null article nothing is written, and every view keeps its layout defaults.
        if (mainArticle != null) {
            if (mPeriodId.equals("pregnant")) {
                if (mainArticle.getTitle() != null) {
                    // The period label keeps the first two space-separated words of the title. For
                    // example, "12 week of pregnancy" is shown as "12 week".
                    String[] arr = mainArticle.getTitle().split(" ");
                    mPeriodText.setText(arr[0] + " " + arr[1]);
                }
                // A missing growth value falls back to zero plus a localized unit: "0 " and the
                // short centimeters string here, and "0 " and grams for weight.
                mSizeText.setText(mainArticle.getGrowth_height() == null ? "0 "+mContext.getString(R.string.centimeters_short): mainArticle.getGrowth_height());
                mWeightText.setText(mainArticle.getGrowth_weight() == null ? "0 "+mContext.getString(R.string.grams): mainArticle.getGrowth_weight());
            }
            // The article text is rendered as HTML, so any markup in it is shown as styled text.
            mFeelText.setText(Html.fromHtml(mainArticle.getText(mContext)));
            if (mainArticle.getGrowth_text() != null && mainArticle.getGrowth_text().length() > 0) {
                // Only the first character is upper-cased, before the HTML is parsed. For example,
                // "baby grows" becomes "Baby grows".
                mHappendText.setText(Html.fromHtml(mainArticle.getGrowth_text().substring(0, 1).toUpperCase() + mainArticle.getGrowth_text().substring(1)));
            } else {
                // With no growth text, the text, its title and the divider all collapse together,
                // so no empty heading is left on screen.
                mHappendText.setVisibility(View.GONE);
                mHappendTitleText.setVisibility(View.GONE);
                mDividerView.setVisibility(View.GONE);
            }


        }
    }


    // ВСПОМОГАТЕЛЬНЫЕ МЕТОДЫ==================================================================
    private void loadPoster(ImageView imageView, String url, int size, boolean setTransformation) {
        // Only the url and the target view are passed on; ImageLoader, bound to this context,
        // downloads the image and displays it.
        ImageLoader.with(mContext).load(url, imageView);
    }


    // АНИМАЦИЯ CONTROLS=================================================================================================
    public void showProgress() {
        // The slide-up animation is started before the overlay becomes visible, so it enters from
        // the bottom.
        Animation animation = AnimationUtils.loadAnimation(mContext, R.anim.slide_up_bottom);
        progressDialog.startAnimation(animation);
        progressDialog.setVisibility(View.VISIBLE);
    }

    public void hideProgress() {
        // This hide plays its animation and sets GONE even when the overlay is already hidden.
        Animation animation = AnimationUtils.loadAnimation(mContext, R.anim.slide_down_bottom);
        progressDialog.startAnimation(animation);
        progressDialog.setVisibility(View.GONE);
    }


}
