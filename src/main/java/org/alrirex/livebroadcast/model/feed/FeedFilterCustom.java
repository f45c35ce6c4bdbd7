/*
 * Stores custom filter values keyed by filter number, plus a city id and title and a mobile flag.
 */
package org.alrirex.livebroadcast.model.feed;

import java.util.HashMap;

public class FeedFilterCustom {

    /**
     * Created on the first setFilter; a repeated key overwrites its earlier value.
     */
    private HashMap<Integer, Integer> filters;

    private long cityId;
    private String cityTitle;

    private boolean isMobile;

    public void setFilter(int filter, int val){
        if(filters == null){
            filters = new HashMap<>();
        }
        filters.put(filter, val);
    }

    public int getFilterValue(int filter){
        // A missing key or an absent map gives 0, which cannot be told apart from a stored 0.
        return (filters != null && filters.containsKey(filter))? filters.get(filter):0;
    }

    public long getCityId(){
        return cityId;
    }

    public String getCityTitle(){
        return cityTitle;
    }

    public boolean isMobile() {
        return isMobile;
    }

    public void setCity(long cityId, String cityTitle){
        this.cityId = cityId;
        this.cityTitle = cityTitle;
    }

    public void setMobile(boolean isMobile) {
        this.isMobile = isMobile;
    }
}
