/*
 * Loads the communities for one calendar period and block and shows them in a list with
 * pull-to-refresh. The constructor wires a layout manager and a refresh listener, then starts the
 * first load behind a slide-up progress panel. Each result replaces the list, rebuilds the adapter
 * and toggles a no-data image. A refresh scrolls to the top and reloads without the panel, relying
 * on the swipe indicator instead.
 */
package com.calvedex.baby_ru.view_model;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.calvedex.baby_ru.R;
import com.calvedex.baby_ru.adapters.CommunityAdapter;
import com.calvedex.baby_ru.model.ArticleObject;
import com.calvedex.baby_ru.model.CalendarAdditionalObject;
import com.calvedex.baby_ru.model.CalendarPhotoObject;
import com.calvedex.baby_ru.model.CommunityObject;
import com.calvedex.baby_ru.model.PostObject;
import com.calvedex.baby_ru.model.SovetObject;
import com.calvedex.baby_ru.server.Repository;
import com.calvedex.baby_ru.server.interfaces.ICalendarObject;
import com.calvedex.baby_ru.util.CustomLinearLayoutManager;
import com.calvedex.baby_ru.util.MessageDisplay;

import java.util.ArrayList;
import java.util.List;

import org.alrirex.model.UserObject;

public class CalendarCommunitiesViewModel {

	static boolean scroll_down;

	private ImageView mNotDataImg;
	private int mBlockId;
	private String mPeriodId;
	
	private Context mContext;
	
	private RecyclerView mRecyclerView;
	private List<CommunityObject> mCommunityList;
	private SwipeRefreshLayout mSwipeRefreshLayout;
	private CustomLinearLayoutManager mLayoutManager;
	private RelativeLayout progressDialog;

	private final Repository mRepository;

	public CalendarCommunitiesViewModel(Context context, RelativeLayout progressDialog,
                                        SwipeRefreshLayout swipeRefreshLayout,
                                        ImageView mNotDataImg, RecyclerView mRecyclerView,
                                        String periodId, int blockId, Repository mRepository) {
		super();
		this.mContext = context;
		this.mNotDataImg = mNotDataImg;
		this.mRecyclerView = mRecyclerView;
		this.progressDialog = progressDialog;
		this.mRepository = mRepository;
		
		this.mCommunityList = new ArrayList<>();
		this.mPeriodId = periodId;
		this.mBlockId = blockId;
		
		mLayoutManager = new CustomLinearLayoutManager(mContext);
		mRecyclerView.setLayoutManager(mLayoutManager);
		mSwipeRefreshLayout = swipeRefreshLayout;
		mSwipeRefreshLayout.setOnRefreshListener(swipeListener);
		loadCommunityList(true);
	}

	/**
	 * Field initializers run before the constructor body, so this listener already exists when the
	 * constructor registers it.
	 */
	SwipeRefreshLayout.OnRefreshListener swipeListener = new SwipeRefreshLayout.OnRefreshListener() {
		@Override
		public void onRefresh() {
			mLayoutManager.scrollToPosition(0);
			mRecyclerView.removeAllViews();
			loadCommunityList(false);
		}
	};
	
	public void loadCommunityList(boolean show_progress) {
		
		if (show_progress) showProgress();
		
		// The block id is sent as its decimal string, and only the community list from the
		// response is used; the other calendar data is ignored here.
		mRepository.calendarInfo(mPeriodId, String.valueOf(mBlockId), new ICalendarObject() {

            @Override
            public void result(ArticleObject articleObject, String periodTitle, List<SovetObject> sovetList,
							   List<PostObject> postList,
							   List<CommunityObject> communityList,
							   List<PostObject> allPostList,
							   List<UserObject> userObjectList,
							   List<CalendarPhotoObject> photos, List<CalendarAdditionalObject> additionalObjects) {

                hideProgress();
				// Copied into a new list so that the adapter holds this view model's own list
				// rather than the one passed to the callback.
				mCommunityList = new ArrayList<>(communityList);
				
				fillListByValue();
				checkVisibleNoDataImg();
			}

			@Override
			public void error(String error) {
				hideProgress();
				mSwipeRefreshLayout.setRefreshing(false);
				// On failure, the previous list and adapter stay in place; only the spinners stop
				// and an error dialog is shown.
				MessageDisplay.dialog(mContext).error(error);
				
			}
		});
	}
	
	private void checkVisibleNoDataImg() {
		if (mCommunityList.isEmpty()) mNotDataImg.setVisibility(ImageView.VISIBLE);
		else mNotDataImg.setVisibility(ImageView.GONE);
		
	}
	
	private void fillListByValue() {
		List<CommunityObject> emptyUserList = new ArrayList<CommunityObject>();
		
		// A new adapter is built on every load, with an empty user list and the flag set to true,
		// and it replaces any earlier adapter.
		CommunityAdapter adapter = new CommunityAdapter(mContext, mCommunityList, emptyUserList, true);
		mRecyclerView.setAdapter(adapter);
		
		mSwipeRefreshLayout.setRefreshing(false);
	}
	
	
	
	
	
	public void showProgress() {
		Animation up = AnimationUtils.loadAnimation(mContext,
                R.anim.slide_up_bottom);
		progressDialog.startAnimation(up);
		progressDialog.setVisibility(View.VISIBLE);
	}
	
	public void hideProgress() {
		// Animates only when the panel is showing, so a refresh, which never showed it, does not
		// play the slide-down.
		if (progressDialog.getVisibility() == View.VISIBLE) {
			Animation down = AnimationUtils.loadAnimation(mContext,
                    R.anim.slide_down_bottom);
			progressDialog.startAnimation(down);
			progressDialog.setVisibility(View.GONE);
		}
	}
	
}
