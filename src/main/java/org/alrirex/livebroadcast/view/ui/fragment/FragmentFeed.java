/*
 * Feed screen built around an injected presenter: a refreshable list, a toolbar that swaps with a
 * search bar, a notifications badge and a floating post-create button that slides in and out as
 * the list scrolls. Clicks, swipe-to-refresh, search text and scroll position queries go from the
 * fragment to the presenter. The presenter calls back through ListenerPresenter to change the
 * title, visibility, search text and badge. onCreate must inject and register that callback before
 * initViews calls presenter.onCreateView(this). After the first stop, every start redraws the
 * whole list.
 */
package org.alrirex.livebroadcast.view.ui.fragment;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import javax.inject.Inject;

import org.alrirex.livebroadcast.LibLivebroadcast;
import org.alrirex.livebroadcast.R;
import org.alrirex.livebroadcast.view.presenter.IPresenterFeed;
import org.alrirex.livebroadcast.view.presenter.callback.IPresenterFeedListener;
import org.alrirex.livebroadcast.view.ui.adapter.AdapterFeed;
import org.alrirex.livebroadcast.view.ui.adapter.AdapterSearchPopular;

public final class FragmentFeed extends FragmentBase implements View.OnClickListener {

    private AdapterFeed adapter;
    private SwipeRefreshLayout srlFeed;
    private View flSearch;
    private View flToolbar;
    private View ivFloatPostAdd;
    private View ivNotifications;
    private RecyclerView rvSearch;
    private EditText etSearch;
    private TextView tvTitle;
    private TextView tvNotificationsNum;
    /**
     * Counts above this show as the literal text "9+", so 12 shows "9+" while 9 shows "9".
     */
    private int MAX_NOTIFICATIONS = 9;
    /**
     * False until the first onStop and never reset, so from then on every onStart calls
     * notifyDataSetChanged on the whole adapter.
     */
    private boolean isNeedUpdateList = false;

