/*
 * Shows a deviations list for a calendar block in the shared universal list layout. The view model
 * gets the list, the refresh layout and the progress overlay, plus periodId, blockId and
 * mainArticle from ActivityCalendarBlock. Unlike the community and photo screens, it is given no
 * repository.
 */
package com.calvedex.baby_ru.view;

import android.os.Bundle;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.calvedex.baby_ru.R;
import com.calvedex.baby_ru.view_model.CalendarDeviationsViewModel;

public class CalendarDeviationsActivity extends ActivityCalendarBlock {
    private SwipeRefreshLayout mSwipeRefreshLayout;
    private RecyclerView mRecyclerView;
    private CalendarDeviationsViewModel calendarDeviationsViewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_calendar_universal_list);

        mRecyclerView = findViewById(R.id.list_items);
        mSwipeRefreshLayout = findViewById(R.id.swipeRefreshLayout);

        // my_progress is cast to RelativeLayout here, so the layout must define it as one.
        calendarDeviationsViewModel = new CalendarDeviationsViewModel(this,
                (RelativeLayout) findViewById(R.id.my_progress), mSwipeRefreshLayout, mRecyclerView,
                periodId, blockId, mainArticle);

    }

    @Override
    protected String getTitlePage() {
        return getString(R.string.calendar_deviant_header);
    }
}
