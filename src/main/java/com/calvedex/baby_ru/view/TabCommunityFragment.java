package com.calvedex.baby_ru.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.calvedex.baby_ru.R;
import com.calvedex.baby_ru.view_model.TabCommunitiesViewModel;

import butterknife.ButterKnife;
import butterknife.Unbinder;

// вкладка профиля со списком сообществ пользователя (и рекомендованных, если профиль свой)
public class TabCommunityFragment extends BaseTabFragment {
    private static final String ARG_USER_ID = "user_id";

    RecyclerView mCommunitiesRecycler;
    SwipeRefreshLayout mSwipeRefreshLayout;
    ImageView mAccessDeniedImage;
    TextView mHeaderText;
    View noDataView;
    SwipeRefreshLayout mRecommendedSwipeRefreshLayout;
    RecyclerView mRecommendedRecycler;

    private long userId;
    private Unbinder mUnbinder;

    public static TabCommunityFragment newInstance(Long userId) {
        TabCommunityFragment fragment = new TabCommunityFragment();
        Bundle args = new Bundle();
        args.putLong(ARG_USER_ID, userId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        userId = getArguments().getLong(ARG_USER_ID);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_community, parent, false);
        mUnbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        tabViewModel = new TabCommunitiesViewModel(getActivity(), userId, mSwipeRefreshLayout, mHeaderText,
                mCommunitiesRecycler, mRecommendedSwipeRefreshLayout, mRecommendedRecycler, mAccessDeniedImage,
                noDataView, getActivity().findViewById(R.id.my_progress), mRepository);
        ((TabCommunitiesViewModel) tabViewModel).loadCommunityList(true, false);
    }

    @Override
    public void onDestroy() {
        if (tabViewModel != null) {
            tabViewModel.onDestroy();
        }
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        mUnbinder.unbind();
        super.onDestroyView();
    }

    @Override
    public boolean canScrollVertically(int i) {
        return mCommunitiesRecycler != null && mCommunitiesRecycler.canScrollVertically(i);
    }

    @Override
    public int getIcon() {
        return R.drawable.tab_community;
    }
}
