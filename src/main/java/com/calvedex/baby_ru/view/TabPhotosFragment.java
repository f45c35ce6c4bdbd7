/*
 * Shows a user's photos in a grid tab. The user id comes in through newInstance's argument Bundle.
 * onViewCreated collects the grid, header, refresh layout and access-denied image from the
 * fragment's layout, the progress overlay from the host activity, and a new PhotoUploadHelper. It
 * gives them all to a TabPhotosViewModel kept in the inherited tabViewModel field, then starts the
 * first photo load. Scrolling is answered by the grid itself, and the view model is released on
 * destroy.
 */
package com.calvedex.baby_ru.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.calvedex.baby_ru.R;
import com.calvedex.baby_ru.util.PhotoUploadHelper;
import com.calvedex.baby_ru.view_model.TabPhotosViewModel;

//фрагмент для отображения фото пользователя
// a screen displaying user photos
public class TabPhotosFragment extends BaseTabFragment {
    private static final String ARG_USER_ID = "user_id";
    private long userId;
    private RecyclerView mPhotoGrid;
    private ImageView mAccessDeniedImage;
    private TextView mHeaderText;
    private SwipeRefreshLayout mSwipeRefreshLayout;

    /**
     * This factory is required: onCreate reads userId from the Bundle set here and throws if
     * arguments are absent.
     */
    public static TabPhotosFragment newInstance(long userId){
        TabPhotosFragment fragment = new TabPhotosFragment();
        Bundle args = new Bundle();
        args.putLong(ARG_USER_ID, userId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        userId = getArguments().getLong(ARG_USER_ID);
    }

    @Override
    public void onDestroy() {
        // The view model is released before super.onDestroy(); it is null if the view was never
        // created.
        if(tabViewModel!=null){
            tabViewModel.onDestroy();
        }
        super.onDestroy();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_photos, parent, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mPhotoGrid = (RecyclerView) view.findViewById(R.id.list_photo);
        mAccessDeniedImage = (ImageView) view.findViewById(R.id.img_access_denied);
        mHeaderText = (TextView) view.findViewById(R.id.txt_header);
        mSwipeRefreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.swipeRefreshLayout);
        RelativeLayout progress = (RelativeLayout) getActivity().findViewById(R.id.my_progress);

        // Each view creation builds a fresh helper from the fragment's context and hands it to the
        // view model.
        PhotoUploadHelper photoUploadHelper = new PhotoUploadHelper(getContext());

        tabViewModel = new TabPhotosViewModel(getActivity(), userId,
                mRepository,
                progress,
                mPhotoGrid, mHeaderText,
                mSwipeRefreshLayout,
                mAccessDeniedImage,
                photoUploadHelper);
        ((TabPhotosViewModel)tabViewModel).loadPhotos(false);
    }



    @Override
    public boolean canScrollVertically(int i) {
        // Returns false before onViewCreated assigns the grid; the argument follows RecyclerView's
        // sign convention for direction.
        return mPhotoGrid != null && mPhotoGrid.canScrollVertically(i);
    }
    @Override
    public int getIcon() {
        return R.drawable.tab_photo;
    }
}
