/*
 * Lays out a photo album for a RecyclerView as rows of three thumbnails. Whole rows cycle through
 * three layouts: three equal squares, a big tile on the left, and a big tile on the right. A last
 * row holds the one or two leftover photos. When the second constructor gets at least three local
 * image paths, an extra preview row takes position 0, and both type lookup and binding then shift
 * every other position down by one. With no photos, a single placeholder row replaces the photo
 * rows. getItemCount stores the leftover count in residue, which binding reads, so the count must
 * be taken before any row is bound.
 */
package com.calvedex.baby_ru.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calvedex.baby_ru.R;
import com.calvedex.baby_ru.custom_views.SquaredImageButton;
import com.calvedex.baby_ru.custom_views.SquaredImageView;
import com.calvedex.baby_ru.model.ImageObject;
import com.calvedex.baby_ru.util.ImageLoader;
import com.calvedex.baby_ru.util.PhotoUploadHelper;
import com.calvedex.baby_ru.util.Utils;
import com.calvedex.baby_ru.view.ActivityBase;
import com.calvedex.baby_ru.view.OnePhotoActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

public class PhotoAsyncAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * View type codes returned by getItemViewType and switched on in onCreateViewHolder; the first
     * three pick the photo row layout, the last two the extra rows.
     */
    private final int ALL_SMALL = 0;
    private final int LEFT_BIG = 1;
    private final int RIGTH_BIG = 2;
    private final int RECENT_LOCAL_IMAGES = 3;
    private final int ADD_PHOTO_PLACEHOLDER = 4;

    private final long mOwnerId;
    private final Integer mAlbumId;
    private Context mContext;
    private LayoutInflater inflater = null;
    private List<ImageObject> mItems;
    /**
     * Photos left over after filling whole rows, mItems.size() % 3; written as a side effect of
     * getItemCount and read in onBindViewHolder to find the last, partial row.
     */
    private int residue = 0;
    private int widthSmallImage, widthBigImage;

    /**
     * The three listeners share one tag scheme: every thumbnail in a whole row is tagged with the
     * index of the row's third photo, and each listener subtracts its slot offset of 0, 1 or 2 to
     * reach the tapped photo's index.
     */
    private View.OnClickListener firstOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            int id = (int) v.getTag();
            startOnePhotoActivity(id, v);
        }
    };

    private View.OnClickListener secondOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            int id = (int) v.getTag();
            startOnePhotoActivity(id - 1, v);
        }
    };

    private View.OnClickListener thirdOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            int id = (int) v.getTag();
            startOnePhotoActivity(id - 2, v);
        }
    };

    /**
     * Placeholder row shown when the album has no photos; only the current user gets the visible
     * add-photo button, and others get a different empty-state text.
     */
    private static class AddPhotoViewHolder extends RecyclerView.ViewHolder {
        AddPhotoViewHolder(View view, PhotoUploadHelper photoUploadHelper, boolean isCurrentUser) {
            super(view);

            Button addPhotoButton = view.findViewById(R.id.btn_add_photo);
            TextView previewText = view.findViewById(R.id.text_no_data);

            if (isCurrentUser) {
                addPhotoButton.setOnClickListener(v -> photoUploadHelper.showAddPhotoDialog());
                addPhotoButton.setVisibility(View.VISIBLE);
                previewText.setText(R.string.placeholder_no_data_photo);
            } else {
                addPhotoButton.setVisibility(View.GONE);
                previewText.setText(R.string.placeholder_no_data_photo_other);
            }
        }
    }

    /**
     * Holder shared by the three photo row layouts; allSmall records whether the big slot must be
     * sized like the small ones.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView mBigImg;
        SquaredImageView mRightImg;
        SquaredImageView mLeftImg;
        LinearLayout mBigLay;
        LinearLayout mRightLay;
        LinearLayout mLeftLay;
        boolean allSmall;

        public ViewHolder(View itemView, boolean allSmall) {
            super(itemView);
            mRightImg = (SquaredImageView) itemView.findViewById(R.id.image_right);
            mLeftImg = (SquaredImageView) itemView.findViewById(R.id.image_left);
            mBigImg = (ImageView) itemView.findViewById(R.id.image_big);
            mBigLay = itemView.findViewById(R.id.lay_big);
            mLeftLay = itemView.findViewById(R.id.lay_left);
            mRightLay = itemView.findViewById(R.id.lay_right);
            this.allSmall = allSmall;
        }
    }

    /**
     * Preview row whose three buttons are filled from the local path list in onBindViewHolder; the
     * fixed three ids are why the row is shown only when there are at least three paths.
     */
    private static class RecentLocalImagesViewHolder extends RecyclerView.ViewHolder {
        private static final List<Integer> RECENT_IMAGES_BUTTONS_RESOURCE_ID_LIST = new ArrayList<>(
            Arrays.asList(
                R.id.recent_local_image1,
                R.id.recent_local_image2,
                R.id.recent_local_image3
            )
        );
        final List<SquaredImageButton> recentLocalImagesButtonsList = new ArrayList<>();

        RecentLocalImagesViewHolder(View view, PhotoUploadHelper photoUploadHelper) {
            super(view);

            for (Integer squaredImageButtonResourceId : RECENT_IMAGES_BUTTONS_RESOURCE_ID_LIST) {
                recentLocalImagesButtonsList.add(view.findViewById(squaredImageButtonResourceId));
            }

            SquaredImageButton addLocalImageButton = view.findViewById(R.id.action_add_local_image);
            addLocalImageButton.setOnClickListener(v -> photoUploadHelper.showAddPhotoDialog());
        }
    }

    private boolean isPhotosUploaded;
    private boolean isCurrentUser;
    private PhotoUploadHelper photoUploadHelper;
    private List<String> previousLocalImagesPathsList;
    private List<String> actualLocalImagesPathsList;
    private boolean isShowRecentLocalImages;

    public PhotoAsyncAdapter(Context context, List<ImageObject> images, long ownerId, Integer album_id) {
        this.mContext = context;
        this.mOwnerId = ownerId;
        this.mAlbumId = album_id;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // mItems is a copy of the caller's list and is not changed afterwards, so isPhotosUploaded
        // stays in step with it.
        mItems = new ArrayList<>(images);
        this.isPhotosUploaded = images.size() > 0;
        // Three small squares plus the dimen_10 total gap fill the display width, and a big square
        // spans two small ones plus the dimen_5 gap; for example, a 1080 px display with a 30 px
        // gap gives 350 px small tiles and a 700 px plus gap big tile.
        widthSmallImage = (Utils.getWidthDisplay(mContext) - mContext.getResources().getDimensionPixelOffset(R.dimen.dimen_10)) / 3;
        widthBigImage = 2 * widthSmallImage + mContext.getResources().getDimensionPixelOffset(R.dimen.dimen_5);
    }

    public PhotoAsyncAdapter(Context context, List<ImageObject> images, long ownerId,
                             Integer album_id, PhotoUploadHelper photoUploadHelper,
                             List<String> localImagesPathsList) {
        this(context, images, ownerId, album_id);

        this.photoUploadHelper = photoUploadHelper;
        actualLocalImagesPathsList = localImagesPathsList;
        previousLocalImagesPathsList = new ArrayList<>(localImagesPathsList);
        isShowRecentLocalImages = actualLocalImagesPathsList.size() >= 3;
        // Only this constructor sets isCurrentUser, so only adapters built this way offer the add
        // button on the placeholder.
        isCurrentUser = true;
    }

    @Override
    public int getItemViewType(int position) {
        // The preview row takes position 0, so the remaining positions are shifted down by one
        // before being mapped to photo rows.
        if (isShowRecentLocalImages) {
            if (position == 0) {
                return RECENT_LOCAL_IMAGES;
            }

            position--;
        }

        if (!isPhotosUploaded) {
            return ADD_PHOTO_PLACEHOLDER;
        }

        // Cycles the layout over the whole rows: row 0 all small, row 1 big left, row 2 big right,
        // then all small again. For 7 photos, two whole rows plus one leftover, the loop covers
        // positions 0 to 5, so the partial row at position 2 gets RIGTH_BIG.
        for (int res = 0, leftPosition = 1, rightPosition = 2;
             res < (mItems.size() / 3);
             res++, leftPosition += 3, rightPosition += 3) {
            if (position == res * 3) {
                return ALL_SMALL;
            } else if (position == leftPosition) {
                return LEFT_BIG;
            } else if (position == rightPosition) {
                return RIGTH_BIG;
            }
        }

        return ALL_SMALL;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;

        switch (viewType) {
            case RECENT_LOCAL_IMAGES:
                View recentLocalImagesView = inflater.inflate(R.layout.recent_local_images, parent, false);
                holder = new RecentLocalImagesViewHolder(recentLocalImagesView, photoUploadHelper);
                break;

            case ADD_PHOTO_PLACEHOLDER:
                View placeholderView = inflater.inflate(R.layout.add_photo_placeholder, parent, false);
                holder = new AddPhotoViewHolder(placeholderView, photoUploadHelper, isCurrentUser);
                break;

            case ALL_SMALL:
            default:
                View viewAllSmall = inflater.inflate(R.layout.sub_photo_3, null);
                holder = new ViewHolder(viewAllSmall, true);
                break;

            case LEFT_BIG:
                View viewLastTwoSmall = inflater.inflate(R.layout.sub_photo_1_plus_2, null);
                holder = new ViewHolder(viewLastTwoSmall, false);
                break;

            case RIGTH_BIG:
                View viewFirstTwoSmall = inflater.inflate(R.layout.sub_photo_2_plus_1, null);
                holder = new ViewHolder(viewFirstTwoSmall, false);
                break;
        }

        return holder;
    }

    /**
     * Sets width and height to the same value on the view's current layout params, which must
     * already exist; no new params object is assigned.
     */
    private void setImageSize(View img, int widthSmallImage) {
        ViewGroup.LayoutParams params = img.getLayoutParams();
        params.height = widthSmallImage;
        params.width = widthSmallImage;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (isShowRecentLocalImages) {
            if (position == 0) {
                RecentLocalImagesViewHolder recentLocalImagesViewHolder = (RecentLocalImagesViewHolder) holder;
                // Fills the three buttons with the first three paths in list order; the size check
                // that shows this row guarantees next() has an element for each button.
                Iterator<String> localImagesPathsListIterator = actualLocalImagesPathsList.iterator();

                for (SquaredImageButton squaredImageButton : recentLocalImagesViewHolder.recentLocalImagesButtonsList) {
                    String localImagePath = localImagesPathsListIterator.next();

                    squaredImageButton.setOnClickListener(v -> photoUploadHelper.showAddPhotoDialog());

                    ImageLoader.with(mContext)
                            .load(localImagePath, squaredImageButton);
                }

                // Snapshot of the paths now drawn, so updateRecentLocalImages can skip rebinding
                // when the list is unchanged.
                previousLocalImagesPathsList = new ArrayList<>(actualLocalImagesPathsList);
                return;
            }
            position--;
        }

        if (!isPhotosUploaded) {
            return;
        }

        ViewHolder viewHolder = (ViewHolder) holder;

        int positionFixed = position;
        // Matches only the last row, which holds the photos left after the whole rows. With 8
        // photos, residue is 2, and row 2 shows photo 7 in the big slot and photo 6 on the left,
        // with the right slot hidden.
        if (residue != 0 && position == (mItems.size() / 3)) {
            Utils.loadPoster(mContext, viewHolder.mBigImg, mItems.get(mItems.size() - 1).getImage_src(), 0, false, false);
            viewHolder.mBigImg.setTag(mItems.size() - 1);
            viewHolder.mBigImg.setOnClickListener(firstOnClickListener);

            if (residue > 1) {
                Utils.loadPoster(mContext, viewHolder.mLeftImg, mItems.get(mItems.size() - 2).getImage_src(), 0, false, false);
                viewHolder.mLeftImg.setTag(mItems.size() - 2);
                viewHolder.mLeftImg.setOnClickListener(firstOnClickListener);
                viewHolder.mBigLay.setVisibility(View.VISIBLE);
                viewHolder.mRightLay.setVisibility(View.INVISIBLE);
            } else {
                // With a single leftover photo, it is shown in the left slot while the big and
                // right slots are hidden.
                Utils.loadPoster(mContext, viewHolder.mLeftImg, mItems.get(mItems.size() - 1).getImage_src(), 0, false, false);
                viewHolder.mLeftImg.setTag(mItems.size() - 1);
                viewHolder.mLeftImg.setOnClickListener(firstOnClickListener);
                viewHolder.mRightLay.setVisibility(View.INVISIBLE);
                viewHolder.mBigLay.setVisibility(View.INVISIBLE);
            }

        } else {
            // Both branches give 2 + 3 * position, the index of the row's third photo; row 1 gives
            // 5, so the big, right and left slots show photos 5, 4 and 3.
            if (positionFixed != 0) {
                positionFixed = 2 + position * 3;
            } else positionFixed = 2;

            // Restores slots that a partial row may have hidden, since holders are reused between
            // positions.
            viewHolder.mBigLay.setVisibility(View.VISIBLE);
            viewHolder.mRightLay.setVisibility(View.VISIBLE);

            Utils.loadPoster(mContext, viewHolder.mBigImg, mItems.get(positionFixed).getImage_src(), 0, false, false);
            Utils.loadPoster(mContext, viewHolder.mRightImg, mItems.get(positionFixed - 1).getImage_src(), 0, false, false);
            Utils.loadPoster(mContext, viewHolder.mLeftImg, mItems.get(positionFixed - 2).getImage_src(), 0, false, false);

            viewHolder.mBigImg.setTag(positionFixed);
            viewHolder.mRightImg.setTag(positionFixed);
            viewHolder.mLeftImg.setTag(positionFixed);

            viewHolder.mBigImg.setOnClickListener(firstOnClickListener);
            viewHolder.mRightImg.setOnClickListener(secondOnClickListener);
            viewHolder.mLeftImg.setOnClickListener(thirdOnClickListener);
        }

        // Sizing is applied on every bind; only LEFT_BIG and RIGTH_BIG rows widen the big slot to
        // span two small tiles plus the gap.
        if (!viewHolder.allSmall) {
            setImageSize(viewHolder.mBigLay, widthBigImage);
        } else {
            setImageSize(viewHolder.mBigLay, widthSmallImage);
        }
        setImageSize(viewHolder.mLeftLay, widthSmallImage);
        setImageSize(viewHolder.mRightLay, widthSmallImage);
    }

    @Override
    public int getItemCount() {
        // Assigns residue as a side effect. The row count is size / 3 rounded up, or one
        // placeholder row when there are no photos; for 7 photos this gives residue 1 and 3 rows.
        int result = !isPhotosUploaded ? 1 : ((residue = mItems.size() % 3) == 0 ? mItems.size() / 3 : 1 + mItems.size() / 3);

        return isShowRecentLocalImages ? result + 1 : result;
    }

    private void startOnePhotoActivity(int id, View v) {
        // The context must be an ActivityBase, since the cast has no fallback.
        OnePhotoActivity.launch(id, mOwnerId, mAlbumId, (ActivityBase) mContext, v);
    }
    

    /**
     * Swaps in the new path list and decides how much to refresh. A change in whether the preview
     * row is shown shifts every position, so the whole list is refreshed. Otherwise only row 0 is
     * rebound, and only when the paths differ from the last drawn snapshot.
     */
    public void updateRecentLocalImages(List<String> newLocalImagesPathsList) {
        actualLocalImagesPathsList = newLocalImagesPathsList;
        boolean newIsShowRecentLocalImagesValue = actualLocalImagesPathsList.size() >= 3;

        if (newIsShowRecentLocalImagesValue != isShowRecentLocalImages) {
            isShowRecentLocalImages = newIsShowRecentLocalImagesValue;
            // TODO: improve via notifyItemInserted / notifyItemRemoved
            notifyDataSetChanged();
        } else if (isShowRecentLocalImages && (!previousLocalImagesPathsList.equals(actualLocalImagesPathsList))) {
            notifyItemChanged(0);
        }
    }

    public boolean isShowRecentLocalImages() {
        return isShowRecentLocalImages;
    }
}
