package org.alrirex.libfriendsfind.view.util.listener;

public interface IFindFilterListener {
    /**
     * The status flags are separate, so several or none may be true.
     */
    void onDataSelect(String city, String cityName, String age, boolean planning, boolean pregnant, boolean mother);
}
