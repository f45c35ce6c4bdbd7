/*
 * Contract for opening post creation, post editing, community posting and the post settings
 * screen; set supplies the Context the navigate calls use.
 */
package org.alrirex.postcreate.view;

import android.content.Context;

import java.util.ArrayList;

public interface INavigatorPostCreate {

    void set(Context context);

    void navigatePostCreate();

    void navigatePostCreate(int anonsId);

    void navigatePostCreate(String photoPath);

    void navigatePostCreate(ArrayList<String> photoPaths);

    void navigatePostEdit(long postId, long userId);

    void navigatePostCreateCommunity(long communityId);

    void navigatePostCreateOptions();

}
