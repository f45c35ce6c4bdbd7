/*
 * Common read interface for the user models User and CommentUser.
 */
package org.alrirex.model;

import java.util.ArrayList;

public interface IUser {

    long getId();

    ArrayList<Children> getChildren();

    String getCity();

    String getAvatar();

    String getName();

    boolean isPlanning();

    boolean isPregnant();

    long getPregnancyDate();
}
