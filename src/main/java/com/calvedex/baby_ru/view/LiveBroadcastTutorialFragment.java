/*
 * Shows one of four pages of the live-broadcast tutorial as an overlay on the host activity,
 * chosen by the page index passed to newInstance. In onViewCreated it finds the like and comment
 * counters of a sample post in the host activity, then places its own like and comment images over
 * them by converting their screen coordinates into margins. fillView then sets the title,
 * description and visible widgets for the page, and selectDot marks the matching indicator dot.
 * Tapping close or the begin button saves the tutorial-shown flag and finishes the host activity.
 */
package com.calvedex.baby_ru.view;

import android.annotation.SuppressLint;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.calvedex.baby_ru.R;
import com.calvedex.baby_ru.app.Preference;
import com.calvedex.baby_ru.util.Utils;

public class LiveBroadcastTutorialFragment extends Fragment implements View.OnClickListener {

    private static final String TAG = "LiveBroadcastTutorialF";
    private ImageView mCloseImg;
    private ImageView mFilterImg;
    private ImageView mPointImg1;
    private ImageView mPointImg2;
    private ImageView mPointImg3;
    private ImageView mPointImg4;
    private ImageView mLiveBroadcastImg;
    private LinearLayout mSlidersLay;
    private TextView mTitleText;
    private TextView mDescriptionText;
    private Button mBeginBtn;
    private View mImageLike;
    private View mImageLikeArrow;

    private View mImageComment;
    private View mImageCommentArrow;

    private int position;
    private RelativeLayout mContentContainer;

