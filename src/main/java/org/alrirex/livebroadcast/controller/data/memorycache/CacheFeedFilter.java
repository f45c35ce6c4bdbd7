/*
 * Persists the user's feed filter choices. A FeedFilter is read from cache storage the first time
 * any method needs it, replaced by a default FeedFilter when nothing is read, and then kept in
 * memory. Each setter changes that object through checkData and writes the whole object back to
 * the same file. cacheStorage is injected from the library component in the constructor, before
 * any method can use it.
 */
package org.alrirex.livebroadcast.controller.data.memorycache;

import javax.inject.Inject;

import org.alrirex.livebroadcast.LibLivebroadcast;
import org.alrirex.livebroadcast.model.feed.FeedFilter;
import org.alrirex.livebroadcast.model.feed.FeedFilterPopupEnum;
import org.alrirex.storage.FileEnum;
import org.alrirex.storage.ICacheStorage;

public class CacheFeedFilter implements ICacheFeedFilter {

    @Inject
    ICacheStorage cacheStorage;

    private FeedFilter data;

    public CacheFeedFilter() {
        LibLivebroadcast.getComponent().inject(this);
    }

    @Override
    public void resetData() {
        // Clears memory and writes null to the file, so the next checkData goes back to storage.
        data = null;
        saveData(null);
    }

    private FeedFilter checkData() {
        if (data == null) {
            data = cacheStorage.readFile(FileEnum.FILE_FEED_FILTER, FeedFilter.class);
        }
        if (data == null) {
            data = new FeedFilter();
        }
        return data;
    }

    private void saveData(FeedFilter data) {
        cacheStorage.writeData(data, FileEnum.FILE_FEED_FILTER);
    }

    @Override
    public void setData(int type, int subtype) {
        checkData().setFilterCustom(type, subtype);
        // The field passed here is the one checkData has just filled and changed, so the modified
        // object is what gets saved.
        saveData(data);
    }

    @Override
    public void setSelectedId(FeedFilterPopupEnum id) {
        checkData().setSelectedId(id);
        saveData(data);
    }

    @Override
    public boolean isSelected(FeedFilterPopupEnum id) {
        // Reads the selection through checkData, so the file is loaded first if needed; the enum
        // constants are compared by identity.
        return getSelectedItemId() == id;
    }

    @Override
    public FeedFilterPopupEnum getSelectedItemId() {
        return checkData().getSelectedId();
    }

    @Override
    public boolean isFilterMobile() {
        return checkData().isFilterCustomMobile();
    }

    @Override
    public void setFilterMobile(boolean isSelected) {
        checkData().setFilterCustomMobile(isSelected);
        saveData(data);
    }

    @Override
    public String getFilterCityTitle() {
        return checkData().getFilterCustomCityTitle();
    }

    @Override
    public int getFilterValue(int type) {
        return checkData().getFilterCustomValue(type);
    }

    @Override
    public void setCity(long id, String title) {
        checkData().setFilterCustomCity(id, title);
        saveData(data);
    }

    @Override
    public long getCityId() {
        return checkData().getFilterCustomCityId();
    }

}
