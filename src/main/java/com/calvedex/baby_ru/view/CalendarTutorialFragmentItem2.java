/*
 * Renders a tutorial page as a mock of the calendar screen, filled with sample photos and avatars
 * from the app's assets, for pager positions 1 and 2. onViewCreated binds the views and fills the
 * title, description and dots for the page. It also sets up three horizontal lists, blocks touches
 * with a cover view and shows the highlight overlay for the page. onResume then scrolls the mock
 * to the tips section or the users section, posting the scroll to run in a later message. Two
 * adapters and their view holders load asset URLs into square photo tiles and rounded avatars.
 */
package com.calvedex.baby_ru.view;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.calvedex.baby_ru.R;
import com.calvedex.baby_ru.app.Preference;
import com.calvedex.baby_ru.custom_views.SquaredImageView;
import com.calvedex.baby_ru.util.Utils;

public class CalendarTutorialFragmentItem2 extends Fragment implements View.OnClickListener {

    /**
     * Pager positions this page handles. They also index the title and description arrays, so
     * PAGE2 shows entry 1 and PAGE3 shows entry 2.
     */
    private static final int PAGE2 = 1;
    private static final int PAGE3 = 2;
    private static final String POSITION_EXTRA = "POSITION_EXTRA";
    private ScrollView mScrollView;

    private View mTipsLayout;
    private View mTipsLayoutLight;
    private View mUsersLayout;
    private RecyclerView mPhotosRecycleView;
    private RecyclerView mUsersRecyclerView;
    private RecyclerView mLightUsersRecycleView;
    private TextView mTitle;
    private TextView mDescription;
    private RelativeLayout mRootLayout;

    private View mCloseImage;
    private View mDot1View;
    private View mDot2View;
    private View mDot3View;
    private View mDot4View;
    private View mDot5View;
    private View mLightTipsLayout;
    private View mLightTipsView;
    private View mLightUsersLayout;
    /**
     * Any value other than PAGE2 or PAGE3 leaves the text unset, every dot empty, both overlays
     * hidden and no scroll applied.
     */
    private int mPage;

