/*
 * Holds the feed filter state: a selected popup item plus an optional custom filter. Every setter
 * creates the FeedFilterCustom on first use. While it is still absent, every getter returns a
 * default: 0 for values and city id, "" for the city title, false for mobile.
 */
package org.alrirex.livebroadcast.model.feed;

public class FeedFilter {

    FeedFilterCustom filterCustom;
    FeedFilterPopupEnum selectedItemId;

    public void setFilterCustom(int filter, int val){
        if(filterCustom == null){
            filterCustom = new FeedFilterCustom();
        }
        filterCustom.setFilter(filter, val);
    }

    public boolean isFilterCustomMobile(){
        return filterCustom != null && filterCustom.isMobile();
    }

    public void setFilterCustomMobile(boolean isMobile){
        if(filterCustom == null){
            filterCustom = new FeedFilterCustom();
        }
        filterCustom.setMobile(isMobile);
    }
    public String getFilterCustomCityTitle(){
        if(filterCustom == null){
            return "";
        }
        // Once a custom filter exists, this returns null until setFilterCustomCity stores a title.
        return filterCustom.getCityTitle();
    }

    public int getFilterCustomValue(int filter){
        if(filterCustom == null){
            return 0;
        }
        // Example: after setFilterCustom(3, 5), filter 3 gives 5 and filter 4 gives 0.
        return filterCustom.getFilterValue(filter);
    }

    public void setFilterCustomCity(long cityId, String cityTitle){
        if(filterCustom == null){
            filterCustom = new FeedFilterCustom();
        }
        filterCustom.setCity(cityId, cityTitle);
    }

    public long getFilterCustomCityId(){
        if(filterCustom == null){
            return 0;
        }
        return filterCustom.getCityId();
    }

    public FeedFilterPopupEnum getSelectedId(){
        return selectedItemId;
    }

    public void setSelectedId(FeedFilterPopupEnum id){
        selectedItemId = id;
    }
}
