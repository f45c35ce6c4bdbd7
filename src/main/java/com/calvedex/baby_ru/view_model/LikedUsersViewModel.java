/*
 * Shows the users who liked a post as a paged RecyclerView list, or redisplays a list kept from an
 * earlier screen. On a fresh load it asks the Repository for one page at a time, keyed by the id
 * of the last user shown. The scroll listener asks for the next page when the bottom is reached.
 * mTaskComplete keeps two requests from running at once. After each page, fillView rebuilds the
 * adapter and restores the saved scroll position.
 */
package com.calvedex.baby_ru.view_model;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.calvedex.baby_ru.R;
import com.calvedex.baby_ru.adapters.UsersAdapter;
import com.calvedex.baby_ru.model.PostObject;
import com.calvedex.baby_ru.server.Repository;
import com.calvedex.baby_ru.server.interfaces.IUserObject;
import com.calvedex.baby_ru.util.CustomLinearLayoutManager;
import com.calvedex.baby_ru.util.MessageDisplay;

import java.util.ArrayList;
import java.util.List;

import org.alrirex.model.UserObject;

public class LikedUsersViewModel {

	private Context mContext;
	private RecyclerView mUsersRecyclerView;
	private RelativeLayout progressDialog;
	private final Repository mRepository;

	private ArrayList<UserObject> mUserList = new ArrayList<>();
	private final CustomLinearLayoutManager mLayoutManager;

	/**
	 * Paging gate: false before the first page arrives and while a request is running. fillView or
	 * an error sets it back to true.
	 */
	private boolean mTaskComplete = false;
	/**
	 * First visible position, saved on each scroll and applied again once the adapter is rebuilt.
	 */
	private int mScrollPosition = 0;
	/**
	 * Cursor sent to the server: 0 for the first page, then the id of the last user already
	 * listed.
	 */
	private long mLastId = 0;
	private PostObject mPostObject;


	public LikedUsersViewModel(Context context, RecyclerView userList, RelativeLayout progress, PostObject post, ArrayList<UserObject> mUserList, Repository repository) {
		mContext = context;
		mUsersRecyclerView = userList;
		progressDialog = progress;
		mPostObject = post;
		this.mUserList = mUserList;
		mRepository = repository;

		mLayoutManager = new CustomLinearLayoutManager(context);
		mUsersRecyclerView.setLayoutManager(mLayoutManager);


		/*
		Проверка на необходимость получения данных с сервера при поднятии из backStack
		 */
		if (mPostObject == null && mUserList != null) {
			// Restored path: reuses the passed list as is and attaches no scroll listener, so no
			// more pages load.
			reloadAdapter();
		} else {
			// Fresh path: the passed list is dropped and paging is enabled. The request reads the
			// post's id.
			this.mUserList = new ArrayList<>();
			userList.setOnScrollListener(scrollListener);
			getLikesPostFromServer();
		}
	}

	/*
	Создание адаптера для вывода лайкнувших пользователей
	 */
	public void fillView() {
		mTaskComplete = true;

		// A new adapter is built for every page, which resets scrolling, hence the scroll back to
		// the saved position.
		reloadAdapter();

		mLayoutManager.scrollToPosition(mScrollPosition);
	}

	private void reloadAdapter() {
		UsersAdapter usersAdapter = new UsersAdapter(mContext, mUserList, false);
		mUsersRecyclerView.setAdapter(usersAdapter);
	}

	/*
	Получение очередной порции данных с сервера
	 */
	private void getLikesPostFromServer() {
		showProgress();

		mRepository.getLikedPostUsers(mPostObject.getId(), mLastId, new IUserObject() {
			@Override
			public void result(List<UserObject> result) {
				hideProgress();

				// An empty page leaves mTaskComplete false, so no later scroll asks for another
				// page. This is how paging stops at the end of the list.
				if (result.size() > 0) {
					mUserList.addAll(result);

					fillView();
				}
			}

			@Override
			public void single_result(UserObject result) {

			}

			@Override
			public void error(String mErrMsg, int errCode) {
				hideProgress();
				// Reopening the gate lets a later scroll retry with the same cursor.
				mTaskComplete = true;
				MessageDisplay.dialog(mContext).error(mErrMsg);
			}

		});
	}

	/*
	Прогресс загрузки для отображения
	 */
	public void showProgress() {
		Animation bottomUp = AnimationUtils.loadAnimation(mContext, R.anim.slide_up_bottom);
		progressDialog.startAnimation(bottomUp);
		progressDialog.setVisibility(View.VISIBLE);
	}

	public void hideProgress() {
		Animation bottomDown = AnimationUtils.loadAnimation(mContext, R.anim.slide_down_bottom);
		progressDialog.startAnimation(bottomDown);
		progressDialog.setVisibility(View.GONE);
	}

	/*
	Добавление обработчика прокрутки, для получения списка для следующей страницы
	 */
	RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
		@Override
		public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
			super.onScrolled(recyclerView, dx, dy);

			int visibleItemCount = mLayoutManager.getChildCount();
			int totalItemCount = mLayoutManager.getItemCount();
			int pastVisibleItems = mLayoutManager.findFirstVisibleItemPosition();

			// Example: 5 children visible, the first visible at 15 and 20 items in total gives 20
			// >= 20, so the bottom is reached and a load is due.
			boolean loadMore = (visibleItemCount + pastVisibleItems) >= totalItemCount;

			mScrollPosition = pastVisibleItems;

			// totalItemCount > 0 keeps an empty list from triggering a load. mTaskComplete blocks
			// a second request while one is pending.
			if (loadMore && totalItemCount > 0 && mTaskComplete) {
				if (mUserList.size() > 0) {

					// Closed before the request so that repeated scroll events can't start
					// duplicate requests.
					mTaskComplete = false;
					/*
					Получение списка пользователей для новой страницы
					 */
					mLastId = mUserList.get(mUserList.size() - 1).getId();
					getLikesPostFromServer();
				}
			}

		}
	};


}
