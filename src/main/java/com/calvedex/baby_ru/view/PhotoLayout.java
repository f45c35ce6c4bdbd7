/*
 * Lays out a list of photos as a vertical column as wide as this view, with divider views between
 * rows. The first photo takes a full row and the following photos are grouped two to a row; for an
 * even count above one, the last photo also takes its own full row. setPhotos rebuilds the
 * children from scratch and records them in mFirstPhotoView, mPairLayouts, mLastPhotoView and
 * mDividers. onMeasure reads those fields to set each child's layout params before LinearLayout
 * measures them. The click listener and show animation are read when children are created, so they
 * must be set before setPhotos to reach them.
 */
package com.calvedex.baby_ru.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import androidx.core.util.Pair;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.calvedex.baby_ru.R;
import com.calvedex.baby_ru.model.PhotoObject;
import com.calvedex.baby_ru.util.ImageLoader;
import com.calvedex.baby_ru.util.Utils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import timber.log.Timber;

public class PhotoLayout extends LinearLayout {

    /**
     * Colour of the horizontal dividers; only the three-argument constructor sets it from the
     * styled attribute, so the one-argument constructor leaves it 0.
     */
    private int mDividerColor;
    private static final String TAG = "PhotoLayout";
    private final ArrayList<View> mDividers = new ArrayList<>();
    /**
     * Divider height in pixels, applied in measureDividers; it is 3 unless the styled dimension
     * overrides it.
     */
    private int mDividerThickness = 3;
    PhotoView mFirstPhotoView;
    PhotoView mLastPhotoView;
    /**
     * One entry per two-photo row, in the order the rows were added, so measurePairLayouts can
     * size each of them.
     */
    List<PairPhotosViewLayout> mPairLayouts = new ArrayList<>();
    private Animation mShowAnimation;
    private View.OnClickListener mImageClickListener;


    public PhotoLayout(Context context) {
        super(context);
        init();
    }

