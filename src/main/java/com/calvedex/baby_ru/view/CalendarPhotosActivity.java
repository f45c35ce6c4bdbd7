/*
 * Shows a photo grid for a calendar block in the shared universal list layout, with an options
 * menu whose add-photo item calls the view model's addPhoto. The menu is created after onCreate,
 * so the view model exists by the time the item can be picked.
 */
package com.calvedex.baby_ru.view;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.calvedex.baby_ru.R;
import com.calvedex.baby_ru.view_model.CalendarPhotosViewModel;

public class CalendarPhotosActivity extends ActivityCalendarBlock {
    private SwipeRefreshLayout mSwipeRefreshLayout;
    private RecyclerView mPhotoGrid;
    private CalendarPhotosViewModel tabCalendarPhotosViewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_calendar_universal_list);

        mPhotoGrid = findViewById(R.id.list_items);
        mSwipeRefreshLayout = findViewById(R.id.swipeRefreshLayout);

        // The grid is the same list_items view that the other list screens use. my_progress is
        // cast to RelativeLayout, so the layout must define it as one.
        tabCalendarPhotosViewModel = new CalendarPhotosViewModel(this,
            (RelativeLayout) findViewById(R.id.my_progress),
            mSwipeRefreshLayout, mPhotoGrid, periodId, blockId,
            mRepository);

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.calendar_photos_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        final int id = item.getItemId();

        // Only action_add_photo is handled here; every other item id falls through to the
        // superclass.
        switch (id) {
            case R.id.action_add_photo:
                tabCalendarPhotosViewModel.addPhoto();

                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected String getTitlePage() {
        return getString(R.string.calendar_photos_header);
    }
}