    /**
     * onCreate reads the position back from POSITION_EXTRA, so the fragment must be created
     * through this method.
     */
    public static CalendarTutorialFragmentItem2 newInstance(int position) {
        Bundle bundle = new Bundle();
        bundle.putInt(POSITION_EXTRA, position);
        CalendarTutorialFragmentItem2 fragment = new CalendarTutorialFragmentItem2();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mPage = getArguments().getInt(POSITION_EXTRA);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mLightTipsView = inflater.inflate(R.layout.view_tutorial_page2_element, null, false);
        return inflater.inflate(R.layout.fragment_calendar_tutorial_page2, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        findViews(view);
        fillTutorialDescription();

        initRecyclerViews(mPhotosRecycleView, mUsersRecyclerView);

        // The cover consumes every touch, so the user cannot scroll or tap the mock screen, and
        // scrolling happens only in code.
        View coverView = view.findViewById(R.id.coverView);
        coverView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });
        mCloseImage.setOnClickListener(this);
        // Runs after findViews, which binds both overlay layouts this method uses.
        addLightViewsToLayout();
    }

    private void addLightViewsToLayout() {

        // Hides both overlays before showing the one for the page, so at most one is ever visible.
        resetLightViews();
        if (mPage == PAGE2) {
            mLightTipsLayout.setVisibility(View.VISIBLE);
        } else if (mPage == PAGE3) {
            mLightUsersLayout.setVisibility(View.VISIBLE);
        }
    }

    private void resetLightViews() {
        mLightTipsLayout.setVisibility(View.GONE);
        mLightUsersLayout.setVisibility(View.GONE);
    }

    private void findViews(View view) {
        mLightTipsLayout = view.findViewById(R.id.layout_lightTips);
        mLightUsersLayout = view.findViewById(R.id.layout_lightUsers);
        // Looked up inside the overlay layout so that it binds the list there, although
        // mUsersRecyclerView uses the same id and is searched from the root.
        mLightUsersRecycleView = (RecyclerView) mLightUsersLayout.findViewById(R.id.horizontalListView_users);
        mRootLayout = (RelativeLayout) view.findViewById(R.id.layout_root);
        mCloseImage = view.findViewById(R.id.img_close);
        mScrollView = (ScrollView) view.findViewById(R.id.scrollView_root);
        mUsersLayout = view.findViewById(R.id.lay_users);
        mTipsLayout = view.findViewById(R.id.lay_soviet);
        mTipsLayoutLight = view.findViewById(R.id.lay_sovietLight);

        mPhotosRecycleView = (RecyclerView) view.findViewById(R.id.horizontalListView_photo);
        mUsersRecyclerView = (RecyclerView) view.findViewById(R.id.horizontalListView_users);
        mTitle = (TextView) view.findViewById(R.id.text_title);

        View description = view.findViewById(R.id.layout_tutorialText);
        // Scoped to the tutorial text block, so the description view bound is the one inside it.
        mDescription = (TextView) description.findViewById(R.id.text_description);

        mDot1View = view.findViewById(R.id.img_point_1);
        mDot2View = view.findViewById(R.id.img_point_2);
        mDot3View = view.findViewById(R.id.img_point_3);
        mDot4View = view.findViewById(R.id.img_point_4);
        mDot5View = view.findViewById(R.id.img_point_5);
    }

    private void fillTutorialDescription() {
        // Clears the first four dots and then fills the one for the page: dot 2 for PAGE2, dot 3
        // for PAGE3.
        resetAllDotsBackground();
        switch (mPage) {
            case PAGE2:
                mTitle.setText(getResources().getStringArray(R.array.calendar_tutorial_titles)[1]);
                mDescription.setText(getResources().getStringArray(R.array.calendar_tutorial_descriptions)[1]);
                mDot2View.setBackgroundResource(R.drawable.round_full);
                break;
            case PAGE3:
                mTitle.setText(getResources().getStringArray(R.array.calendar_tutorial_titles)[2]);
                mDescription.setText(getResources().getStringArray(R.array.calendar_tutorial_descriptions)[2]);
                mDot3View.setBackgroundResource(R.drawable.round_full);
                break;
        }
    }

    private void resetAllDotsBackground() {
        mDot1View.setBackgroundResource(R.drawable.round_empty);
        mDot2View.setBackgroundResource(R.drawable.round_empty);
        mDot3View.setBackgroundResource(R.drawable.round_empty);
        mDot4View.setBackgroundResource(R.drawable.round_empty);
    }

    private void initRecyclerViews(RecyclerView photosRecycleView, RecyclerView usersRecyclerView) {
        // All three lists scroll horizontally in normal, non-reversed order.
        photosRecycleView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        usersRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        mLightUsersRecycleView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));

        // Six avatar URLs and seven photo URLs that point into the app's assets folder.
        String[] avatarsAssets =        {
                "file:///android_asset/calendar_tutorial_user_avatar/user1.png",
                "file:///android_asset/calendar_tutorial_user_avatar/user2.png",
                "file:///android_asset/calendar_tutorial_user_avatar/user3.png",
                "file:///android_asset/calendar_tutorial_user_avatar/user4.png",
                "file:///android_asset/calendar_tutorial_user_avatar/user5.png",
                "file:///android_asset/calendar_tutorial_user_avatar/user6.png"};
        String[] photoAssets =
                {"file:///android_asset/calendar_tutorial_user_photos/1.jpeg",
                        "file:///android_asset/calendar_tutorial_user_photos/2.jpeg",
                        "file:///android_asset/calendar_tutorial_user_photos/3.jpeg",
                        "file:///android_asset/calendar_tutorial_user_photos/4.jpeg",
                        "file:///android_asset/calendar_tutorial_user_photos/5.jpeg",
                        "file:///android_asset/calendar_tutorial_user_photos/6.jpeg",
                        "file:///android_asset/calendar_tutorial_user_photos/7.jpeg"};

        // One avatar adapter instance is set on both user lists, the main one and the overlay's
        // copy, so both show the same six avatars.
        UsersAvatarAdapter usersAvatarAdapter = new UsersAvatarAdapter(getActivity(),avatarsAssets);
        PhotoAdapter photoAdapter = new PhotoAdapter(getActivity(),photoAssets);
        mLightUsersRecycleView.setAdapter(usersAvatarAdapter);
        photosRecycleView.setAdapter(photoAdapter);
        usersRecyclerView.setAdapter(usersAvatarAdapter);
    }


    @Override
    public void onResume() {
        super.onResume();
        // The scroll target matches the overlay shown for the page: tips for PAGE2, users for
        // PAGE3.
        if (mPage == PAGE2) {
            focusOnView(mTipsLayout);
        } else if (mPage == PAGE3) {
            focusOnView(mUsersLayout);
        }
    }


    private void focusOnView(final View view) {
        // Posting runs the scroll in a later message on this thread's looper instead of inside
        // onResume, where getBottom would still be 0 if the view had not yet been laid out.
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                // Scrolls vertically to the target's bottom coordinate, which getBottom measures
                // from the top of its parent.
                mScrollView.scrollTo(0, view.getBottom());
            }
        });
    }

    @Override
    public void onClick(View v) {
        if (v == mCloseImage) {
            // The activity is null once the fragment is detached, so the flag is saved only when
            // there is an activity to finish.
            if (getActivity() != null) {
                Preference.saveFlagTutorialCalendarShow(true);
                getActivity().finish();
            }
        }
    }

    /**
     * Binds each asset URL to a square image tile, with one item per URL.
     */
    public static class PhotoAdapter extends RecyclerView.Adapter<PhotosViewHolder> {

        private final Context mContext;
        private final LayoutInflater mLayoutInflater;
        private final String[] mPhotoUrls;

        public PhotoAdapter(Context context, String[] photoUrls) {
            mContext = context;
            mLayoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            mPhotoUrls = photoUrls;
        }

        @Override
        public PhotosViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
            // With a null parent, the item root's width and height attributes from XML are not
            // applied, and the list supplies default layout params instead.
            View view = mLayoutInflater.inflate(R.layout.item_calendar_photo, null, false);
            return new PhotosViewHolder(view);
        }

        @Override
        public void onBindViewHolder(PhotosViewHolder viewHolder, int i) {
            // getItemCount equals the array length, so this check only matters if a position past
            // the end is ever bound.
            if (i<mPhotoUrls.length) {
                Utils.loadPoster(mContext, viewHolder.mSquaredImageView, mPhotoUrls[i], 0, false, false);

            }
        }

        @Override
        public int getItemCount() {
            return mPhotoUrls.length;
        }


    }

    /**
     * Works like PhotoAdapter but loads rounded avatars, passing profile_avatar_holder to the
     * loader.
     */
    public static class UsersAvatarAdapter extends RecyclerView.Adapter<UsersAvatarViewHolder> {

        final Context mContext;
        final LayoutInflater mLayoutInflater;
        final String[] mPhotoUrls;

        public UsersAvatarAdapter(Context context, String[] photoUrls) {
            mContext = context;
            mLayoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            mPhotoUrls = photoUrls;
        }

        @Override
        public UsersAvatarViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
            View view = mLayoutInflater.inflate(R.layout.item_avatar_users_calendar, null, false);
            return new UsersAvatarViewHolder(view);
        }

        @Override
        public void onBindViewHolder(UsersAvatarViewHolder viewHolder, int i) {
            if (i<mPhotoUrls.length) {
                Utils.loadRoundedImage(mContext, viewHolder.mImageView, mPhotoUrls[i],
                        R.drawable.profile_avatar_holder);
            }

        }

        @Override
        public int getItemCount() {
            return mPhotoUrls.length;
        }

    }



    /**
     * Caches the square image view so that binding does not repeat findViewById.
     */
    public static class PhotosViewHolder extends RecyclerView.ViewHolder {
        private SquaredImageView mSquaredImageView;
        public PhotosViewHolder(View itemView) {
            super(itemView);
            mSquaredImageView = (SquaredImageView) itemView.findViewById(R.id.image_photo);
        }
    }


    /**
     * Caches the avatar image view for the same reason as PhotosViewHolder.
     */
    public static class UsersAvatarViewHolder extends RecyclerView.ViewHolder {
        ImageView mImageView;


        public UsersAvatarViewHolder(View itemView) {
            super(itemView);
            mImageView = (ImageView) itemView.findViewById(R.id.img_avatar);
        }
    }
}
