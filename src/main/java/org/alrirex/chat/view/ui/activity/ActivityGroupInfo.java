/*
 * Shows a group's details and members in a swipeable list, and routes toolbar, back-button and
 * dialog actions to three group-info presenters taken from the injector. The presenters are held
 * through WeakReferences and dereferenced with get() at each use. The screen presenter receives
 * PresenterGroupInfoCallback in onStart, through which it refreshes the list, opens the settings
 * and options sheets, shows or hides a progress dialog, and finishes the screen. Back presses go
 * to the presenter instead of closing the activity. A leave confirmation goes to the adapter
 * presenter, and a settings confirmation goes to the screen presenter.
 */
package org.alrirex.chat.view.ui.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.lang.ref.WeakReference;

import org.alrirex.chat.ChatLib;
import org.alrirex.chat.R;
import org.alrirex.chat.view.presenter.IPresenterGroupInfo;
import org.alrirex.chat.view.presenter.IPresenterGroupInfoAdapter;
import org.alrirex.chat.view.presenter.IPresenterGroupInfoAdapterItem;
import org.alrirex.chat.view.presenter.callback.IPresenterGroupInfoCallback;
import org.alrirex.chat.view.ui.adapter.AdapterGroupInfo;
import org.alrirex.chat.view.ui.view.AlertDialogConfirmCallback;
import org.alrirex.chat.view.ui.view.AlertDialogLeave;
import org.alrirex.chat.view.ui.view.BottomSheetDialogOptions;
import org.alrirex.chat.view.ui.view.BottomSheetDialogSettings;

/**
 * Активити, показывающее информацию по группе
 */

public class ActivityGroupInfo extends ActivityBase
{
	public static void display(Context context)
	{
		context.startActivity(new Intent(context, ActivityGroupInfo.class));
	}

	private WeakReference<IPresenterGroupInfoAdapter> refPresenterGroupInfoAdapter;
	private WeakReference<IPresenterGroupInfoAdapterItem> refPresenterGroupInfoAdapterItem;
	private WeakReference<IPresenterGroupInfo> refPresenterGroupInfo;
	private AdapterGroupInfo adapter;
	private PresenterGroupInfoCallback presenterGroupInfoCallback;
	/**
	 * Null until showAlert first runs; hideAlert checks for that.
	 */
	private ProgressDialog alertGroupEdit;

	private CallbackAlertDialogLeave callbackAlertDialogLeave;
	private CallbackAlertDialogChangeSettings callbackAlertDialogChangeSettings;

