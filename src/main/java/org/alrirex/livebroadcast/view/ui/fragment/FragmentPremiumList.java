/*
 * Screen listing premium items with a back button. onCreate injects the presenter, builds the
 * adapter with its item-click listener and registers the presenter callback. initViews then
 * attaches the adapter and calls mPresenter.onCreateView, after which the presenter pushes items
 * through updateList. An item click is resolved to its PremiumListItem by position and passed back
 * to the presenter.
 */
package org.alrirex.livebroadcast.view.ui.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import javax.inject.Inject;

import org.alrirex.livebroadcast.LibLivebroadcast;
import org.alrirex.livebroadcast.R;
import org.alrirex.livebroadcast.model.premium.PremiumListItem;
import org.alrirex.livebroadcast.view.presenter.IPresenterFeedPremiumList;
import org.alrirex.livebroadcast.view.presenter.callback.IPresenterFeedPremiumListListener;
import org.alrirex.livebroadcast.view.ui.adapter.AdapterPremiumList;

public class FragmentPremiumList extends FragmentBase implements View.OnClickListener {

    @Inject IPresenterFeedPremiumList mPresenter;

    private RecyclerView rvList;
    private ImageView ivBack;

    private AdapterPremiumList mAdapter;
    private IPresenterFeedPremiumListListener mPresenterListener;
    private AdapterPremiumList.OnClickListener mAdapterClickListener;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LibLivebroadcast.getComponent().inject(this);
        // The adapter is built here, before any views exist, so an updateList from the presenter
        // has a target even before initViews attaches it.
        mAdapter = new AdapterPremiumList(mAdapterClickListener = new AdapterClickListener());
        mPresenter.setListener(mPresenterListener = new PresenterListener());
    }

    @SuppressWarnings("ConstantConditions")
    @Override
    protected void initViews(View view) {
        // Initializing views
        rvList = view.findViewById(R.id.rv_list);
        // The layout manager is set in code so the list runs vertically and is not reversed.
        rvList.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        rvList.setAdapter(mAdapter);

        ivBack = view.findViewById(R.id.iv_back);
        ivBack.setOnClickListener(this);

        // Pass event
        mPresenter.onCreateView();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_premium_list;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_back) {
            // Without a host activity there is nothing to go back from, so the click is ignored.
            if (getActivity() == null)
                return;
            getActivity().onBackPressed();
        }
    }

    // Listeners

    private class AdapterClickListener implements AdapterPremiumList.OnClickListener {
        @Override
        public void onClick(int position) {
            // Check correctness
            PremiumListItem item = mAdapter.getItem(position);
            // A position that maps to no item stops here, so the presenter only ever receives real
            // items.
            if (item == null)
                return;

            // Pass event
            mPresenter.onItemClick(item);
        }
    }

    private class PresenterListener implements IPresenterFeedPremiumListListener {
        @Override
        public void updateList(List<PremiumListItem> items) {
            // The presenter's list is passed to the adapter as is.
            mAdapter.setItems(items);
        }

        @Override
        public void showEmptyListError() {

        }
    }

}
