/*
 * Lets a feed filter presenter push filter values to its view, open the filter list, or finish the
 * view.
 */
package org.alrirex.livebroadcast.view.presenter.callback;

public interface IPresenterFeedFilterListener {

    void setFilterPostType(int filterPostType);

    void setFilterStatus(int filterStatus);

    void setFilterCity(String filterCity);

    void setFilterMobile(boolean filterMobile);

    void showFilterList();

    void finishView();

}
