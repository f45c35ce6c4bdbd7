/*
 * Sets up a horizontal, center-snapping photo carousel on a RecyclerView with a dots page
 * indicator. It can be fed either a single URL or a PhotoObject list. Both setData overloads hand
 * the data and click listener to AdapterPhotos, then let checkVisibilty show or hide the list and
 * dots from the item count.
 */
package com.calvedex.baby_ru.view.utils;

import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calvedex.baby_ru.adapters.AdapterPhotos;
import com.calvedex.baby_ru.model.PhotoObject;

import java.util.List;

import org.alrirex.appshareddata.view.util.CenterSnapHelper;
import org.alrirex.dotsindicator.ViewDotsIndicator;

public class PhotoListHelper {

    private final LinearLayoutManager layoutManager;
    private final RecyclerView rvPhotos;
    private final AdapterPhotos adapter;
    private ViewDotsIndicator dotsIndicator;

    public PhotoListHelper(RecyclerView rvPhotos, ViewDotsIndicator dotsIndicator) {
        this.rvPhotos = rvPhotos;
        this.layoutManager = new LinearLayoutManager(rvPhotos.getContext(), LinearLayoutManager.HORIZONTAL, false);
        rvPhotos.setLayoutManager(layoutManager);
        adapter = new AdapterPhotos();
        rvPhotos.setAdapter(adapter);

        CenterSnapHelper helper = new CenterSnapHelper();
        helper.attachToRecyclerView(rvPhotos);

        this.dotsIndicator = dotsIndicator;
        // The indicator is bound to the RecyclerView only here; later calls just update its count.
        dotsIndicator.init(rvPhotos);
    }

    public void setData(String mUrl, OnImageClickListener listener) {
        adapter.setData(mUrl);
        adapter.setListener(listener);

        // A non-empty URL counts as one photo, and an empty or null one as none.
        checkVisibilty(TextUtils.isEmpty(mUrl) ? 0 : 1);
    }

    public void setData(List<PhotoObject> photos, OnImageClickListener onImageClickListener) {
        adapter.setData(photos);
        adapter.setListener(onImageClickListener);

        checkVisibilty(photos == null ? 0 : photos.size());
    }

    /**
     * Example: 0 items hide both views, 1 item shows the list without dots, and 2 or more show
     * both; the indicator is reset to position 0 each time.
     */
    private void checkVisibilty(int size) {
        rvPhotos.setVisibility(size > 0 ? View.VISIBLE : View.GONE);
        dotsIndicator.setVisibility(size > 1 ? View.VISIBLE : View.GONE);
        dotsIndicator.updateData(size, 0);
    }
}