    /**
     * The page index is stored in the arguments bundle under "position" so that onCreate can read
     * it back. Expected values are 0 to 3; any other value leaves the texts empty and no dot
     * selected.
     */
    public static LiveBroadcastTutorialFragment newInstance(int position) {
        LiveBroadcastTutorialFragment fragment = new LiveBroadcastTutorialFragment();
        Bundle args = new Bundle();
        args.putInt("position", position);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This assumes the fragment was built through newInstance; without arguments
        // getArguments() is null and this line throws.
        position = getArguments().getInt("position");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_livebroadcast_tutorial, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mCloseImg = (ImageView) view.findViewById(R.id.img_close);
        mFilterImg = (ImageView) view.findViewById(R.id.img_filter);
        mPointImg1 = (ImageView) view.findViewById(R.id.img_point_1);
        mPointImg2 = (ImageView) view.findViewById(R.id.img_point_2);
        mPointImg3 = (ImageView) view.findViewById(R.id.img_point_3);
        mPointImg4 = (ImageView) view.findViewById(R.id.img_point_4);
        mLiveBroadcastImg = (ImageView) view.findViewById(R.id.img_tutorial_livebroadcast);
        mSlidersLay = (LinearLayout) view.findViewById(R.id.lay_sliders);
        mTitleText = (TextView) view.findViewById(R.id.text_title);
        mDescriptionText = (TextView) view.findViewById(R.id.text_description);
        mBeginBtn = (Button) view.findViewById(R.id.btn_begin);
        mContentContainer = (RelativeLayout) view.findViewById(R.id.lay_content);
        TextView imageCommentsStandard;
        TextView imageLikeStandard;
        // The overlay aims at views in the host activity, so those views must already be laid out.
        // On a tablet the sample post is tutorialPostItem1, on a phone it is tutorialPostItem0.
        if (Utils.isTablet(getActivity())) {
            imageCommentsStandard = (TextView) getActivity().findViewById(R.id.tutorialPostItem1).findViewById(R.id.text_comments);
            imageLikeStandard = (TextView) getActivity().findViewById(R.id.tutorialPostItem1).findViewById(R.id.text_likes);
        } else {
            imageCommentsStandard = (TextView) getActivity().findViewById(R.id.tutorialPostItem0).findViewById(R.id.text_comments);
            imageLikeStandard = (TextView) getActivity().findViewById(R.id.tutorialPostItem0).findViewById(R.id.text_likes);
        }

        mImageLike = view.findViewById(R.id.img_like);
        mImageLikeArrow = view.findViewById(R.id.img_arrow_like);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        int[] coordinates = new int[2];
        imageLikeStandard.getLocationOnScreen(coordinates);
        Log.d(TAG, "onViewCreated: imageLikeStandard coordinates = " + coordinates[0] + " x " + coordinates[1]);

        // The image's drawable must be a BitmapDrawable or the cast throws. Half its bitmap height
        // is the radius used to centre it.
        int radiusOfBottomLike = ((BitmapDrawable) (((ImageView) mImageLike).getDrawable())).getBitmap().getHeight() / 2;
        // The counter's icon is treated as a 35dp square, so half of it in pixels is its radius.
        // At density 3, 105px / 2 = 52 by integer division.
        int radiusOfTopLike = Utils.dpToPx(35, getActivity()) / 2;
        // Screen coordinates include the status bar, so its height is subtracted when the visible
        // frame starts below it. Example: y=500, bitmap radius 40, icon radius 52, bar 72 gives
        // 500 - 40 + 52 - 72 = 440, which lines up the two centres vertically.
        if (isStatusBarAtTop()) {
            params.topMargin = coordinates[1] - radiusOfBottomLike + radiusOfTopLike - getStatusBarHeight();
        } else {
            params.topMargin = coordinates[1] - radiusOfBottomLike + radiusOfTopLike;
        }

        // Lines up the centres horizontally: x=200 with radii 52 and 40 gives 200 + 52 - 40 = 212.
        params.leftMargin = coordinates[0] + Utils.dpToPx(35, getActivity()) / 2 - radiusOfBottomLike;

        mImageLike.setLayoutParams(params);


        Log.d(TAG, "onViewCreated: height of soft buttons bar = " + getSoftbuttonsbarHeight());
        Log.d(TAG, "onViewCreated: height of statusBar = " + getStatusBarHeight());
        Log.d(TAG, "onViewCreated: isStatusBarAtTop = " + isStatusBarAtTop());

        mImageComment = view.findViewById(R.id.img_comment);
        mImageCommentArrow = view.findViewById(R.id.img_arrow_comment);

        // Index 0 of getCompoundDrawables is the left drawable. getCurrent() resolves a state-list
        // drawable to the one now shown, and that must be a BitmapDrawable for the cast to work.
        int commentDrawableBottomRadius = ((BitmapDrawable) imageCommentsStandard.getCompoundDrawables()[0].getCurrent()).getBitmap().getWidth() / 2;
        int commentDrawableTopRadius  = ((BitmapDrawable) (((ImageView) mImageComment).getDrawable())).getBitmap().getWidth() / 2;
        RelativeLayout.LayoutParams params1 = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        int[] commentCoordinates = new int[2];
        imageCommentsStandard.getLocationOnScreen(commentCoordinates);
        if (isStatusBarAtTop()) {
            params1.topMargin = commentCoordinates[1] - getStatusBarHeight() + commentDrawableBottomRadius - commentDrawableTopRadius;
        } else {
            params1.topMargin = commentCoordinates[1] + commentDrawableBottomRadius - commentDrawableTopRadius;
        }

        // Lines up the centre of the left drawable with the centre of the overlay bitmap. Example:
        // x=300, radii 24 and 40 give 300 + 24 - 40 = 284. The top margin uses the same offset,
        // minus the status bar when needed.
        params1.leftMargin = commentCoordinates[0] + commentDrawableBottomRadius - commentDrawableTopRadius;
        mImageComment.setLayoutParams(params1);

        Log.d(TAG, "onViewCreated: imageCommentsStandard coordinates = " + commentCoordinates[0] + " x " + commentCoordinates[1]);

        // bottom padding of the content depends on the display width
        int width = Utils.getWidthDisplay(getActivity());
        // Widths up to 480 get 60dp, widths up to 1080 get 30dp, and wider screens keep 0.
        int paddingDp = 0;
        if (width <= 480) {
            paddingDp = 60;
        } else if (width <= 540) {
            paddingDp = 30;
        } else if (width <= 720) {
            paddingDp = 30;
        } else if (width <= 1080) {
            paddingDp = 30;
        }

        mContentContainer.setPadding(0, 0, 0, Utils.dpToPx(paddingDp, getActivity()));

        mCloseImg.setOnClickListener(this);
        mBeginBtn.setOnClickListener(this);
        fillView();
    }

    /**
     * The visible display frame has a non-zero top when a status bar takes up the top of the
     * window. The margin code above depends on this to decide whether to subtract the bar height.
     */
    public boolean isStatusBarAtTop() {
        Rect rect = new Rect();
        getActivity().getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
        return rect.top != 0;
    }



