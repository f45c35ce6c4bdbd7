/*
 * Calendar page fragment that hosts a CalendarViewModel and relays its lifecycle to it. Callers
 * build arguments with one of the two getBundle overloads and pass them to newInstance.
 * onCreateView inflates the layout and creates the view model with the activity, this fragment as
 * listener, an app-indexing Google API client and the root view. It then starts the view model
 * with a user status model built from those arguments. Start, stop, resume, pause and activity
 * results are forwarded to the view model, which calls back through setTitle, and the filter icon
 * triggers its filter action.
 */
package com.calvedex.baby_ru.view.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.gms.appindexing.AppIndex;
import com.google.android.gms.common.api.GoogleApiClient;
import com.calvedex.baby_ru.R;
import com.calvedex.baby_ru.navigation_drawer.NavigationItem;
import com.calvedex.baby_ru.view.ActivityBase;
import com.calvedex.baby_ru.view.utils.UserStatusModelHelper;
import com.calvedex.baby_ru.view_model.CalendarViewModel;
import com.calvedex.baby_ru.view_model.callback.CalendarViewListener;

/** страница календаря */
public class FragmentPageCalendar
		extends FragmentPageBase
		implements CalendarViewListener,
		View.OnClickListener
{
	public static final String EXTRA_STATUS = "status";
	public static final String EXTRA_WEEK = "week";
	public static final String EXTRA_AREA = "area";
	public static final String EXTRA_BLOCK = "block";
	public static final String URL_EXTRA = "URL_EXTRA";

	private CalendarViewModel mCalendarViewModel;

	private TextView tvTitle;

	//[start параметры и их исходные данные]/////////////////////////////////////////////////////////

	public static Bundle getBundle(Integer status, Integer week, String area, String block)
	{
		// Only non-null values are stored, so readers can tell a missing field from a stored value
		// by whether its key is present. For example, getBundle(2, null, "x", null) produces only
		// the status and area keys.
		Bundle args = new Bundle();
		if (status != null)
			args.putInt(EXTRA_STATUS, status);
		if (week != null)
			args.putInt(EXTRA_WEEK, week);
		if (area != null)
			args.putString(EXTRA_AREA, area);
		if (block != null)
			args.putString(EXTRA_BLOCK, block);

		return args;
	}

	public static Bundle getBundle(String url)
	{
		Bundle args = new Bundle();
		// This overload carries only URL_EXTRA and none of the status, week, area or block keys.
		args.putString(URL_EXTRA, url);

		return args;
	}

	//[start Constructor 'n' stuff]//////////////////////////////////////////////////////////////////

	public static FragmentPageCalendar newInstance(Bundle args)
	{
		FragmentPageCalendar fragment = new FragmentPageCalendar();
		// With null args no arguments are set, so getArguments later returns null and is passed to
		// UserStatusModelHelper unchanged.
		if (args != null)
			fragment.setArguments(args);

		return fragment;
	}

	//[start Обработка событий жизненного цикла]/////////////////////////////////////////////////////

	@Override public void onCreate (Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
	}

	@Override public View onCreateView(
			LayoutInflater inflater,
			ViewGroup container,
			Bundle savedInstanceState)
	{
		View view = inflater.inflate(R.layout.fragment_page_calendar, container, false);

		view.findViewById(R.id.ivFilter).setOnClickListener(this);
		tvTitle = (TextView) view.findViewById(R.id.tvTitle);

		// The client is built but not connected here. What is done with it is left to the view
		// model it is handed to.
		GoogleApiClient googleApiClient = new GoogleApiClient.Builder(getContext())
				.addApi(AppIndex.API).build();

		// The cast requires the host activity to be an ActivityBase; any other host throws
		// ClassCastException at this point.
		mCalendarViewModel = new CalendarViewModel(
				(ActivityBase) getActivity(),
				this,
				googleApiClient,
				view);
		mCalendarViewModel.onCreate(UserStatusModelHelper.getModel(getContext(), getArguments()));

		return view;
	}

	@Override public void onStart() {
		super.onStart();
		mCalendarViewModel.onStart();
	}

	@Override public void onStop() {
		super.onStop();
		mCalendarViewModel.onStop(); }

	@Override public void onResume()
	{
		super.onResume();
		// The null check covers resume calls that arrive while onCreateView has not yet assigned
		// the view model.
		if (mCalendarViewModel != null)
			mCalendarViewModel.onResume();
	}

	@Override
	public void onPause() {
		// The view model pauses before the fragment's own onPause, which mirrors onResume, where
		// it resumes after super.
		if (mCalendarViewModel != null)
			mCalendarViewModel.onPause();
		super.onPause();
	}

	@Override public void onActivityResult (int requestCode, int resultCode, Intent data) {

		super.onActivityResult(requestCode, resultCode, data);
		mCalendarViewModel.onActivityResult(requestCode, resultCode, data);
	}

	//[start интерфейсные методы вложенных моделей]//////////////////////////////////////////////////

	////////////////////////////////////////////////////////////////////////////////////////////////
	// Name: setTitle
	////////////////////////////////////////////////////////////////////////////////////////////////
	@Override public void setTitle (String title)
	{
		// The view model calls this back. tvTitle is only assigned in onCreateView, so this needs
		// the view to exist.
		tvTitle.setText(title);
	}

	@Override public void onClick(View v) {

		if (v.getId() == R.id.ivFilter)
			mCalendarViewModel.actionFilter();
	}

	@Override
	public int getMenuItem() {
		return NavigationItem.CALENDAR_ITEM_TYPE;
	}
}
