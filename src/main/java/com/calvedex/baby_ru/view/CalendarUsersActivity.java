package com.calvedex.baby_ru.view;

import android.os.Bundle;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.calvedex.baby_ru.R;
import com.calvedex.baby_ru.view_model.CalendarUsersViewModel;

/**
 * The users in the same calendar period (periodId, blockId).
 */
public class CalendarUsersActivity extends ActivityCalendarBlock {

    private SwipeRefreshLayout mSwipeRefreshLayout;
    private RecyclerView mRecyclerView;
    private CalendarUsersViewModel mCalendarUsersViewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_calendar_universal_list);

        mRecyclerView = findViewById(R.id.list_items);
        mSwipeRefreshLayout = findViewById(R.id.swipeRefreshLayout);

        mCalendarUsersViewModel = new CalendarUsersViewModel(this,
            (RelativeLayout) findViewById(R.id.my_progress), mSwipeRefreshLayout,
            mRecyclerView, periodId, blockId, mRepository);
    }

    @Override
    protected String getTitlePage() {
        return getString(R.string.calendar_users_header);
    }
}
