/*
 * A full-screen picker that lets the user choose a feed filter or a single community and returns
 * the choice to the caller as an activity result. The view binder binds the views, the two
 * RecyclerViews get their adapters, and FeedsFilterViewModel is built with the communities passed
 * in the launch intent. The view model drives the screen through the FeedsFilterView callbacks:
 * progress, errors, list updates and the empty state. The two result methods put the choice into
 * extras and finish. A tap outside the lists closes the screen without setting a result.
 */
package com.calvedex.baby_ru.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.calvedex.baby_ru.R;
import com.calvedex.baby_ru.model.CommunityObject;
import com.calvedex.baby_ru.model.FeedFilterObject;
import com.calvedex.baby_ru.server.Repository;
import com.calvedex.baby_ru.server.ServerRepoFactory;
import com.calvedex.baby_ru.ui.filterfeed.CommunityAdapter;
import com.calvedex.baby_ru.ui.filterfeed.FeedsFilterAdapter;
import com.calvedex.baby_ru.ui.filterfeed.FeedsFilterView;
import com.calvedex.baby_ru.ui.filterfeed.FeedsFilterViewModel;
import com.calvedex.baby_ru.util.CustomLinearLayoutManagerFixSize;
import com.calvedex.baby_ru.util.MessageDisplay;

import java.util.ArrayList;
import java.util.Collection;

public class FeedsFilterDialog extends AppCompatActivity implements FeedsFilterView {

    /**
     * The simple class name prefixes each extra key below, so a key reads like
     * FeedsFilterDialog.filterType.
     */
    private static final String TAG = FeedsFilterDialog.class.getSimpleName();

    /**
     * Extras
     */
    public static final String EXTRA_COMMUNITIES = TAG + ".communities";
    public static final String EXTRA_FILTER_TYPE = TAG + ".filterType";
    public static final String EXTRA_COMMUNITY_NAME = TAG + ".communityName";
    public static final String EXTRA_COMMUNITY_ID = TAG + ".communityId";

   /**
    * These fields are package-private rather than private so that the view binder can assign them.
    */
   @BindView(R.id.list_feeds)
   RecyclerView mRecyclerFilter;
    @BindView(R.id.list_communities)
    RecyclerView mRecyclerCommunities;

    @BindView(R.id.progressBar)
    ProgressBar mProgressBar;
    @BindView(R.id.container_not_found) RelativeLayout mEmptyCommunities;

    private FeedsFilterAdapter mFilterAdapter;
    private CommunityAdapter mCommunityAdapter;

    private FeedsFilterViewModel mFilterViewModel;

    private final Repository mRepository = ServerRepoFactory.getInstance().getRepository();

    public static Intent getCallingIntent(Context context) {
        return new Intent(context, FeedsFilterDialog.class);
    }

    /**
     * Passes the list as a Serializable extra, and onCreate reads it back under the same key.
     */
    public static Intent getCallingIntent(Context context, ArrayList<CommunityObject> communities){
        Intent callingIntent = new Intent(context, FeedsFilterDialog.class);
        callingIntent.putExtra(EXTRA_COMMUNITIES, communities);
        return callingIntent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.dialog_select_feed_filter);

        // Binding must come after setContentView and before setupRecycler, which uses the bound
        // RecyclerViews.
        ButterKnife.bind(this);

        setupRecycler();

        // ViewModel init
        ArrayList<CommunityObject> communities = new ArrayList<>();
        // Without the extra, the view model gets an empty list rather than null. With it, the cast
        // is unchecked, so the caller must put an ArrayList of CommunityObject.
        if ( (getIntent().getExtras() != null) && (getIntent().hasExtra(EXTRA_COMMUNITIES)) ) {
            communities = (ArrayList<CommunityObject>) getIntent().getSerializableExtra(EXTRA_COMMUNITIES);
        }

