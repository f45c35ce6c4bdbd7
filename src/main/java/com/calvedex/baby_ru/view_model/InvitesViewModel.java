/*
 * Loads the device's contacts on a background task and shows them in a RecyclerView, with a search
 * field that filters them as the user types. The constructor builds the shared list and adapter,
 * then starts the AsyncTask right away. The task slides the progress panel in, fetches contacts
 * off the main thread, then appends and sorts them, refreshes the adapter and slides the panel
 * out. onCreateOptionsMenu must be called with a menu that already holds the search item, so that
 * typing reaches the adapter filter.
 */
package com.calvedex.baby_ru.view_model;

import android.content.Context;
import android.os.AsyncTask;
import android.text.InputType;
import android.view.Menu;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.SearchView;
import androidx.core.view.MenuItemCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calvedex.baby_ru.AbstractActivityNoMenu;
import com.calvedex.baby_ru.R;
import com.calvedex.baby_ru.adapters.InvitesAdapter;
import com.calvedex.baby_ru.model.ContactObject;
import com.calvedex.baby_ru.util.SearchViewFormatter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class InvitesViewModel {
	/**
	 * The same list instance goes to the adapter, and the background task later fills it before
	 * calling notifyNewData.
	 */
	private final List<ContactObject> mContactObjects;
	private final InvitesAdapter mAdapter;

	private Context mContext;
	private RelativeLayout progressDialog;

	public InvitesViewModel(Context context, RelativeLayout view, RecyclerView recyclerView, String mAction) {
		mContext = context;
		progressDialog = view;

		mContactObjects = Collections.synchronizedList(new ArrayList<>());
		mAdapter = new InvitesAdapter(context, mContactObjects, mAction);

		recyclerView.setLayoutManager(new LinearLayoutManager(context));
		recyclerView.setAdapter(mAdapter);

		// Loading starts during construction. The context must be an AbstractActivityNoMenu,
		// because the task's completion casts it to one.
		fillView();
	}

	private void fillView() {
		new BgrContactGetter().execute("");
	}

	private void showProgress() {
		Animation bottomUp = AnimationUtils.loadAnimation(mContext, R.anim.slide_up_bottom);
		progressDialog.startAnimation(bottomUp);
		progressDialog.setVisibility(View.VISIBLE);
	}

	private void hideProgress() {
		Animation bottomDown = AnimationUtils.loadAnimation(mContext, R.anim.slide_down_bottom);
		progressDialog.startAnimation(bottomDown);
		progressDialog.setVisibility(View.GONE);
	}

	public void onCreateOptionsMenu(Menu menu) {

		// The menu must already be inflated with an action_search item whose action view is a
		// SearchView, or the cast and the calls that follow fail.
		final SearchView searchView = (SearchView) MenuItemCompat.getActionView(menu.findItem(R.id.action_search));
		searchView.setInputType(InputType.TYPE_TEXT_FLAG_CAP_SENTENCES | InputType.TYPE_TEXT_FLAG_CAP_WORDS);
		searchView.setOnQueryTextListener(onQueryTextListener);
		SearchViewFormatter searchViewFormatter = new SearchViewFormatter();
		searchViewFormatter.setSearchCloseIconResource(R.drawable.clear_search_field_icon);
		searchViewFormatter.setSearchIconResource(R.drawable.edit_search_icon, true, true);
		searchViewFormatter.setSearchHintColorResource(R.color.hint);
		searchViewFormatter.setSearchTextColorResource(R.color.dark_text);
		searchViewFormatter.setSearchBackGroundResource(R.color.white);
		searchViewFormatter.setInputType(InputType.TYPE_CLASS_TEXT);
		searchViewFormatter.setSearchHintText(mContext.getString(R.string.find_contact_hint));
		searchViewFormatter.format(searchView);
	}

	/**
	 Actions for search friends
	 */
	private SearchView.OnQueryTextListener onQueryTextListener = new SearchView.OnQueryTextListener() {
		@Override
		public boolean onQueryTextChange(String newText) {
			// Filters on every keystroke. Returning true marks the change as handled.
			mAdapter.filter(newText);
			return true;
		}

		@Override
		public boolean onQueryTextSubmit(String query) {
			// Returning false leaves submit to the SearchView's default handling, since filtering
			// already happened as the text changed.
			return false;
		}
	};

	/**
	 Background task for getting contacts list
	 */
	class BgrContactGetter extends AsyncTask<String, Void, List<ContactObject>> {
		@Override
		protected List<ContactObject> doInBackground(String... strings) {
			// Runs off the main thread. The string argument that fillView passes is ignored.
			return ContactObject.getContactsFromList(mContext);
		}

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			showProgress();
		}

		@Override
		protected void onPostExecute(List<ContactObject> contactObjects) {
			super.onPostExecute(contactObjects);

			mContactObjects.addAll(contactObjects);

			// Sorts by ContactObject's natural ordering before the adapter redraws.
			Collections.sort(mContactObjects);

			mAdapter.notifyNewData();

			hideProgress();
			// The check uses the freshly loaded result, so with no contacts the nothing_invites
			// message replaces the empty list.
			if (contactObjects.size() <= 0) {
				((AbstractActivityNoMenu) mContext).showNoData(mContext.getString(R.string.nothing_invites));
			} else {
				((AbstractActivityNoMenu) mContext).hideNoData();
			}
		}
	}
}
