/*
 * Shows a list for one calendar block in the shared universal list layout through
 * CalendarInterestingKnowViewModel, given periodId, blockId and mRepository. It is the only
 * calendar screen here that releases its view model in onDestroy.
 */
package com.calvedex.baby_ru.view;

import android.os.Bundle;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.calvedex.baby_ru.R;
import com.calvedex.baby_ru.view_model.CalendarInterestingKnowViewModel;

public class CalendarInterestingKnowActivity extends ActivityCalendarBlock {
    private SwipeRefreshLayout mSwipeRefreshLayout;
    private RecyclerView mRecyclerView;
    private CalendarInterestingKnowViewModel calendarInterestingKnowViewModel;

    @Override
    public void onDestroy() {

        // The null check skips cleanup when onCreate never built the view model. Cleanup runs
        // before super.onDestroy.
        if (calendarInterestingKnowViewModel != null) {
            calendarInterestingKnowViewModel.onDestroy();
        }

        super.onDestroy();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_calendar_universal_list);

        mRecyclerView = findViewById(R.id.list_items);
        mSwipeRefreshLayout = findViewById(R.id.swipeRefreshLayout);

        calendarInterestingKnowViewModel = new CalendarInterestingKnowViewModel(this,
            (RelativeLayout) findViewById(R.id.my_progress), mSwipeRefreshLayout,
            mRecyclerView, periodId, blockId, mRepository);

    }

    @Override
    protected String getTitlePage() {
        return getString(R.string.calendar_interesting_know_header);
    }
}
