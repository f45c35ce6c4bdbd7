/*
 * Shows one page of the calendar tutorial, selected by a position passed in through newInstance.
 * onViewCreated binds every view and then calls fillView. fillView resets the illustrations to a
 * common baseline, sets the title and description from string arrays, reveals the extras for that
 * position and marks the page's dot through selectDot. Tapping either the close icon or the begin
 * button saves the tutorial flag through Preference and finishes the host activity.
 */
package com.calvedex.baby_ru.view;

import android.os.Bundle;
import androidx.fragment.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calvedex.baby_ru.R;
import com.calvedex.baby_ru.app.Preference;

public class CalendarTutorialFragment extends Fragment implements View.OnClickListener {

    /**
     * Page index from 0 to 4, read from the arguments in onCreate.
     */
    private int position;
    private Button mBeginBtn;
    private ImageView mUsersBackgroundImg;
    private ImageView mAdvicesBackgroundImg;
    private ImageView mUsersImg;
    private ImageView mAdvicesImg;
    private ImageView mArrowLeftImg;
    private ImageView mArrowRightImg;
    private ImageView mCloseImg;
    private ImageView mFilterImg;
    private ImageView mPointImg1;
    private ImageView mPointImg2;
    private ImageView mPointImg3;
    private ImageView mPointImg4;
    private LinearLayout mSlidersLay;
    private TextView mTitleText;
    private TextView mDescriptionText;


    /**
     * This is the only place the position argument is set. A fragment built any other way has null
     * arguments, and onCreate throws a NullPointerException.
     */
    public static CalendarTutorialFragment newInstance(int position) {
        CalendarTutorialFragment pageFragment = new CalendarTutorialFragment();
        Bundle arguments = new Bundle();
        arguments.putInt("position", position);
        pageFragment.setArguments(arguments);
        return pageFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        position = getArguments().getInt("position");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_calendar_tutorial, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        mUsersBackgroundImg = (ImageView) view.findViewById(R.id.img_users_background);
        mAdvicesBackgroundImg = (ImageView) view.findViewById(R.id.img_advice_background);
        mUsersImg = (ImageView) view.findViewById(R.id.img_users);
        mAdvicesImg = (ImageView) view.findViewById(R.id.img_advices);
        mArrowLeftImg = (ImageView) view.findViewById(R.id.img_arrow_left);
        mArrowRightImg = (ImageView) view.findViewById(R.id.img_arrow_right);
        mCloseImg = (ImageView) view.findViewById(R.id.img_close);
        mFilterImg = (ImageView) view.findViewById(R.id.img_filter);
        mPointImg1 = (ImageView) view.findViewById(R.id.img_point_1);
        mPointImg2 = (ImageView) view.findViewById(R.id.img_point_2);
        mPointImg3 = (ImageView) view.findViewById(R.id.img_point_3);
        mPointImg4 = (ImageView) view.findViewById(R.id.img_point_4);
        mSlidersLay = (LinearLayout) view.findViewById(R.id.lay_sliders);
        mTitleText = (TextView) view.findViewById(R.id.text_title);
        mDescriptionText = (TextView) view.findViewById(R.id.text_description);
        mBeginBtn = (Button) view.findViewById(R.id.btn_ok);

        mCloseImg.setOnClickListener(this);
        mBeginBtn.setOnClickListener(this);
        // Must run after all views above are bound, because resetViews and fillView change their
        // visibility and content.
        fillView();
    }

    private void fillView() {

        String title = "";
        String description = "";

        // Resetting first gives every page the same starting state, so each case only needs to
        // turn on its own extras.
        resetViews();

        // A position outside 0 to 4 leaves the title and description empty and shows no
        // illustration.
        switch (position) {
            case 0:
                title = getResources().getStringArray(R.array.calendar_tutorial_titles)[0];
                description = getResources().getStringArray(R.array.calendar_tutorial_descriptions)[0];
                break;
            case 1:
                title = getResources().getStringArray(R.array.calendar_tutorial_titles)[1];
                description = getResources().getStringArray(R.array.calendar_tutorial_descriptions)[1];
                mAdvicesBackgroundImg.setVisibility(View.VISIBLE);
                mAdvicesImg.setVisibility(View.VISIBLE);
                break;
            case 2:
                title = getResources().getStringArray(R.array.calendar_tutorial_titles)[2];
                description = getResources().getStringArray(R.array.calendar_tutorial_descriptions)[2];
                mUsersBackgroundImg.setVisibility(View.VISIBLE);
                mUsersImg.setVisibility(View.VISIBLE);
                break;
            case 3:
                title = getResources().getStringArray(R.array.calendar_tutorial_titles)[3];
                description = getResources().getStringArray(R.array.calendar_tutorial_descriptions)[3];
                mArrowLeftImg.setVisibility(View.VISIBLE);
                mArrowRightImg.setVisibility(View.VISIBLE);
                break;
            case 4:
                // The last page reuses title index 3 with description index 4 and hides the dot
                // row. It is the only page on which the begin button becomes visible.
                title = getResources().getStringArray(R.array.calendar_tutorial_titles)[3];
                description = getResources().getStringArray(R.array.calendar_tutorial_descriptions)[4];
                mFilterImg.setVisibility(View.VISIBLE);
                mSlidersLay.setVisibility(View.INVISIBLE);
                mBeginBtn.setVisibility(View.VISIBLE);
                break;
        }
        mTitleText.setText(title);
        mDescriptionText.setText(description);

        // There are only four dots, so position 4 falls to the default case and leaves every dot
        // empty, though the row is hidden on that page.
        selectDot(position);
    }

    private void resetViews() {
        mCloseImg.setVisibility(View.VISIBLE);
        mSlidersLay.setVisibility(View.VISIBLE);
        mFilterImg.setVisibility(View.INVISIBLE);
        mAdvicesBackgroundImg.setVisibility(View.INVISIBLE);
        mUsersBackgroundImg.setVisibility(View.INVISIBLE);
        mAdvicesImg.setVisibility(View.INVISIBLE);
        mUsersImg.setVisibility(View.INVISIBLE);
        mBeginBtn.setVisibility(View.INVISIBLE);
        mArrowRightImg.setVisibility(View.INVISIBLE);
        mArrowLeftImg.setVisibility(View.INVISIBLE);
    }

    /**
     * Clears all four dots first, so exactly one is filled for an index from 0 to 3 and none for
     * any other index.
     */
    public void selectDot(int idxThisDot) {
        int mSelectedDotId = R.drawable.round_full;
        int mUnselectedDotId = R.drawable.round_empty;

        mPointImg1.setBackgroundResource(mUnselectedDotId);
        mPointImg2.setBackgroundResource(mUnselectedDotId);
        mPointImg3.setBackgroundResource(mUnselectedDotId);
        mPointImg4.setBackgroundResource(mUnselectedDotId);
        switch (idxThisDot) {
            case 0:
                mPointImg1.setBackgroundResource(mSelectedDotId);
                break;
            case 1:
                mPointImg2.setBackgroundResource(mSelectedDotId);
                break;
            case 2:
                mPointImg3.setBackgroundResource(mSelectedDotId);
                break;

            case 3:
                mPointImg4.setBackgroundResource(mSelectedDotId);
                break;
            default:
                break;
        }
    }

    @Override
    public void onClick(View v) {
        // Both the close icon and the begin button land here and are not told apart, so either
        // click stores the flag before finishing the activity.
        Preference.saveFlagTutorialCalendarShow(true);
        getActivity().finish();
    }
}
