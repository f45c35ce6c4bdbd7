/*
 * Shows a searchable list of users to pick from when starting a new chat, with its pieces taken
 * from the shared injector. onCreate builds the list adapter first, then the screen presenter, and
 * registers the presenter callback. onStart hides the empty-state panel and asks the presenter to
 * refresh. The presenter answers through showHaveFriends, which shows either the list or the
 * no-friends panel. Scroll positions and search text are forwarded to the presenter, and tapping
 * the find-friends view closes the screen before telling the presenter.
 */
package org.alrirex.chat.view.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.MenuItemCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import org.alrirex.chat.ChatLib;
import org.alrirex.chat.R;
import org.alrirex.chat.controller.Injector;
import org.alrirex.chat.view.presenter.IPresenterDialogCreate;
import org.alrirex.chat.view.presenter.callback.IPresenterDialogCreateCallback;
import org.alrirex.chat.view.ui.adapter.AdapterFriendsChooseForDialog;

/**
 * Активити создания чата
 */

public class ActivityDialogCreate extends ActivityBase implements View.OnClickListener
{
	/**
	 * No extras are put on the intent, so everything the screen shows comes from objects the
	 * injector supplies in onCreate.
	 */
	public static void display(Context context)
	{
		context.startActivity(new Intent(context, ActivityDialogCreate.class));
	}

	private IPresenterDialogCreate presenterDialogCreate;
	private CallbackPresenterDialogCreate presenterDialogCreateCallback;
	private AdapterFriendsChooseForDialog adapter;
	private RecyclerView rvUsers;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_create_dialog);

		this.findViewById(R.id.tvFriendsFind).setOnClickListener(this);

		settingActionBar();

		Injector injector = ChatLib.getInstance().getInjector();
		// The scroll listener added in setList reads presenterDialogCreate, which is assigned only
		// below, so nothing here may trigger a scroll callback before that assignment.
		setList(injector);

		// The chain is built inside-out: the API client and token cache feed the search
		// repository, which feeds the interactor, which feeds the presenter.
		presenterDialogCreate = injector.getPresenterDialogCreate(
				injector.getInteractorDialogCreate(injector.getRepositoryUserListSearch(
						injector.getApiChat(), injector.getCacheToken())));
		// The callback must be registered before onStart calls updateData, because that refresh
		// reports back through showHaveFriends.
		presenterDialogCreate.setCallback(presenterDialogCreateCallback = new CallbackPresenterDialogCreate());
	}

	/**
	 * The adapter gets two presenters: one for the whole list, built on the user search list
	 * cache, and one per item, built on the selected-chat cache, the same search list cache and
	 * the navigator.
	 */
	private void setList(Injector injector)
	{
		rvUsers = findViewById(R.id.rvFriends);
		rvUsers.setLayoutManager(new LinearLayoutManager(this));
		rvUsers.setAdapter(adapter = new AdapterFriendsChooseForDialog(
				injector.getPresenterUsersSearchAdapter(injector.getInteractorUsersSearchAdapter(
						injector.getCacheUserSearchList())),
				injector.getPresenterUsersSearchItem(injector.getInteractorUsersSearchItem(
						injector.getCacheChatSelected(), injector.getCacheUserSearchList()), injector.getNavigator())));
		rvUsers.addOnScrollListener(new ScrollListener());
	}

	@Override
    protected void onStart()
    {
        super.onStart();
		// Hiding the panel on each start means it reappears only if this start's refresh reports
		// no friends.
		this.findViewById(R.id.flNoFriends).setVisibility(View.GONE);
        presenterDialogCreate.updateData();
    }

	public void settingActionBar()
	{
		// getSupportActionBar returns the toolbar only after setSupportActionBar, so this call
		// must stay first.
		setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
		setTitle(getString(R.string.my_friends));
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		getSupportActionBar().setHomeAsUpIndicator(getResources().getDrawable(org.alrirex.appshareddata.R.drawable.ic_arrow_back_black_24dp));
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item)
	{
		if (item.getItemId() == android.R.id.home)
		{
			onBackPressed();
			return true;
		}
		return super.onOptionsItemSelected(item);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu)
	{
		getMenuInflater().inflate(R.menu.activity_dialog_create, menu);

		// The menu resource must declare this item's action view as the AppCompat SearchView, or
		// the cast fails.
		SearchView searchView = (SearchView) MenuItemCompat.getActionView((menu.findItem(R.id.action_create_chat_user_search)));
		searchView.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_WORDS | InputType.TYPE_TEXT_FLAG_CAP_SENTENCES);
		searchView.setOnQueryTextListener(new QueryChangeListener());

		return true;
	}

	/**
	 * Only the find-friends view registers this listener, so no id check is made. The activity is
	 * already finishing when the presenter handles the click.
	 */
	@Override public void onClick(View view)
	{

		this.finish();
		presenterDialogCreate.onFindFriendsClick();
	}

	private class ScrollListener extends RecyclerView.OnScrollListener
	{
		@Override public void onScrollStateChanged(RecyclerView recyclerView, int newState)
		{
			super.onScrollStateChanged(recyclerView, newState);
		}

		@Override public void onScrolled(RecyclerView recyclerView, int dx, int dy)
		{
			super.onScrolled(recyclerView, dx, dy);

			// The cast holds because setList installs a LinearLayoutManager.
			LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();

			int totalItemCount = layoutManager.getItemCount();
			int firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition();
			int visibleItemCount = layoutManager.getChildCount();

			// Arguments are first visible, visible, total; rows 40–49 of 50 on screen give (40,
			// 10, 50).
			presenterDialogCreate.onScrolled(firstVisibleItemPosition, visibleItemCount, totalItemCount);
		}
	}

	private class QueryChangeListener implements SearchView.OnQueryTextListener
	{
		/**
		 * Returning false leaves submit to SearchView's default handling. Filtering happens only
		 * in onQueryTextChange.
		 */
		@Override public boolean onQueryTextSubmit(String query)
		{
			return false;
		}

		@Override public boolean onQueryTextChange(String newText)
		{
			// Every edit is forwarded, including clearing the field to an empty string.
			presenterDialogCreate.onQueryChanged(newText);
			return true;
		}
	}

	private class CallbackPresenterDialogCreate implements IPresenterDialogCreateCallback
	{
		/**
		 * true shows the list and hides the no-friends panel, and false does the reverse, so
		 * exactly one of the two is visible.
		 */
		@Override public void showHaveFriends(boolean userFindPermission)
		{
			findViewById(R.id.rvFriends).setVisibility(userFindPermission ? View.VISIBLE : View.GONE);
			findViewById(R.id.flNoFriends).setVisibility(userFindPermission ? View.GONE : View.VISIBLE);
		}
	}
}
