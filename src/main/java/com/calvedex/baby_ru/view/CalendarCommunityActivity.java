/*
 * Lists communities for one calendar block. onCreate inflates the shared universal list layout and
 * finds the list, the refresh layout and the no-data image. It passes them, with the inherited
 * periodId, blockId and mRepository, to CalendarCommunitiesViewModel. settingActionBar and
 * getTitlePage both use the same header string.
 */
package com.calvedex.baby_ru.view;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.calvedex.baby_ru.R;
import com.calvedex.baby_ru.view_model.CalendarCommunitiesViewModel;

public class CalendarCommunityActivity extends ActivityCalendarBlock {

    private SwipeRefreshLayout mSwipeRefreshLayout;
    private RecyclerView mRecyclerView;
    private ImageView mNotDataImg;
    private CalendarCommunitiesViewModel calendarCommunitiesViewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_calendar_universal_list);

        mRecyclerView = findViewById(R.id.list_items);
        mSwipeRefreshLayout = findViewById(R.id.swipeRefreshLayout);
        mNotDataImg = findViewById(R.id.img_no_data_calendar);

        // The progress overlay is looked up inline and cast, so the layout's my_progress view must
        // be a RelativeLayout, or the cast throws.
        calendarCommunitiesViewModel = new CalendarCommunitiesViewModel(this,
            (RelativeLayout) findViewById(R.id.my_progress), mSwipeRefreshLayout,
            mNotDataImg, mRecyclerView, periodId, blockId, mRepository);

    }

    public void settingActionBar() {
        setTitle(getString(R.string.calendar_community_header));
    }

    @Override
    protected String getTitlePage() {
        return getString(R.string.calendar_community_header);
    }
}
