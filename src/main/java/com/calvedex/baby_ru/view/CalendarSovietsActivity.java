package com.calvedex.baby_ru.view;

import android.os.Bundle;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.calvedex.baby_ru.R;
import com.calvedex.baby_ru.view_model.CalendarSovietsViewModel;

/**
 * The advice of a calendar period (periodId, blockId).
 */
public class CalendarSovietsActivity extends ActivityCalendarBlock {

    private SwipeRefreshLayout mSwipeRefreshLayout;
    private RecyclerView mRecyclerView;
    private CalendarSovietsViewModel mCalendarSovietsViewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_calendar_universal_list);

        mRecyclerView = findViewById(R.id.list_items);
        mSwipeRefreshLayout = findViewById(R.id.swipeRefreshLayout);

        mCalendarSovietsViewModel = new CalendarSovietsViewModel(this,
            (RelativeLayout) findViewById(R.id.my_progress), mSwipeRefreshLayout,
            mRecyclerView, periodId, blockId, mRepository);
    }

    @Override
    protected String getTitlePage() {
        return getString(R.string.calendar_soviet_header);
    }
}
