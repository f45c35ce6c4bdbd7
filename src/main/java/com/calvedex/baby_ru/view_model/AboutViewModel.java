/*
 * Drives an about screen. It registers itself as the click listener on six link buttons, records
 * an analytics event when created, and fills a text view with the app version. A click is matched
 * by view id to a fixed web address, which is opened through a view intent.
 */
package com.calvedex.baby_ru.view_model;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import com.calvedex.baby_ru.BuildConfig;
import com.calvedex.baby_ru.R;
import com.calvedex.baby_ru.analytics.TrackUtils;

public class AboutViewModel implements View.OnClickListener {

    private Context mContext;

    /**
     * Each passed view should carry one of the ids handled in onClick; a view with any other id is
     * registered, but its click does nothing.
     */
    public AboutViewModel(Context context, View btn_baby, View btnFb, View btnInstagramm, View btnMail, View btnOk, View btnVk, TextView versionText) {
        mContext = context;

        btn_baby.setOnClickListener(this);
        btnFb.setOnClickListener(this);
        btnInstagramm.setOnClickListener(this);
        btnMail.setOnClickListener(this);
        btnOk.setOnClickListener(this);
        btnVk.setOnClickListener(this);

        TrackUtils.userGuestTrackEvent("About application");
        setVersion(versionText);
    }

    private void setVersion (TextView versionText) {
        // The format receives the version name and then the build number, both from BuildConfig.
        versionText.setText(String.format(
                mContext.getString(R.string.about_version_format),
                BuildConfig.VERSION_NAME,
                BuildConfig.VERSION_CODE));
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.btn_baby:
                openUrl("http://www.app.example/");
                break;
            case R.id.btn_fb:
                openUrl("https://www.facebook.com/pages/exampleapp/100000000000000");
                break;
            case R.id.btn_instagram:
                openUrl("https://instagram.com/exampleapp/");
                break;
            case R.id.btn_mail:
                openUrl("http://my.mail.ru/community/examplecommunity/");
                break;
            case R.id.btn_odnoklassniki:
                openUrl("http://ok.ru/group/10000000000000");
                break;
            case R.id.btn_vk:
                openUrl("https://vk.com/club10000000");
                break;
        }

    }

    private void openUrl(String url) {

        // ACTION_VIEW with a parsed http or https Uri lets the system choose a browser or matching
        // app to open the page.
        Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        mContext.startActivity(browserIntent);
    }
}
