/*
 * Lists communities in a RecyclerView driven by a CommunitiesPresenter. onCreate injects the
 * navigator and API, then creates the item callback and the presenter. onCreateView inflates the
 * layout, wires the filter and back icons, logs the screen, builds the recycler, binds the
 * presenter and asks it to load. The presenter answers through the View methods for progress,
 * errors, the empty state, the collections and the group dialog. The item callback is attached to
 * the adapter only between onResume and onPause. Join and leave clicks first pass a guest check,
 * which shows the login dialog instead of reaching the presenter, and the presenter is unbound in
 * onDestroy.
 */
package com.calvedex.baby_ru.view.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calvedex.baby_ru.R;
import com.calvedex.baby_ru.adapters.AdapterCommunitiesList;
import com.calvedex.baby_ru.analytics.StatTracker;
import com.calvedex.baby_ru.analytics.TrackUtils;
import com.calvedex.baby_ru.api.ApiHappymama;
import com.calvedex.baby_ru.app.BabyApplication;
import com.calvedex.baby_ru.app.Config;
import com.calvedex.baby_ru.components.communities.CommunitiesContract;
import com.calvedex.baby_ru.components.communities.CommunitiesPresenter;
import com.calvedex.baby_ru.components.communities.CommunityItemCallback;
import com.calvedex.baby_ru.events.BannerPlaceholderClickEvent;
import com.calvedex.baby_ru.model.CommunityGroupObject;
import com.calvedex.baby_ru.navigation_drawer.NavigationItem;
import com.calvedex.baby_ru.util.Alerts;
import com.calvedex.baby_ru.util.MessageDisplay;
import com.calvedex.baby_ru.view.ActivityBase;
import com.calvedex.baby_ru.view.AnketaActivity;
import com.calvedex.baby_ru.view.CommunityDetailsActivity;
import com.calvedex.baby_ru.view.INavigator;

import java.util.Collection;

import javax.inject.Inject;

