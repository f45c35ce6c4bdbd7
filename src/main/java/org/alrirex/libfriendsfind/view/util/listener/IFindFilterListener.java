package org.alrirex.libfriendsfind.view.util.listener;

public interface IFindFilterListener {
    /**
     * The gender flags are separate, so both or neither may be true.
     */
    void onDataSelect(String country, String city, String university, boolean isMale, boolean isFemale, boolean isAgeUnder18);
}
