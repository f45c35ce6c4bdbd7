/*
 * Collects a group chat's name, avatar and members, and hands each user action to a group-create
 * presenter taken from the injector. The presenters are held through WeakReferences and
 * dereferenced with get() at each use, and the adapter receives the same references. onCreate
 * builds the views and calls the presenter's onCreate. onStart registers the callback, refreshes
 * the adapter's presenter and then calls the presenter's onStart. The presenter drives the screen
 * back through CallbackPresenterGroupCreate (progress dialog, error toasts, avatar, finish), and
 * the adapter reports member counts through UserListAdapterListener.
 */
package org.alrirex.chat.view.ui.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.StringRes;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.material.textfield.TextInputEditText;

import java.lang.ref.WeakReference;

import org.alrirex.chat.ChatLib;
import org.alrirex.chat.R;
import org.alrirex.chat.view.presenter.IPresenterGroupCreate;
import org.alrirex.chat.view.presenter.IPresenterGroupFriendsAdapter;
import org.alrirex.chat.view.presenter.IPresenterGroupFriendsAdapterItem;
import org.alrirex.chat.view.presenter.callback.IPresenterGroupCreateCallback;
import org.alrirex.chat.view.ui.adapter.AdapterUserList;

/**
 * Активити создания группового чата
 */

public class ActivityGroupCreate extends ActivityBase implements View.OnClickListener
{
	private static final int MAX_PHOTO_NUM = 1;
	/**
	 * Null until showAlertGroupCreate first runs, which is why hideAlertGroupCreate checks for
	 * null.
	 */
	private ProgressDialog alertGroupCreate;

	public static void display(Context context)
	{
		context.startActivity(new Intent(context, ActivityGroupCreate.class));
	}

	private CallbackPresenterGroupCreate callbackPresenterGroupCreate;
	/**
	 * get() yields null once nothing else holds the presenter strongly. Every use here calls get()
	 * without a check, so the presenter must stay reachable elsewhere while this screen lives.
	 */
	private WeakReference<IPresenterGroupCreate> refPresenterGroupCreate;
	private WeakReference<IPresenterGroupFriendsAdapter> refPresenterGroupFriendsAdapter;
	private WeakReference<IPresenterGroupFriendsAdapterItem> refPresenterGroupFriendsAdapterItem;
	private TextView tvUsersCount;

