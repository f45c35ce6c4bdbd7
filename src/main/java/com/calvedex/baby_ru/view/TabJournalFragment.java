/*
 * Shows a user's journal posts as a tab. The user id arrives through newInstance's argument
 * Bundle. onViewCreated hands the post list, refresh layout, header, empty-state and access-denied
 * views, plus an add-post overlay found in the host activity, to a TabJournalViewModel kept in the
 * inherited tabViewModel. The first post load starts immediately; afterwards the fragment only
 * answers scroll queries from its list and releases the view model on destroy.
 */
package com.calvedex.baby_ru.view;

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
import com.calvedex.baby_ru.view_model.TabJournalViewModel;

public class TabJournalFragment extends BaseTabFragment {

    private static final String ARG_USER_ID = "user_id";
    private TextView mNoDataText;
    private ImageView mNoDataImage;
    private RecyclerView mRecyclerView;
    private ImageView mAccessDeniedImage;
    private TextView mHeaderText;
    private SwipeRefreshLayout mSwipeRefreshLayout;
    private View mAddPostLayOverlay;

    private long userId;

    /**
     * Fragments must be created here: onCreate reads userId from these arguments and would throw
     * on a null Bundle.
     */
    public static TabJournalFragment newInstance(long userId){
        TabJournalFragment fragment = new TabJournalFragment();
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
        return inflater.inflate(R.layout.fragment_journal, parent, false);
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
        // This view is looked up in the activity rather than this fragment's view, so it is null
        // if the host layout lacks lay_add_post_overlay.
        mAddPostLayOverlay = getActivity().findViewById(R.id.lay_add_post_overlay);

        tabViewModel = new TabJournalViewModel(getActivity(),
                (RelativeLayout) getActivity().findViewById(R.id.my_progress),
                mSwipeRefreshLayout,
                mRecyclerView, mNoDataText, mNoDataImage, mHeaderText, mAccessDeniedImage,
                this, mAddPostLayOverlay,userId,null,null,mRepository);

        ((TabJournalViewModel)tabViewModel).loadPosts(true);
    }

    @Override
    public boolean canScrollVertically(int i) {
        // Returns false until onViewCreated has assigned the list.
        return mRecyclerView != null && mRecyclerView.canScrollVertically(i);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // This guard covers a fragment destroyed before its view was ever created.
        if(tabViewModel!=null){
            tabViewModel.onDestroy();
        }
    }



    @Override
    public int getIcon() {
        return R.drawable.tab_journal;
    }
}
