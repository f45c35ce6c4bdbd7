/*
 * Shows the deviation items of a calendar article as a list without any network call. The HTML
 * divergence text of the article passed in is parsed with Jsoup, and each list item becomes one
 * entry. The host activity is told whether to show its no-data state. Pull-to-refresh clears the
 * list and reparses the same article.
 */
package com.calvedex.baby_ru.view_model;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.calvedex.baby_ru.AbstractActivityNoMenu;
import com.calvedex.baby_ru.R;
import com.calvedex.baby_ru.adapters.CalendarTextItemAdapter;
import com.calvedex.baby_ru.model.ArticleObject;
import com.calvedex.baby_ru.model.SovetObject;
import com.calvedex.baby_ru.util.CustomLinearLayoutManager;

import java.util.ArrayList;
import java.util.List;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.select.Elements;

public class CalendarDeviationsViewModel {

	private int mBlockId;
	private String mPeriodId;
	
	private RecyclerView mRecyclerView;
	private RelativeLayout progressDialog;
	
	private SwipeRefreshLayout mSwipeRefreshLayout;
	private CustomLinearLayoutManager mLayoutManager;
	
	private ArticleObject mainArticle;
	
	private List<SovetObject> mSovietList;
	private Context mContext;

	/**
	 * mainArticle must be non-null, because the constructor parses it immediately.
	 */
	public CalendarDeviationsViewModel(Context context, RelativeLayout progressDialog, 
									   SwipeRefreshLayout swipeRefreshLayout,
									   RecyclerView recyclerView,
									   String periodId, int blockId,
									   ArticleObject mainArticle) {
		super();
		this.mContext = context;
		this.mRecyclerView = recyclerView;
		this.mPeriodId = periodId;
		this.mBlockId = blockId;
		this.progressDialog = progressDialog;
		this.mainArticle = mainArticle;
		
		this.mSovietList = new ArrayList<>();
		
		mLayoutManager = new CustomLinearLayoutManager(mContext);
		mRecyclerView.setLayoutManager(mLayoutManager);
		mSwipeRefreshLayout = swipeRefreshLayout;
		mSwipeRefreshLayout.setOnRefreshListener(swipeListener);
		loadDeviations();
	}
	
	SwipeRefreshLayout.OnRefreshListener swipeListener = new SwipeRefreshLayout.OnRefreshListener() {
		@Override
		public void onRefresh() {
			mLayoutManager.scrollToPosition(0);
			mRecyclerView.removeAllViews();
			mSovietList.clear();
			loadDeviations();
		}
	};
	
	/**
	 * Example: "<ul><li>A</li><li>B</li></ul>" yields two entries with the texts A and B. Text
	 * with no list items yields an empty list and the no-data state.
	 */
	public void loadDeviations() {
		String article_main = mainArticle.getDivergence();
		
		if (article_main != null) {
			Document doc = Jsoup.parse(article_main);
			Elements list = doc.select("ul").select("li");
			mSovietList = new ArrayList<>(list.size());
			for (int i = 0; i < list.size(); i++) {
				SovetObject sovet = new SovetObject();
				sovet.setText(list.get(i).text());
				mSovietList.add(sovet);
			}
			fillListByValue();
		} else {
			// A null divergence leaves the list and adapter unchanged and only stops the refresh
			// spinner.
			mSwipeRefreshLayout.setRefreshing(false);
		}
	}
	
	
	private void fillListByValue() {
		// The context must be an AbstractActivityNoMenu, which owns the no-data view.
		if (mSovietList.size() <= 0) ((AbstractActivityNoMenu) mContext).showNoData();
		else ((AbstractActivityNoMenu) mContext).hideNoData();
		CalendarTextItemAdapter adapter = new CalendarTextItemAdapter(mContext, mSovietList, R.drawable.calendar_main_deviation);
		mRecyclerView.setAdapter(adapter);
		mSwipeRefreshLayout.setRefreshing(false);
	}
	
	public void showProgress() {
		Animation up = AnimationUtils.loadAnimation(mContext,
                R.anim.slide_up_bottom);
		progressDialog.startAnimation(up);
		progressDialog.setVisibility(View.VISIBLE);
	}
	
	/**
	 * Plays the slide-down animation whatever the panel's current visibility.
	 */
	public void hideProgress() {
		Animation down = AnimationUtils.loadAnimation(mContext,
                R.anim.slide_down_bottom);
		progressDialog.startAnimation(down);
		progressDialog.setVisibility(View.GONE);
	}
}
