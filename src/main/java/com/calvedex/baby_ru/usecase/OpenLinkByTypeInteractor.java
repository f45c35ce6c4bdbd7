/*
 * Opens a ReferenceObject on the screen chosen by its type string. The user and community types
 * start their activities directly with the stored context. The post type goes through the injected
 * navigator. The constructor pulls the navigator from the application component, so that component
 * must already exist when an instance is created.
 */
package com.calvedex.baby_ru.usecase;

import android.content.Context;

import com.calvedex.baby_ru.app.BabyApplication;
import com.calvedex.baby_ru.model.ReferenceObject;
import com.calvedex.baby_ru.view.ActivityUser;
import com.calvedex.baby_ru.view.CommunityDetailsActivity;
import com.calvedex.baby_ru.view.INavigator;

import javax.inject.Inject;

public class OpenLinkByTypeInteractor {

    private static final String URL_TYPE_USER = "user";
    private static final String URL_TYPE_POST = "post";
    private static final String URL_TYPE_COMMUNITY = "community";

    @Inject INavigator navigator;

    private final Context mContext;

    public OpenLinkByTypeInteractor(Context context) {
        mContext = context;
        BabyApplication.getComponent().inject(this);
    }

    /**
     * A type that matches none of the three cases is silently ignored. Each id arrives as a string
     * and goes through Long.parseLong, so a non-numeric id throws NumberFormatException.
     */
    public void open(ReferenceObject object) {
        switch (object.getType()) {
        case URL_TYPE_USER:
            ActivityUser.start(mContext, Long.parseLong(object.getId()));
            break;
        case URL_TYPE_POST:
            // A post needs both the id and the ext id, and both must parse as long values.
            navigator.navigatePost(Long.parseLong(object.getId()), Long.parseLong(object.getExt_id()));
            break;
        case URL_TYPE_COMMUNITY:
            CommunityDetailsActivity.start(mContext, Long.parseLong(object.getId()));
            break;
        }
    }
}