    @Inject
    IPresenterFeed presenter;
    /**
     * The fragment keeps its own reference to the callback object it hands to the presenter.
     */
    private IPresenterFeedListener listenerPresenter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must come first because the next line dereferences the injected presenter.
        LibLivebroadcast.getComponent().inject(this);
        presenter.setListener(listenerPresenter = new ListenerPresenter());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_feed;
    }

    @Override
    protected void initViews(final View view) {
        // Using divider for RecyclerView
        DividerItemDecoration divider = new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL);
        Drawable dividerDrawable = getResources().getDrawable(R.drawable.divider_feed);
        divider.setDrawable(dividerDrawable);

        // Create ui
        RecyclerView rvItems = view.findViewById(R.id.rvItems);
        // Tells RecyclerView that adapter content changes do not alter its own size, so it can
        // skip re-measuring itself on updates.
        rvItems.setHasFixedSize(true);
        // The scroll listener reads a dimension resource in its constructor, so it must be built
        // while the fragment is attached.
        rvItems.addOnScrollListener(new FeedScrollListener());

        srlFeed = view.findViewById(R.id.srlFeed);
        tvTitle = view.findViewById(R.id.tvTitle);
        flToolbar = view.findViewById(R.id.flToolbar);
        flSearch = view.findViewById(R.id.flSearch);
        etSearch = view.findViewById(R.id.etSearch);
        ivFloatPostAdd = view.findViewById(R.id.ivFloatPostAdd);
        ivNotifications = view.findViewById(R.id.ivNotifications);
        tvNotificationsNum = view.findViewById(R.id.tvNotifications);
        rvSearch = view.findViewById(R.id.rvSearchPhrases);
        rvSearch.setAdapter(new AdapterSearchPopular());

        // Fires on every change, including the programmatic setText calls made by the presenter
        // callbacks, so those also reach presenter.onSearch.
        etSearch.addTextChangedListener(new TextWatcherSearch());

        // The adapter is stored in a field because onStart later uses it to redraw the list.
        rvItems.setAdapter(adapter = new AdapterFeed());
        rvItems.addItemDecoration(divider);

        srlFeed.setOnRefreshListener(new RefreshListener());

        // All of these views route through onClick below, which tells them apart by view id.
        tvTitle.setOnClickListener(this);
        view.findViewById(R.id.ivCompose).setOnClickListener(this);
        ivNotifications.setOnClickListener(this);
        view.findViewById(R.id.ivSearch).setOnClickListener(this);
        view.findViewById(R.id.ivBack).setOnClickListener(this);
        view.findViewById(R.id.ivFloatPostAdd).setOnClickListener(this);
        view.findViewById(R.id.ivSearchClear).setOnClickListener(this);

        // Pass event
        this.presenter.onCreateView(this);
    }

    @Override
    public void onStart() {
        super.onStart();
        if (isNeedUpdateList)
            adapter.notifyDataSetChanged();
    }

    @Override
    public void onStop() {
        super.onStop();
        isNeedUpdateList = true;
    }

    @Override
    public void onClick(View v) {
        // The ids are distinct, so at most one of these independent checks matches a given click.
        if (v.getId() == R.id.tvTitle)
            presenter.onClickTitle();
        // The floating button passes 3 and the toolbar compose icon passes 2; the second argument
        // is always 0.
        if (v.getId() == R.id.ivCompose || v.getId() == R.id.ivFloatPostAdd)
            presenter.onClickPostCreate(v.getId() == R.id.ivFloatPostAdd ? 3 : 2, 0);
        if (v.getId() == R.id.ivNotifications)
            presenter.onClickNotifications();
        if (v.getId() == R.id.ivSearch)
            presenter.onClickSearch();
        if (v.getId() == R.id.ivBack)
            presenter.onClickBack();
        if (v.getId() == R.id.ivSearchClear)
            presenter.onClickSearchClear();
    }

    /*
     * Listeners
     */

    private class ListenerPresenter implements IPresenterFeedListener {
        @Override
        public void onDataLoadSuccess() {
            // Load results can arrive after the fragment has left its host, so UI updates are
            // skipped when it is not added.
            if (!isAdded())
                return;

            srlFeed.setRefreshing(false);
        }

        @Override
        public void onDataLoadError() {
            if (!isAdded())
                return;

            // Shows the load-error message, then stops the refresh spinner just as the success
            // path does.
            Toast.makeText(getContext(), R.string.error_feed_load, Toast.LENGTH_SHORT).show();
            srlFeed.setRefreshing(false);
        }

        @Override
        public void setTitleFilterIcon(int res) {
            // Puts the drawable at the end (right) position of the title; a res of 0 removes it.
            tvTitle.setCompoundDrawablesWithIntrinsicBounds(0, 0, res, 0);
        }

        @Override
        public void setVisibleToolbar(boolean isVisible) {
            flToolbar.setVisibility(isVisible ? View.VISIBLE : View.GONE);
        }

        @Override
        public void setVisibleSearch(boolean isVisible) {
            // Toggling search always clears the field, which through TextWatcherSearch sends an
            // empty search to the presenter, and shows or hides the popular-phrases list together
            // with the bar.
            flSearch.setVisibility(isVisible ? View.VISIBLE : View.GONE);
            etSearch.setText("");
            rvSearch.setVisibility(isVisible ? View.VISIBLE : View.GONE);
        }

        @Override
        public void setSearch(String search) {
            // Setting the text here also triggers TextWatcherSearch, so the presenter receives
            // this value back through onSearch.
            etSearch.setText(search);
        }

        @Override
        public void hideSearchPopular() {
            rvSearch.setVisibility(View.GONE);
        }

        @Override
        public void showSearchPopular() {
            rvSearch.setVisibility(View.VISIBLE);
        }

        @Override
        public void setTitle(int title) {
            tvTitle.setText(title);
        }

        @Override
        public void setNotifications(int numberOfNotifications) {
            // Unlike the load callbacks, this one checks visibility, so counts sent while the
            // fragment is hidden are dropped rather than stored.
            if (!isVisible() || tvNotificationsNum == null)
                return;

            tvNotificationsNum.setText(numberOfNotifications > MAX_NOTIFICATIONS ? "9+" : String.valueOf(numberOfNotifications));
            // A count of 0 or less hides the badge; any positive count shows it.
            tvNotificationsNum.setVisibility(numberOfNotifications > 0 ? View.VISIBLE : View.GONE);
        }
    }

    private class FeedScrollListener extends RecyclerView.OnScrollListener {

        /**
         * Translation in pixels that moves the floating button to its hidden position;
         * getDimension converts the resource to pixels.
         */
        private final float translateMax;

        FeedScrollListener() {
            translateMax = getResources().getDimension(R.dimen.feed_float_scroll);
        }

        @Override
        public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
            // The button reacts to the row at the presenter's post-create position: with position
            // 0, a first visible row of 1 means that row has scrolled off, so the button is shown,
            // and a first visible row of 0 hides it again.
            int postCreatePosition = presenter.getPositionPostCreate();
            if (((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition() == postCreatePosition + 1) {
                // Starts the show animation only when the button is at rest fully hidden; while an
                // animation is under way its translation sits between the two ends, so neither
                // branch restarts it.
                if (Math.abs(ivFloatPostAdd.getTranslationY() - translateMax) < 0.001)
                    popupView();
            }
            if (((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition() == postCreatePosition) {
                // Starts the hide animation only when the button is at rest in its shown position
                // of 0.
                if (ivFloatPostAdd.getTranslationY() < 0.001)
                    hideView();
            }
        }

        private void hideView() {
            ivFloatPostAdd.animate().translationY(translateMax);
        }

        private void popupView() {
            ivFloatPostAdd.animate().translationY(0);
        }
    }

    private class RefreshListener implements SwipeRefreshLayout.OnRefreshListener {
        @Override
        public void onRefresh() {
            // Refresh is only forwarded; the spinner stops when the presenter reports success or
            // error.
            presenter.onSwipeRefresh();
        }
    }

    private class TextWatcherSearch implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Sends the full current text after every edit, with no debounce, so each keystroke is
            // one search call.
            presenter.onSearch(s.toString());
        }
    }

}
