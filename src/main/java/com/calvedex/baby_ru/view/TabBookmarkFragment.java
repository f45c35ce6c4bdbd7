/*
 * Shows a user's bookmarks as a tab. The user id travels from newInstance through the argument
 * Bundle into onCreate. onViewCreated then looks up the list, refresh, header, empty-state and
 * access-denied views and hands them, with that id, to a TabBookmarkViewModel stored in the
 * inherited tabViewModel field. After that the fragment forwards lifecycle events to the view
 * model: activity results, a folder check on each resume, and teardown on destroy. The view model
 * exists only once the view is created, so every forwarding method checks it for null first.
 */
package com.calvedex.baby_ru.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.calvedex.baby_ru.R;
import com.calvedex.baby_ru.view_model.TabBookmarkViewModel;

public class TabBookmarkFragment extends BaseTabFragment {

    private static final String ARG_USER_ID = "user_id";
    private long userId;
    private TextView mNoDataText;
    private ImageView mNoDataImage;
    private TextView mHeaderText;
    private RecyclerView mRecyclerView;
    private SwipeRefreshLayout mSwipeRefreshLayout;
    private ImageView mAccessDeniedImage;

    /**
     * Arguments are the only way userId reaches the fragment, so instances must come from here;
     * with a plain constructor getArguments() is null and onCreate throws.
     */
    public static TabBookmarkFragment newInstance(long userId){
        TabBookmarkFragment fragment = new TabBookmarkFragment();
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
        return inflater.inflate(R.layout.fragment_bookmark, parent, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mRecyclerView = (RecyclerView) view.findViewById(R.id.list_posts);
        mSwipeRefreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.swipeRefreshLayout);
        mHeaderText = (TextView) view.findViewById(R.id.txt_header);
        mNoDataText = (TextView) view.findViewById(R.id.text_no_data);
        mNoDataImage = (ImageView) view.findViewById(R.id.img_no_data);
        mAccessDeniedImage = (ImageView) view.findViewById(R.id.img_access_denied);

        // The progress overlay comes from the host activity's layout, not this fragment's view, so
        // the host must contain my_progress. The first load starts right after construction.
        tabViewModel = new TabBookmarkViewModel(getActivity(),
                (RelativeLayout) getActivity().findViewById(R.id.my_progress),
                mSwipeRefreshLayout,
                mRecyclerView, mNoDataText, mNoDataImage, mHeaderText, mAccessDeniedImage,
                this,userId,null,null,mRepository);

        ((TabBookmarkViewModel)tabViewModel).loadBookmarks(true,false);
    }



    @Override
    public boolean canScrollVertically(int i) {
        // Returns false until onViewCreated has set the list; otherwise it follows RecyclerView's
        // direction convention, negative for up and positive for down.
        return mRecyclerView != null && mRecyclerView.canScrollVertically(i);
    }


    @Override
    public int getIcon() {
        return R.drawable.tab_bookmark;
    }

    @Override
    public void onActivityResult(int reqCode, int resultCode, Intent data) {
        // The view model sees the result before the superclass, and results arriving before the
        // view exists are passed only to super.
        if(tabViewModel!=null){
            ((TabBookmarkViewModel)tabViewModel).onActivityResult(reqCode,resultCode,data);
        }
        super.onActivityResult(reqCode, resultCode, data);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if(tabViewModel!=null){
            tabViewModel.onDestroy();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume once the view model exists.
        if(tabViewModel!=null){
            ((TabBookmarkViewModel)tabViewModel).checkFolderExistence();
        }
    }
}