	@Override protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_group_info);

		refPresenterGroupInfoAdapter = new WeakReference<>(ChatLib.getInstance().getInjector().getPresenterGroupInfoAdapter());
		refPresenterGroupInfoAdapterItem = new WeakReference<>(ChatLib.getInstance().getInjector().getPresenterGroupInfoAdapterItem());
		// get() is later called on each of these without a null check, so the presenters must stay
		// reachable elsewhere while this screen lives.
		refPresenterGroupInfo = new WeakReference<>(ChatLib.getInstance().getInjector().getPresenterGroupInfo());

		presenterGroupInfoCallback = new PresenterGroupInfoCallback();

		initToolbar();
		// setList must run before any updateView callback, since that notifies the adapter created
		// there.
		setList();

		// This is created before any options sheet can open, since showOptions passes it to the
		// leave dialog.
		callbackAlertDialogLeave = new CallbackAlertDialogLeave();
		callbackAlertDialogChangeSettings = new CallbackAlertDialogChangeSettings();

		// The callback is registered only in onStart, so the presenter's onCreate runs before this
		// screen is attached as its callback.
		refPresenterGroupInfo.get().onCreate();
	}

	private void setList()
	{
		RecyclerView rv = (RecyclerView) findViewById(R.id.rvGroupInfo);
		LinearLayoutManager llm = new LinearLayoutManager(this);
		rv.setLayoutManager(llm);
		rv.setAdapter(adapter = new AdapterGroupInfo(refPresenterGroupInfoAdapter, refPresenterGroupInfoAdapterItem));

		rv.addOnScrollListener(new ScrollListener());
		rv.addItemDecoration(new DividerItemDecoration(this, llm.getOrientation()));
		// Swipe handling is attached by the adapter to this RecyclerView once the adapter is set.
		adapter.addSwipeHelper(rv);
	}

	@Override protected void onStart()
	{
		super.onStart();
		// The adapter starts first, then the callback is registered so the presenter's onStart can
		// report back, and the adapter presenter starts last.
		adapter.onStart();
		refPresenterGroupInfo.get().setCallback(presenterGroupInfoCallback);
		refPresenterGroupInfo.get().onStart();
		refPresenterGroupInfoAdapter.get().onStart();
	}

	private void initToolbar()
	{
		setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
		setTitle(getString(R.string.activity_group_info));

		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		getSupportActionBar().setHomeAsUpIndicator(getResources().getDrawable(org.alrirex.appshareddata.R.drawable.ic_arrow_back_black_24dp));
	}

	@Override public boolean onCreateOptionsMenu(Menu menu)
	{
		// The base class's menu handling runs before this screen's items are inflated.
		super.onCreateOptionsMenu(menu);

		getMenuInflater().inflate(R.menu.activity_group_info, menu);
		return true;
	}


	/**
	 * super is not called, so neither system back nor the toolbar arrow closes the screen
	 * directly; within this class it closes only through PresenterGroupInfoCallback.finish.
	 */
	@Override public void onBackPressed()
	{
		refPresenterGroupInfo.get().onBackPressed();
	}

	@Override public boolean onOptionsItemSelected(MenuItem item)
	{
		if (item.getItemId() == android.R.id.home)
		{
			onBackPressed();
			return true;
		}
		else if (item.getItemId() == R.id.action_group_settings)
		{
			// The menu goes through the presenter rather than opening the sheet itself; the sheet
			// is built in the callback's showAlertSettings.
			refPresenterGroupInfo.get().showAlertSettings();
			return true;
		}
		else if (item.getItemId() == R.id.action_group_more)
		{
			refPresenterGroupInfo.get().showOptions();
			return true;
		}
		return super.onOptionsItemSelected(item);
	}

	private class CallbackAlertDialogLeave implements AlertDialogConfirmCallback
	{

		@Override public void onConfirm()
		{
			// Leaving is confirmed through the adapter presenter, not the screen presenter.
			refPresenterGroupInfoAdapter.get().onAlertLeaveConfirm();
		}
	}

	private class PresenterGroupInfoCallback implements IPresenterGroupInfoCallback
	{
		@Override public void updateView()
		{
			adapter.notifyDataSetChanged();
		}

		@Override public void finish()
		{
			ActivityGroupInfo.this.finish();
		}

		@Override public void setMenuVisibility(boolean visibility)
		{
		}

		@Override public void showAlertSettings()
		{
			// The settings sheet receives the same weak references to both list presenters.
			new BottomSheetDialogSettings(refPresenterGroupInfoAdapter, refPresenterGroupInfoAdapterItem).show(ActivityGroupInfo.this);
		}

		@Override public void showOptions()
		{
			// The admin flag from the item presenter is passed to the sheet. The first action
			// opens a leave confirmation whose confirm goes to CallbackAlertDialogLeave, and the
			// second asks the adapter presenter to invite users.
			new BottomSheetDialogOptions()
					.show(ActivityGroupInfo.this,
							refPresenterGroupInfoAdapterItem.get().isAdmin(),
							() -> new AlertDialogLeave(ActivityGroupInfo.this)
									.show(callbackAlertDialogLeave),
							() -> refPresenterGroupInfoAdapter.get().onClickUserInvite());
		}

		@Override public void showAlert()
		{
			// An indeterminate dialog with an empty title. The field holds only the latest one,
			// and that is the one hideAlert cancels.
			alertGroupEdit = ProgressDialog.show(ActivityGroupInfo.this, "",
					getResources().getString(R.string.group_edit_alert), true);
		}

		@Override public void hideAlert()
		{
			if (alertGroupEdit != null && alertGroupEdit.isShowing())
				alertGroupEdit.cancel();
		}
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

			LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
			// The order here differs from the other screens: visible count, total count, then
			// first visible position, so rows 40–49 of 50 on screen give (10, 50, 40).
			refPresenterGroupInfoAdapter.get().onScrolled(layoutManager.getChildCount(), layoutManager.getItemCount(),
					layoutManager.findFirstVisibleItemPosition());
		}
	}

	private class CallbackAlertDialogChangeSettings implements AlertDialogConfirmCallback
	{
		@Override public void onConfirm()
		{
			// Confirming the settings dialog saves through the screen presenter.
			refPresenterGroupInfo.get().onSaveChatSettings();
		}
	}
}