    public PhotoLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.PhotoLayout, defStyle, 0);
        try {
            // index 0: divider thickness, index 1: divider color
            mDividerThickness = (int) a.getDimension(0, 3);
            mDividerColor = a.getColor(1, context.getResources().getColor(android.R.color.white));
        } finally {
            // Recycling in finally returns the TypedArray even if one of the reads throws.
            a.recycle();
        }
        init();

    }

    public PhotoLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        init();
    }

    private static View createDividerView(Context context, int dividerColor) {
        final View v = new View(context);
        v.setBackgroundColor(dividerColor);
        // Zero sizes are placeholders; measureDividers writes the real width and height on each
        // measure pass.
        LayoutParams params = new LayoutParams(0, 0);
        v.setLayoutParams(params);
        return v;
    }

    private void init() {
        setOrientation(VERTICAL);
    }

    public void setPhoto(final PhotoObject photoObj) {
        // Wraps the photo in a one-element list so it follows the same path as setPhotos and ends
        // up as a single full-width row.
        setPhotos(new ArrayList<PhotoObject>() {{
            add(photoObj);
        }});
    }

    public void setPhotos(List<PhotoObject> photoObjects) {
        // Null or empty input returns early and leaves the current children in place instead of
        // clearing them.
        if (photoObjects == null || photoObjects.isEmpty()) {
            return;
        }

        // Drops the old children and field references so that a second call does not add rows on
        // top of the previous ones.
        clearState();


        if (photoObjects.size() == 1) {
            loadFirstPhoto(photoObjects);
        } else if (photoObjects.size() == 2) {
            loadFirstPhoto(photoObjects);

            addNewHorDivider();

            loadLastPhoto(photoObjects);
        } else if (photoObjects.size() % 2 == 0) {
            loadFirstPhoto(photoObjects);

            addNewHorDivider();

            List<PhotoObject> subPhotoObjs = photoObjects.subList(1, photoObjects.size() - 1);
            List<Pair<PhotoObject, PhotoObject>> pairsPhotoObjs = separateListToPairs(subPhotoObjs);
            // Index in the full list of each pair's left photo; it becomes that view's tag and
            // steps by 2 per pair.
            int index = 1;
            for (Pair<PhotoObject, PhotoObject> photos : pairsPhotoObjs) {
                addPairLayout(index, photos);

                addNewHorDivider();

                index += 2;
            }

            loadLastPhoto(photoObjects);
        } else {
            loadFirstPhoto(photoObjects);

            addNewHorDivider();

            List<PhotoObject> subPhotoObjs = photoObjects.subList(1, photoObjects.size());
            List<Pair<PhotoObject, PhotoObject>> pairsPhotoObjs = separateListToPairs(subPhotoObjs);
            int index = 1;
            for (Pair<PhotoObject, PhotoObject> photos : pairsPhotoObjs) {
                addPairLayout(index, photos);

                // Leaves out the divider after the final pair. With 5 photos, index 1 gives 3 < 5
                // so a divider follows, while index 3 gives 5 < 5, which is false, so none
                // follows.
                if (index + 2 < photoObjects.size()) {
                    addNewHorDivider();
                }

                index += 2;
            }
        }

    }

    private void addPairLayout(int index, Pair<PhotoObject, PhotoObject> photos) {
        PairPhotosViewLayout photosViewLayout = new PairPhotosViewLayout(getContext(), photos, index, index + 1);
        mPairLayouts.add(photosViewLayout);
        photosViewLayout.setImageViewClickListener(mImageClickListener);
        photosViewLayout.setAnimation(mShowAnimation);
        addView(photosViewLayout);
        photosViewLayout.loadImages(mShowAnimation);
    }

    private void loadLastPhoto(List<PhotoObject> photoObjects) {
        // The last photo's tag is size - 1, which continues the numbering that the pairs used.
        mLastPhotoView = new PhotoView(getContext(), photoObjects.get(photoObjects.size() - 1), photoObjects.size() - 1);
        mLastPhotoView.setOnClickListener(mImageClickListener);
        addView(mLastPhotoView);
        mLastPhotoView.loadImage(mShowAnimation);
    }

    private void addNewHorDivider() {
        View divider = createDividerView(getContext(), mDividerColor);
        addView(divider);
        mDividers.add(divider);
    }

    private void loadFirstPhoto(List<PhotoObject> photoObjects) {
        mFirstPhotoView = new PhotoView(getContext(), photoObjects.get(0), 0);
        mFirstPhotoView.setOnClickListener(mImageClickListener);
        addView(mFirstPhotoView);
        mFirstPhotoView.loadImage(mShowAnimation);
    }

    private void clearState() {
        removeAllViews();

        mFirstPhotoView = null;
        mLastPhotoView = null;
        mDividers.clear();
        mPairLayouts.clear();
    }

    private List<Pair<PhotoObject,PhotoObject>> separateListToPairs(List<PhotoObject> subPhotoObjs) {
        // Takes items two at a time. Both callers pass a list of even length (size - 2 for an even
        // total, size - 1 for an odd one), so the second next() always finds an element.
        Iterator<PhotoObject> iterator = subPhotoObjs.listIterator();

        List<Pair<PhotoObject,PhotoObject>> listPairs = new ArrayList<>();
        while (iterator.hasNext()) {
            Pair<PhotoObject, PhotoObject> pair = Pair.create(iterator.next(), iterator.next());
            listPairs.add(pair);
        }
        return listPairs;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // get width and height specs
        final int widthSpecSize = MeasureSpec.getSize(widthMeasureSpec);
        final int heightSpecSize = MeasureSpec.getSize(heightMeasureSpec);

        // The parent's spec sizes become this view's size before the children's params are
        // written; super.onMeasure then measures the children and sets the final dimensions.
        setMeasuredDimension(widthSpecSize, heightSpecSize);

        // First ImageView
        measureSingleView(mFirstPhotoView, widthSpecSize);

        measureDividers(widthSpecSize);

        measurePairLayouts(widthSpecSize);

        measureSingleView(mLastPhotoView, widthSpecSize);

        // Runs last so that LinearLayout measures the children with the widths and heights written
        // just above.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    private void measurePairLayouts(int width) {
        for(PairPhotosViewLayout pairPhotosViewLayout : mPairLayouts) {
            pairPhotosViewLayout.fillWholeWidth(width);
        }
    }

    private void measureSingleView(PhotoView photoView, int width) {
        if (photoView != null) {
            photoView.fillWholeWidth(width);
        }
    }

    private void measureDividers(int width) {
        for(View divider : mDividers) {
            // Each divider is a full-width strip mDividerThickness pixels tall.
            divider.getLayoutParams().height = mDividerThickness;
            divider.getLayoutParams().width = width;
        }
    }

    public void setImageClickListener(View.OnClickListener imageClickListener) {
        mImageClickListener = imageClickListener;
    }

    public void setShowAnimation(Animation showAnimation) {
        this.mShowAnimation = showAnimation;
    }


    /**
     * One horizontal row holding two photos separated by a white vertical divider 3 dp wide. The
     * sizes of its children are recomputed from the two PhotoObjects each time fillWholeWidth
     * runs.
     */
    private static class PairPhotosViewLayout extends LinearLayout {

        private final PhotoView mPhotoViewLeft;
        private final PhotoView mPhotoViewRight;
        private final View mDivider;
        private final Pair<PhotoObject, PhotoObject> mPhotoObjPair;
        private View.OnClickListener mClickListener;
        private int mDividerWidth;

        public PairPhotosViewLayout(Context context, Pair<PhotoObject, PhotoObject> photoObjPair, int indexPhotoLeft, int indexPhotoRight) {
            super(context);
            mPhotoObjPair = photoObjPair;
            setOrientation(HORIZONTAL);
            setLayoutParams(new LayoutParams(0, 0));

            mPhotoViewLeft = new PhotoView(context, photoObjPair.first, indexPhotoLeft);
            addView(mPhotoViewLeft);

            // The divider width is kept in pixels so that fillWholeWidth can subtract it from the
            // row width.
            mDividerWidth = Utils.dpToPx(3, context);
            mDivider = new View(context);
            mDivider.setBackgroundColor(Color.WHITE);
            mDivider.setLayoutParams(new LinearLayout.LayoutParams(mDividerWidth, 0));
            addView(mDivider);

            mPhotoViewRight = new PhotoView(context, photoObjPair.second, indexPhotoRight);
            addView(mPhotoViewRight);
        }

        public void fillWholeWidth(int width) {
            // The photos share the width left after the divider. calculateViewsSizes writes the
            // new sizes back into the PhotoObjects, and the lines below read those updated values.
            getLayoutParams().width = width;
            calculateViewsSizes(mPhotoObjPair, width - mDividerWidth);

            //Setting pair layout height to be the height of the first photo
            getLayoutParams().height = mPhotoObjPair.first.getHeight();
            mPhotoViewLeft.fillWidthAndHeight(mPhotoObjPair.first.getWidth(), mPhotoObjPair.first.getHeight());
            mPhotoViewRight.fillWidthAndHeight(mPhotoObjPair.second.getWidth(), mPhotoObjPair.second.getHeight());
        }

        public void setImageViewClickListener(View.OnClickListener clickListener) {
            mClickListener = clickListener;
            mPhotoViewLeft.setOnClickListener(mClickListener);
            mPhotoViewRight.setOnClickListener(mClickListener);
        }

        public void loadImages(Animation animation) {
            mPhotoViewLeft.loadImage(animation);
            mPhotoViewRight.loadImage(animation);
        }

        /**
         * @param pair   - holds 2 objects
         * @param holeWidth - is the width of entire layout minus the dividing line which is in the middle
         */
        private void calculateViewsSizes(Pair<PhotoObject, PhotoObject> pair, int holeWidth) {
            // Both photos are first scaled to a shared height, the mean of their two heights,
            // keeping each aspect ratio. For example, 400x300 and 300x300 give a height of 300 and
            // widths of 400 and 300.
            float view1RealWidth = pair.first.getWidth();
            float view1RealHeight = pair.first.getHeight();
            float view2RealWidth = pair.second.getWidth();
            float view2RealHeight = pair.second.getHeight();

            float view1Ratio = view1RealWidth / view1RealHeight;
            float view2Ratio = view2RealWidth / view2RealHeight;

            float generalHeight = (view1RealHeight + view2RealHeight) / 2;

            float view1NewWidth = generalHeight * view1Ratio;
            float view2NewWidth = generalHeight * view2Ratio;

            float view1NewHeight;
            float view2NewHeight;

            // When the scaled widths already add up to the available width, the shared height is
            // used as it is.
            if (holeWidth == view1NewWidth + view2NewWidth) {
                pair.first.setWidth(Math.round(view1NewWidth));
                pair.first.setHeight(Math.round(generalHeight));
                pair.second.setWidth(Math.round(view2NewWidth));
                pair.second.setHeight(Math.round(generalHeight));
            } else {
                // Otherwise the width gap is split between the photos in proportion to their
                // current widths. Continuing the example with holeWidth 1050, diff is 350 and
                // marginRatio is 4/3, so the first photo gets 200 more and the second 150, giving
                // widths 600 and 450.
                float diff = holeWidth - (view1NewWidth + view2NewWidth);
                float marginRatio = view1NewWidth / view2NewWidth;

                float equalizeMargin = (diff * marginRatio) / (1 + marginRatio);
                view1NewWidth += equalizeMargin;
                view2NewWidth += diff - equalizeMargin;

                //assuming view1Ratio, view2Ratio stay the same
                view1NewHeight = view1NewWidth / view1Ratio;
                view2NewHeight = view1NewHeight;


                // The rounded values replace the sizes stored in the PhotoObjects, and
                // fillWholeWidth then copies them onto the views.
                pair.first.setWidth(Math.round(view1NewWidth));
                pair.first.setHeight(Math.round(view1NewHeight));
                pair.second.setWidth(Math.round(view2NewWidth));
                pair.second.setHeight(Math.round(view2NewHeight));

            }


        }
    }

    /**
     * ImageView for one photo. Its position in the list is stored as the view tag, so the one
     * click listener shared by every photo can read it through getTag.
     */
    private static class PhotoView extends ImageView {
        private final int mIndex;
        private final PhotoObject mPhotoObj;

        public PhotoView(Context context, PhotoObject photoObj, int index) {
            super(context);
            mIndex = index;
            mPhotoObj = photoObj;
            setLayoutParams(new LayoutParams(0, 0));
            setScaleType(ScaleType.CENTER_CROP);
            setTag(index);
        }

        public void fillWholeWidth(int width) {
            getLayoutParams().width = width;
            // Height is the width divided by the photo's getRatio(), truncated to an int; for
            // example, a width of 1080 with a ratio of 1.5 gives 720.
            getLayoutParams().height = (int) (width / mPhotoObj.getRatio());
        }

        public void fillWidthAndHeight(int width, int height) {
            getLayoutParams().width = width;
            getLayoutParams().height = height;
        }

        @SuppressWarnings("ConstantConditions")
        public void loadImage(Animation showAnimation) {
            // A new callback is made for each load, holding this view and the animation that plays
            // once the image arrives.
            final ImageLoader.LoadCallback loadCallback = new ImageLoadCallback(this, showAnimation);
            ImageLoader.with(getContext())
                    .errorPlaceholder(R.drawable.photo_holder)
                    .loadCallback(loadCallback)
                    .load(mPhotoObj.getUrl(), this);
        }
    }

    private static class ImageLoadCallback implements ImageLoader.LoadCallback {
        private ImageView mImageView;
        private Animation mAnimation;

        public ImageLoadCallback(ImageView imageView, Animation animation) {
            mImageView = imageView;
            mAnimation = animation;
        }

        @Override
        public void onSuccess() {
            // A null animation, the default when setShowAnimation was never called, means the
            // image simply appears.
            if (mAnimation != null) {
                mImageView.startAnimation(mAnimation);
            }
        }

        @Override
        public void onError(Exception e) {
            Timber.d(e, "onError()");
        }
    }
}
