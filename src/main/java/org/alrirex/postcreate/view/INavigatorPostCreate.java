package org.alrirex.postcreate.view;

import android.content.Context;

import java.util.ArrayList;

public interface INavigatorPostCreate {

    /**
     * NavigatorPostCreate needs a Context set here before any navigate call can start an activity.
     */
    void set(Context context);

    void navigatePostCreate();

    void navigatePostCreate(int titleId);

    void navigatePostCreate(String mem);

    void navigatePostCreate(ArrayList<String> mem);

    void navigatePostEdit(long postId, long communityId);

    void navigatePostCreateCommunity(long communityId);

    void navigatePostCreateOptions();

}
