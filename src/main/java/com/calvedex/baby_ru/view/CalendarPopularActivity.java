package com.calvedex.baby_ru.view;

import android.os.Bundle;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.calvedex.baby_ru.R;
import com.calvedex.baby_ru.view_model.CalendarPopularViewModel;

/**
 * The popular posts of a calendar period (periodId, blockId).
 */
public class CalendarPopularActivity extends ActivityCalendarBlock {

    private SwipeRefreshLayout mSwipeRefreshLayout;
    private RecyclerView mRecyclerView;
    private CalendarPopularViewModel mCalendarPopularViewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_calendar_universal_list);

        mRecyclerView = findViewById(R.id.list_items);
        mSwipeRefreshLayout = findViewById(R.id.swipeRefreshLayout);

        mCalendarPopularViewModel = new CalendarPopularViewModel(this,
            (RelativeLayout) findViewById(R.id.my_progress), mSwipeRefreshLayout,
            mRecyclerView, periodId, blockId, mRepository);
    }

    @Override
    protected String getTitlePage() {
        return getString(R.string.calendar_popular_header);
    }
}