/** content of page with list of communities (available for use in FragmentPages viewing cycle) */
public class FragmentPageCommunities extends FragmentPageBase
		implements CommunitiesContract.View, View.OnClickListener
{
	@Inject
	INavigator navigator;

	@Inject ApiHappymama apiHappymama;

	private AdapterCommunitiesList mAdapter;
	private RecyclerView   mRecycler;
	private View           mProgressView;
	private CommunitiesContract.Presenter mPresenter;
	private CommunityItemCallback mCommunityItemCallback;

	private TextView tvTitle;

	//[start Constructor 'n' stuff]//////////////////////////////////////////////////////////////////

	@Override public void onCreate (Bundle savedInstanceState){
		super.onCreate(savedInstanceState);

		// Injection must come before the presenter is constructed, because the next lines read
		// apiHappymama.
		BabyApplication.getComponent().inject(this);
		mCommunityItemCallback = new ItemCallback();
		mPresenter = new CommunitiesPresenter(apiHappymama);
	}

	@Override public View onCreateView (
			LayoutInflater inflater,
			ViewGroup container,
			Bundle savedInstanceState)
	{
		final View v = inflater.inflate(
				R.layout.fragment_page_communities,
				container,
				false);

		v.findViewById(R.id.ivFilter).setOnClickListener(this);
		tvTitle = (TextView) v.findViewById(R.id.tvTitle);

		StatTracker.trackScreen(getActivity(), getString(R.string.screen_communities_list));
		TrackUtils.userGuestTrackEvent("Communities list");

		// The progress view is looked up in the host activity, not in this fragment's layout. It
		// also anchors the error snackbar in showError.
		mProgressView = getActivity().findViewById(R.id.my_progress);

		//noinspection ConstantConditions
		mRecycler = (RecyclerView)v.findViewById(R.id.list_communities);
		// setupRecycler creates mAdapter, which the render methods and onResume use, so it runs
		// before the presenter is bound and starts loading.
		setupRecycler();

		mPresenter.bind(this);
		mPresenter.loadCommunities();
		v.findViewById(R.id.ivBack).setOnClickListener(this);

		return v;
	}

	//[start Обработка событий жизненного цикла]/////////////////////////////////////////////////////

	@Override public void onResume() {

		super.onResume();

		// The callback is attached here and detached again in onPause, so row clicks are only
		// passed on while the page is resumed.
		mAdapter.addCommunityItemCallback(mCommunityItemCallback);
	}

	@Override public void onPause() {

		super.onPause();

		mAdapter.removeCommunityItemCallback();
	}

	@Override public void onDestroy() {

		super.onDestroy();

		// Pairs with bind in onCreateView and releases the presenter's reference to this view.
		mPresenter.unbind();
	}

	@Override public void showError(int messageResId)
	{
	}

	@Override public void showError(String message)
	{
		MessageDisplay.snackbar(mProgressView).error(
				message,
				MessageDisplay.Length.LONG);
	}

	@Override public void showProgress()
	{
		// The slide animation starts first, and the view is then made visible so the animation is
		// seen; hideProgress does the reverse and hides the view with GONE.
		final Animation animation = AnimationUtils.loadAnimation(
				getContext(),
				R.anim.slide_up_bottom);
		mProgressView.startAnimation(animation);
		mProgressView.setVisibility(View.VISIBLE);
	}

	@Override public void hideProgress()
	{
		final Animation animation = AnimationUtils.loadAnimation(
				getContext(),
				R.anim.slide_down_bottom);
		mProgressView.startAnimation(animation);
		mProgressView.setVisibility(View.GONE);
	}

	/**
	 * selectedId marks the preselected entry of choiceItems. The chosen string, not its index,
	 * goes back to the presenter, and dismissing the dialog does nothing.
	 */
	@Override public void showGroupSelectionDialog(int selectedId, String[] choiceItems)
	{
		Alerts.showStringSelectDialog(
				getContext(),
				R.string.community_theme,
				choiceItems,
				selectedId,
				new Alerts.StringResultSelectCallback()
				{
					@Override public void onResult(String element)
					{
						mPresenter.onGroupSelected(element);
					}

					@Override public void onDismiss() {}
				});
	}

	@Override public void showHasData(boolean has)
	{
		// The host activity shows the empty state, so this also requires an ActivityBase host.
		if (has)
		{
			((ActivityBase)getActivity()).hideNoData();
		}
		else
		{
			((ActivityBase)getActivity()).showNoData();
		}
	}

	@Override public void renderCommunityCollection(
			Collection<CommunityGroupObject> communityCollection)
	{
		mAdapter.setCommunityCollection(communityCollection);
	}

	@Override public void renderCommunityCollectionGrouped(
			Collection<CommunityGroupObject> communityCollection)
	{
		// Grouped and plain results go to the same adapter setter, so the adapter cannot tell them
		// apart.
		mAdapter.setCommunityCollection(communityCollection);
	}

	@Override public void trackJoinCommunity(boolean join)
	{
		TrackUtils.followUnfollowCommunityTrack(
				getContext(),
				getString(R.string.screen_communities_list),
				join);
	}

	/** shows the login dialog for guests; returns true if the user is a guest */
	private boolean startLoginAndTrackGuest()
	{
		// A null current user counts as a guest. For guests the login popup is tracked with this
		// screen's name and the reason follow group before the login dialog opens.
		boolean userIsGuest = (Config.getCurrentUser() == null);
		if(userIsGuest) {
			String screenName = getString(R.string.screen_communities_list);
			TrackUtils.trackLoginPopup(getContext(), screenName, "follow group");
			navigator.showLoginDialog();
		}

		return userIsGuest;
	}

	public void onEvent(BannerPlaceholderClickEvent bannerPlaceholderClickEvent)
	{
		// Starts AnketaActivity through startBabyRu and ignores the event's contents.
		AnketaActivity.startBabyRu(getContext());
	}

	private void setupRecycler()
	{
		mRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
		// Tells RecyclerView that its own size does not depend on the adapter's contents, so item
		// changes need no full relayout.
		mRecycler.setHasFixedSize(true);
		mAdapter = new AdapterCommunitiesList();
		mRecycler.setAdapter(mAdapter);
	}

	@Override public void setTitle(String title) {
		tvTitle.setText(title);
	}

	@Override public void onClick(View v)
	{
		// The two checks are independent; a click matches at most one id, so at most one action
		// runs.
		if (v.getId() == R.id.ivFilter)
			mPresenter.onGroupSelectionClicked();
		if (v.getId() == R.id.ivBack)
			navigator.navigateMore();
	}

	@Override
	public int getMenuItem() {
		return NavigationItem.COMMUNITY_ITEM_TYPE;
	}

	private class ItemCallback implements CommunityItemCallback
	{

		@Override public void onItemClicked(long id)
		{
			// Opening community details needs no login, unlike join and leave.
			CommunityDetailsActivity.start(getContext(), id);
		}

		@Override public void onJoinClicked(long id)
		{
			// Only signed-in users reach the presenter; for a guest the login dialog opens and the
			// click goes no further.
			if(!startLoginAndTrackGuest()) {
				mPresenter.onJoinClicked(id);
			}
		}

		@Override public void onLeaveClicked(long id)
		{
			if(!startLoginAndTrackGuest()) {
				mPresenter.onLeaveClicked(id);
			}
		}
	}
}
