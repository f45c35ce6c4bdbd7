/*
 * Contract for a cache of cities used as a selectable list: item count and titles by index, one
 * selected position with its id and title, and a listener.
 */
package com.calvedex.baby_ru.controllers.data.memorycache;

import com.calvedex.baby_ru.controllers.data.memorycache.listener.ICacheCityListListener;

import java.util.ArrayList;

import org.alrirex.auth.model.ModelCity;

public interface ICacheCityList {


    int getItemsNum();

    void setData(ArrayList<ModelCity> data);

    void setListener(ICacheCityListListener listener);

    long getSelectedCityId();

    String getItemTitle(int id);

    void setSelectedPosition(int position);

    boolean isSelected(int position);

    String getSelectedTitle();
}