	private AdapterUserList.UsersCountListener usersCountListener;
	private AdapterUserList adapterUserList;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_create_group);

		callbackPresenterGroupCreate = new CallbackPresenterGroupCreate();
		// This must be created before setList, which passes it into the adapter.
		usersCountListener = new UserListAdapterListener();

		refPresenterGroupCreate = new WeakReference<>(ChatLib.getInstance().getInjector().getPresenterGroupCreate());
		refPresenterGroupFriendsAdapter = new WeakReference<>(
				ChatLib.getInstance().getInjector().getPresenterGroupFriendsAdapter());
		refPresenterGroupFriendsAdapterItem = new WeakReference<>(
				ChatLib.getInstance().getInjector().getPresenterGroupFriendsAdapterItem());

		tvUsersCount = findViewById(R.id.tv_users_count);
		findViewById(R.id.ivPhoto).setOnClickListener(this);
		TextInputEditText textInputEditText = findViewById(R.id.et_filter);
		textInputEditText.addTextChangedListener(new TextWatcher()
		{
			@Override public void beforeTextChanged(CharSequence charSequence, int start, int count, int after)
			{

			}

			// charSequence holds the whole current text, so the presenter receives the full filter
			// string each time, for example "An" after typing "A" then "n".
			@Override public void onTextChanged(CharSequence charSequence, int start, int before, int count)
			{
				refPresenterGroupCreate.get().onFilterChanges(charSequence.toString());

			}

			@Override public void afterTextChanged(Editable editable)
			{

			}
		});

		setList();

		initToolbar();

		// The callback is registered only in onStart, so the presenter's onCreate runs before this
		// screen is attached as its callback.
		refPresenterGroupCreate.get().onCreate();
	}

	@Override protected void onStart()
	{
		super.onStart();
		// Registering first lets anything the presenter reports from its onStart reach this
		// activity.
		updateCallbacks();
		adapterUserList.updatePresenter();
		refPresenterGroupCreate.get().onStart();
	}

	@Override public boolean onCreateOptionsMenu(Menu menu)
	{
		getMenuInflater().inflate(R.menu.activity_group_create, menu);
		return true;
	}

	@Override public boolean onOptionsItemSelected(MenuItem item)
	{
		if (item.getItemId() == android.R.id.home)
		{
			onBackPressed();
			return true;
		}
		else if (item.getItemId() == R.id.action_group_create)
		{
			// The name is read at tap time and passed as typed, even when empty; any check on it
			// is left to the presenter, which can answer through showError.
			EditText et = (EditText) findViewById(R.id.et_name);
			refPresenterGroupCreate.get().onClickGroupCreate(et.getText().toString());
			return true;
		}
		return super.onOptionsItemSelected(item);
	}

	private void updateCallbacks()
	{
		refPresenterGroupCreate.get().setCallback(callbackPresenterGroupCreate);
	}

	private void initToolbar()
	{
		setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
		setTitle(getString(R.string.activity_group_create_title));

		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		getSupportActionBar().setHomeAsUpIndicator(getResources().getDrawable(org.alrirex.appshareddata.R.drawable.ic_arrow_back_black_24dp));
	}

	private void setList()
	{
		RecyclerView rv = (RecyclerView) findViewById(R.id.rvUserList);
		LinearLayoutManager llm = new LinearLayoutManager(this);
		rv.setLayoutManager(llm);
		rv.setAdapter(adapterUserList = new AdapterUserList(refPresenterGroupFriendsAdapter,
				refPresenterGroupFriendsAdapterItem, usersCountListener));

		rv.addOnScrollListener(new ScrollListener());
		rv.addItemDecoration(new DividerItemDecoration(this, llm.getOrientation()));
	}

	@Override public void onClick(View view)
	{
		// Only ivPhoto registers this listener, but the id check keeps other views from starting
		// avatar selection if they are wired here later.
		if (view.getId() == R.id.ivPhoto)
		{
			refPresenterGroupCreate.get().onClickAvatarSelect();
		}
	}

	private class CallbackPresenterGroupCreate implements IPresenterGroupCreateCallback
	{
		@Override public void finish()
		{
			ActivityGroupCreate.this.finish();
		}

		@Override public void showError(@StringRes int messageId)
		{
			Toast.makeText(ActivityGroupCreate.this, messageId, Toast.LENGTH_SHORT).show();
		}

		@Override public void showAlertGroupCreate()
		{
			// Each call creates a new indeterminate dialog with an empty title and stores it, so
			// hideAlertGroupCreate cancels the most recent one.
			alertGroupCreate = ProgressDialog.show(ActivityGroupCreate.this, "",
					getResources().getString(R.string.group_create_alert), true);
		}

		@Override public void hideAlertGroupCreate()
		{
			// The null check covers a hide that arrives before any show.
			if (alertGroupCreate != null && alertGroupCreate.isShowing())
				alertGroupCreate.cancel();
		}

		@Override public void setAvatar(String url)
		{
			// The loaded image is cropped to a circle and placed in ivPhoto, the same view whose
			// click starts avatar selection.
			Glide.with(ActivityGroupCreate.this)
					.load(url)
					.apply(RequestOptions.circleCropTransform())
					.into((ImageView) findViewById(R.id.ivPhoto));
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

			// The cast holds because setList installs a LinearLayoutManager.
			LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
			// Argument order of IPresenterGroupCreate: first visible position, visible count,
			// total count.
			refPresenterGroupCreate.get().onScrolled(layoutManager.findFirstVisibleItemPosition(),
					layoutManager.getChildCount(), layoutManager.getItemCount());
		}
	}

	private class UserListAdapterListener implements AdapterUserList.UsersCountListener
	{

		@Override public void updateCounts(int count, int selectedCount)
		{
			// Shows selected over total; for example, 3 chosen out of 10 friends gives "Участники:
			// 3 / 10".
			tvUsersCount.setText("Участники: " + selectedCount + " / " + count);
		}
	}
}
