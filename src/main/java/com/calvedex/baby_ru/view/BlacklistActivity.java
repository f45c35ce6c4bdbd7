/*
 * Shows the user's blacklist. It inflates a list layout, styles the action bar and toolbar, and
 * hands the progress view, the recycler view and the inherited repository to a BlacklistViewModel.
 */
package com.calvedex.baby_ru.view;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import androidx.recyclerview.widget.RecyclerView;
import androidx.appcompat.widget.Toolbar;
import android.widget.RelativeLayout;

import com.calvedex.baby_ru.AbstractActivity;
import com.calvedex.baby_ru.R;
import com.calvedex.baby_ru.view_model.BlacklistViewModel;

public class BlacklistActivity extends AbstractActivity {

	private BlacklistViewModel         blacklistViewModel;
	private RecyclerView               mUsersList;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// This must come before settingActionBar and the findViewById calls, since they look up
		// views in this layout and would find nothing before it is set.
		setContentView(R.layout.activity_list_items);
		settingActionBar();
		mUsersList = (RecyclerView) findViewById(R.id.list_users);
		blacklistViewModel = new BlacklistViewModel(this, (RelativeLayout) findViewById(R.id.my_progress),
				mUsersList, mRepository);
	}

	public void settingActionBar() {
		setTitle(getString(R.string.settings_black_list));
		getSupportActionBar().setBackgroundDrawable(
				new ColorDrawable(getResources().getColor(R.color.menu_background)));
		Toolbar toolbar = (Toolbar) findViewById(R.id.my_toolbar);
		toolbar.setTitleTextColor(getResources().getColor(R.color.dark_text));
	}
}
