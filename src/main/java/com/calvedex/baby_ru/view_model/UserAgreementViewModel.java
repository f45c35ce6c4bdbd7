/*
 * Loads the user agreement from the Repository as soon as the object is constructed and shows it
 * in a TextView, with a slide-in progress panel during the request. The returned string is parsed
 * as HTML, and errors are shown in a dialog.
 */
package com.calvedex.baby_ru.view_model;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.calvedex.baby_ru.R;
import com.calvedex.baby_ru.server.Repository;
import com.calvedex.baby_ru.server.interfaces.IStringObject;
import com.calvedex.baby_ru.util.MessageDisplay;

public class UserAgreementViewModel {

    private RelativeLayout progressDialog;
    private Context mContext;
    private final Repository mRepository;
    private TextView mContentText;

    public UserAgreementViewModel(Context context, TextView textView,
                                  RelativeLayout progressRL, Repository repository) {
        this.mContext = context;
        this.mContentText = textView;
        this.progressDialog = progressRL;
        this.mRepository = repository;

        // The request starts from the constructor, so the views and the repository must be usable
        // when this object is created.
        getContent();
    }

    private void getContent(){
        showProgress();
        mRepository.userAgreement(new IStringObject() {
            @Override
            public void result(String string) {
                hideProgress();
                // TextUtils.isEmpty treats null and the empty string alike; both leave the text
                // blank instead of being parsed as HTML.
                mContentText.setText(!TextUtils.isEmpty(string) ?
                        Html.fromHtml(string) : "");
            }

            @Override
            public void error(String text) {
                hideProgress();
                MessageDisplay.dialog(mContext).error(text);
            }
        });
    }

    /**
     * Both progress methods load a fresh animation on each call and start it before changing
     * visibility.
     */
    private void showProgress() {
        Animation animation = AnimationUtils.loadAnimation(mContext, R.anim.slide_up_bottom);
        progressDialog.startAnimation(animation);
        progressDialog.setVisibility(View.VISIBLE);
    }

    private void hideProgress() {
        Animation animation = AnimationUtils.loadAnimation(mContext, R.anim.slide_down_bottom);
        progressDialog.startAnimation(animation);
        progressDialog.setVisibility(View.GONE);
    }

}