    /**
     * Gives the pixel gap between the real display height and the usable height, for example 1920
     * - 1794 = 126. It is 0 below API 17 or when there is no gap, and its only use is logging.
     */
    @SuppressLint("NewApi")
    private int getSoftbuttonsbarHeight() {
        int usableHeight;
        int softButtonsHeight = 0;
         if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.JELLY_BEAN_MR1) {
             DisplayMetrics metrics = new DisplayMetrics();
             getActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);
             usableHeight = metrics.heightPixels;
             getActivity().getWindowManager().getDefaultDisplay().getRealMetrics(metrics);
             int realHeight = metrics.heightPixels;
             if (realHeight > usableHeight) {
                 softButtonsHeight = realHeight - usableHeight;
             }
         }
        return softButtonsHeight;
    }

    /**
     * Reads the platform's status_bar_height dimension by name. It returns 0 when that resource is
     * missing, because getIdentifier then gives 0.
     */
    public int getStatusBarHeight() {
        int result = 0;
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }

    /**
     * Resets the shared widgets to their defaults first, then lets each page case override them.
     * Page 0 shows a centred title and the broadcast image with no description. Pages 1 to 3 take
     * their title and description from the same index in the two string arrays.
     */
    private void fillView() {
        String title = "";
        String description = "";
        mLiveBroadcastImg.setVisibility(View.GONE);
        mDescriptionText.setVisibility(View.VISIBLE);

        mImageLike.setVisibility(View.INVISIBLE);
        mImageLikeArrow.setVisibility(View.INVISIBLE);
        mImageComment.setVisibility(View.INVISIBLE);
        mImageCommentArrow.setVisibility(View.INVISIBLE);

        mTitleText.setGravity(Gravity.LEFT);
        switch (position) {
            case 0:
                title = getResources().getStringArray(R.array.live_broadcast_tutorial_titles)[position];
                mTitleText.setGravity(Gravity.CENTER_HORIZONTAL);
                mDescriptionText.setVisibility(View.GONE);
                mLiveBroadcastImg.setVisibility(View.VISIBLE);
                break;
            case 1:
                title = getResources().getStringArray(R.array.live_broadcast_tutorial_titles)[position];
                description = getResources().getStringArray(R.array.live_broadcast_tutorial_descriptions)[position];
                mFilterImg.setVisibility(View.VISIBLE);
                break;
            case 2:
                title = getResources().getStringArray(R.array.live_broadcast_tutorial_titles)[position];
                description = getResources().getStringArray(R.array.live_broadcast_tutorial_descriptions)[position];
                mImageLike.setVisibility(View.VISIBLE);
                mImageLikeArrow.setVisibility(View.VISIBLE);
                break;
            case 3:
                title = getResources().getStringArray(R.array.live_broadcast_tutorial_titles)[position];
                description = getResources().getStringArray(R.array.live_broadcast_tutorial_descriptions)[position];
                // On the last page the sliders are made INVISIBLE rather than GONE, so they keep
                // their space while the begin button replaces the close image.
                mSlidersLay.setVisibility(View.INVISIBLE);
                mBeginBtn.setVisibility(View.VISIBLE);
                mCloseImg.setVisibility(View.GONE);

                mImageComment.setVisibility(View.VISIBLE);
                mImageCommentArrow.setVisibility(View.VISIBLE);
                break;
        }

        mTitleText.setText(title);
        mDescriptionText.setText(description);
        selectDot(position);
    }

    /**
     * Clears all four dots, then fills only the one for idx. An index outside 0 to 3 leaves every
     * dot empty.
     */
    public void selectDot(int idx) {
        mPointImg1.setBackgroundResource(R.drawable.round_empty);
        mPointImg2.setBackgroundResource(R.drawable.round_empty);
        mPointImg3.setBackgroundResource(R.drawable.round_empty);
        mPointImg4.setBackgroundResource(R.drawable.round_empty);
        switch (idx) {
            case 0:
                mPointImg1.setBackgroundResource(R.drawable.round_full);
                break;
            case 1:
                mPointImg2.setBackgroundResource(R.drawable.round_full);
                break;
            case 2:
                mPointImg3.setBackgroundResource(R.drawable.round_full);
                break;
            case 3:
                mPointImg4.setBackgroundResource(R.drawable.round_full);
                break;
        }
    }

    @Override
    public void onClick(View v) {

        // The close image and the begin button share this handler. Both record that the tutorial
        // was shown and end the whole host activity, not just this page.
        Preference.saveFlagTutorialLiveBroadcastShow(true, getActivity());
        getActivity().finish();

    }
}