        mFilterViewModel = new FeedsFilterViewModel(this, communities, this, mRepository);
    }

    private void setupRecycler() {
        mFilterAdapter = new FeedsFilterAdapter(this);
        RecyclerView.LayoutManager layoutManager = new CustomLinearLayoutManagerFixSize(this);
        mRecyclerFilter.setLayoutManager(layoutManager);
        // A fixed size lets the RecyclerView skip measuring itself again when the adapter contents
        // change.
        mRecyclerFilter.setHasFixedSize(true);
        mRecyclerFilter.setAdapter(mFilterAdapter);

        mCommunityAdapter = new CommunityAdapter(this);
        RecyclerView.LayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        mRecyclerCommunities.setLayoutManager(linearLayoutManager);
        mRecyclerCommunities.setHasFixedSize(true);
        mRecyclerCommunities.setAdapter(mCommunityAdapter);
    }

    @Override
    protected void onPause() {
        super.onPause();

        // Suppresses the exit animation whenever the screen leaves the foreground.
        overridePendingTransition(0, 0);
    }

    @Override
    protected void onStart() {
        super.onStart();

        // The view model's start and stop follow the screen's visibility. onCreate always assigns
        // mFilterViewModel, which happens before onStart.
        mFilterViewModel.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();

        mFilterViewModel.onStop();
    }

    // ---------------- OnClickListener ------------------ //
    @OnClick(R.id.layout_for_click)
    public void onOutOfListClicked() {
        handleOnOutOfListClicked();
    }

    @OnClick(R.id.lay_root)
    public void onRootAreaClicked() {
        handleOnOutOfListClicked();
    }

    private void handleOnOutOfListClicked() {
        // overridePendingTransition has to come right after finish for the zero animations to
        // apply to this close.
        this.finish();
        overridePendingTransition(0, 0);
    }
    // ---------------------------------------------------- //

    // ---------------- FeedsFilterView methods ------------------ //
    @Override
    public void showProgress() {
        mProgressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideProgress() {
        // INVISIBLE keeps the bar's space in the layout, so nothing shifts when progress ends.
        mProgressBar.setVisibility(View.INVISIBLE);
    }

    @Override
    public void showError(String message) {
        // The progress bar view serves as the anchor for the snackbar.
        MessageDisplay.snackbar(mProgressBar).error(message);
    }

    @Override
    public void setEmptyCommunitiesVisible(boolean visibility){
        mEmptyCommunities.setVisibility(visibility ? View.VISIBLE : View.INVISIBLE);
    }

    /**
     * Update filter items collection.
     *
     * @param items The filter items collection.
     */
    @Override
    public void updateFilterCollection(Collection<FeedFilterObject> items) {
        mFilterAdapter.setItemsCollection(items);
    }

    @Override
    public void updateCommunityCollection(Collection<CommunityObject> communities){
        mCommunityAdapter.setItemsCollection(communities);
    }

    /**
     * Called when select filter type
     */
    @Override
    public void returnFilterResult(FeedFilterObject filterItem) {
        Intent intent = new Intent();
        // The caller receives the chosen filter's type under EXTRA_FILTER_TYPE, with RESULT_OK.
        intent.putExtra(EXTRA_FILTER_TYPE, filterItem.getFilterType());
        setResult(Activity.RESULT_OK, intent);
        this.finish();
    }

    @Override
    public void returnCommunityResult(CommunityObject communityObject){
        Intent intent = new Intent();
        // filter type of a community feed
        intent.putExtra(EXTRA_FILTER_TYPE, 7);
        intent.putExtra(EXTRA_COMMUNITY_NAME, communityObject.getTitle());
        // The id is stored as an int extra, so the receiver has to read it with getIntExtra.
        intent.putExtra(EXTRA_COMMUNITY_ID, (int) communityObject.getId());

        setResult(Activity.RESULT_OK, intent);
        this.finish();
    }

    /**
     * Closes without setting a result, so the caller gets RESULT_CANCELED.
     */
    @Override
    public void close(){
        this.finish();
    }
}
