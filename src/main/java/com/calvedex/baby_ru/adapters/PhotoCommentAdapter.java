/*
 * Backs a single photo screen as a RecyclerView list: a header with the photo, its owner and its
 * likes, then comment rows and a "load comments" row, whose data comes from BaseCommentAdapter.
 * The header is bound from three fields, mImageObject, mViewUserObject and usersList. The
 * constructor sets them, and setUpdatedData replaces them and rebinds everything. Tapping the like
 * counter runs doLike or doUnlike through the inherited repository. Their success callbacks post a
 * PhotoUpdateItemEvent on the default EventBus, store the server's ImageObject and repaint the
 * header views directly.
 */
package com.calvedex.baby_ru.adapters;

import android.content.Context;
import android.content.Intent;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.calvedex.baby_ru.AbstractActivity;
import com.calvedex.baby_ru.R;
import com.calvedex.baby_ru.analytics.TrackUtils;
import com.calvedex.baby_ru.app.Config;
import com.calvedex.baby_ru.custom_views.RecyclerItemClickListener;
import com.calvedex.baby_ru.events.PhotoUpdateItemEvent;
import com.calvedex.baby_ru.model.CommentObject;
import com.calvedex.baby_ru.model.ImageObject;
import com.calvedex.baby_ru.server.Repository;
import com.calvedex.baby_ru.server.interfaces.IDoLikePhotoObject;
import com.calvedex.baby_ru.util.ImageLoader;
import com.calvedex.baby_ru.util.MessageDisplay;
import com.calvedex.baby_ru.util.Utils;
import com.calvedex.baby_ru.view.AnketaActivity;
import com.calvedex.baby_ru.view.LikedUsersActivity;
import com.calvedex.baby_ru.view.LoginDialog;
import com.calvedex.baby_ru.view.ProfileActivity;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;

import org.alrirex.model.UserObject;

public class PhotoCommentAdapter extends BaseCommentAdapter {

    /**
     * Owner of the photo. It fills the header's name, city, pregnancy text and avatar, and a tap
     * on the like counter does nothing when its id equals the logged-in user's id.
     */
    private UserObject mViewUserObject;
    /**
     * Adapter for the horizontal avatar strip in the header. It comes from outside and is attached
     * to each header holder when the holder is created; setUpdatedData does not refresh it.
     */
    private LikedAvatarUsersAdapter adapterLikedUsers;
    /**
     * Users who liked the photo, sent whole to LikedUsersActivity; the empty list here is replaced
     * by the constructor argument.
     */
    private ArrayList<UserObject> usersList = new ArrayList<>();
    /**
     * Current state of the photo. Its is_liked flag picks the next like action, so it is replaced
     * after each successful like or unlike.
     */
    private ImageObject mImageObject;
    private ICommentActionsCallback commentActionsCallback;

    /**
     * The base class gets the "Photo" label, the same callback kept in commentActionsCallback, and
     * the owner's id narrowed to int.
     */
    public PhotoCommentAdapter(Context context,
                               LikedAvatarUsersAdapter adapterLikedUsers,
                               ArrayList<CommentObject> commentsList,
                               ArrayList<UserObject> likedUsersList,
                               ImageObject imageObject,
                               UserObject userObject,
                               ICommentActionsCallback commentActionsCallback,
                               Repository repository) {

        super(context,
                commentsList,
                "Photo",
                commentActionsCallback,
                repository,
                (int) userObject.getId()
        );

        this.mImageObject = imageObject;
        this.mViewUserObject = userObject;
        this.adapterLikedUsers = adapterLikedUsers;
        this.usersList = likedUsersList;
        this.commentActionsCallback = commentActionsCallback;
    }

    /**
     * Swaps all three header sources and calls notifyDataSetChanged, which rebinds the header and
     * every comment row; the liked-avatars adapter is not touched here.
     */
    public void setUpdatedData(ArrayList<UserObject> likedUsersList,
                               ImageObject imageObject,
                               UserObject userObject) {
        this.usersList = likedUsersList;
        this.mImageObject = imageObject;
        this.mViewUserObject = userObject;
        notifyDataSetChanged();
    }

    /**
     * Dispatches on the holder's class rather than on the view type. Comment rows use the position
     * i, while the header and the load row read only adapter fields.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {

        if (viewHolder instanceof ViewHolderItem) {
            fillViewItem((ViewHolderItem) viewHolder, i);
        } else if (viewHolder instanceof ViewHolderHeader) {
            fillViewHeader((ViewHolderHeader) viewHolder);
        } else if (viewHolder instanceof ViewHolderItemLoadComments) {
            fillViewLoadCommentsItem((ViewHolderItemLoadComments) viewHolder);
        }
    }

    /**
     * Any view type other than 0, 1 or 2 throws at creation, so a new row type needs a branch here
     * and in onBindViewHolder.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {

        RecyclerView.ViewHolder holder;

        // 1 - comment, 0 - header, 2 - "load comments" item
        if (i == 1) {
            View vi = inflater.inflate(R.layout.item_comment, null);
            holder = new ViewHolderItem(vi);
        } else if (i == 0) {
            View vi = inflater.inflate(R.layout.sub_one_photo_header, null);
            holder = new ViewHolderHeader(vi);
        } else if (i == 2) {
            View vi = inflater.inflate(R.layout.item_load_comments, null);
            holder = new ViewHolderItemLoadComments(vi);
        } else {
            throw new RuntimeException("there is no type that matches the type " + i +
                    " + make sure your using types correctly");
        }

        return holder;
    }


    // Viewholder for the header
    class ViewHolderHeader extends RecyclerView.ViewHolder {

        public ImageView mPhotoImg;
        public ImageView mAvatarImg;
        public TextView mNameText;
        public TextView mPregnancyText;
        public TextView mGeoText;
        public TextView mLikesText;
        public RecyclerView mLikesRecyclerView;

        public ViewHolderHeader(View v) {
            super(v);

            mPhotoImg = (ImageView) v.findViewById(R.id.img_photo);
            mAvatarImg = (ImageView) v.findViewById(R.id.img_avatar);
            mNameText = (TextView) v.findViewById(R.id.text_name);
            mPregnancyText = (TextView) v.findViewById(R.id.text_pregnancy);
            mGeoText = (TextView) v.findViewById(R.id.text_geo);
            mLikesText = (TextView) v.findViewById(R.id.text_likes);
            mLikesRecyclerView = (RecyclerView) v.findViewById(R.id.list_likes);

            // The strip is set up once per holder (horizontal layout, shared adapter, touch
            // listener), so rebinding the header does not stack extra listeners.
            LinearLayoutManager mLayoutManagerLikes = new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false);
            mLikesRecyclerView.setLayoutManager(mLayoutManagerLikes);
            mLikesRecyclerView.setAdapter(adapterLikedUsers);
            mLikesRecyclerView.addOnItemTouchListener(
                    new RecyclerItemClickListener(mContext, (view, position) -> openLikedUsers(view, position))
            );
        }

        /**
         * The tapped view and position are ignored: any avatar opens the same screen. The whole
         * usersList is sent as the "list" extra, read at tap time, so it reflects the latest
         * setUpdatedData.
         */
        final void openLikedUsers(View view, int position) {
            Intent intent = new Intent(mContext, LikedUsersActivity.class);
            intent.putExtra("list", usersList);
            mContext.startActivity(intent);
        }
    }

    /**
     * Runs on every header bind. Listeners are set anew each time and capture headerHolder, so the
     * like callbacks later write into this holder's views.
     */
    private void fillViewHeader(final ViewHolderHeader headerHolder) {

        headerHolder.mNameText.setText(mViewUserObject.getName());

        // With no city the geo text is made INVISIBLE rather than GONE, so it keeps its space in
        // the layout.
        if (mViewUserObject.getCity() != null) {
            headerHolder.mGeoText.setText(mViewUserObject.getCity().getName());
            headerHolder.mGeoText.setVisibility(View.VISIBLE);
        } else {
            headerHolder.mGeoText.setVisibility(View.INVISIBLE);
        }

        headerHolder.mPregnancyText.setText(Utils.getPregnancyText(mContext, mViewUserObject));

        Utils.loadRoundedImage(mContext, headerHolder.mAvatarImg, mViewUserObject.getAvatar_90x90(),
                R.drawable.profile_avatar_holder);


        headerHolder.mAvatarImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A match between the logged-in user's id and the owner's opens the user's own
                // ProfileActivity. Otherwise, including when nobody is logged in, the owner's
                // AnketaActivity opens.
                if (Config.getCurrentUser(mContext) != null && Config.getCurrentUser(mContext).getId() == mViewUserObject.getId()) {
                    Intent intent = new Intent(mContext, ProfileActivity.class);
                    mContext.startActivity(intent);
                } else {
                    // The cast requires mContext to be an AbstractActivity.
                    AnketaActivity.launch(((AbstractActivity) mContext), headerHolder.mAvatarImg, mViewUserObject);
                }
            }
        });

        ImageLoader.with(mContext)
                .load(mImageObject.getImage_src(), headerHolder.mPhotoImg);

        // rating_qty is shown as a plain number, e.g. 12 becomes "12".
        headerHolder.mLikesText.setText(String.valueOf(mImageObject.getRating_qty()));

        // The initial icon comes from mImageObject. The like callbacks below update the views
        // and replace mImageObject with the server's copy.
        if (mImageObject.isIs_liked()) {
            headerHolder.mLikesText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.add_like_checked_in_post, 0, 0, 0);
        } else {
            headerHolder.mLikesText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.add_like_unchecked_in_post, 0, 0, 0);
        }

        headerHolder.mLikesText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // A guest is sent to LoginDialog, and the login popup is tracked with this class
                // name and "like"; nothing reaches the server.
                if (Config.getCurrentUser(mContext) == null) {
                    TrackUtils.trackLoginPopup(mContext, PhotoCommentAdapter.class.getSimpleName(), "like");
                    mContext.startActivity(new Intent(mContext, LoginDialog.class));
                } else {

                    // The branch reads mImageObject at tap time, not at bind time, so after a
                    // successful like the next tap unlikes.
                    if (mViewUserObject.getId() == Config.getCurrentUser(mContext).getId()) {
                        //do nothing
                    } else if (mImageObject.isIs_liked()) {
                        doUnlike(headerHolder);

                    } else {
                        doLike(headerHolder);
                    }
                }
            }
        });
    }

    /**
     * Asks the server to like the photo by id. Views change only in result, so a failed request
     * keeps the old count and icon and just shows the error dialog.
     */
    private void doLike(final ViewHolderHeader headerHolder) {

        mRepository.photoDoLike(mImageObject.getId(), new IDoLikePhotoObject() {
            @Override
            public void result(final ImageObject imageObject) {

                //call event in order to update photos in other list views
                PhotoUpdateItemEvent event = new PhotoUpdateItemEvent(imageObject);
                event.setIsLikeEvent(true);
                EventBus.getDefault().post(event);
                // Storing the server's copy makes is_liked read true for the next tap and keeps a
                // later rebind showing the server's count. The header is painted directly, without
                // notifying the adapter.
                mImageObject = imageObject;
                headerHolder.mLikesText.setText(String.valueOf(imageObject.getRating_qty()));
                headerHolder.mLikesText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.add_like_checked_in_post, 0, 0, 0);

                // Like analytics fire only on success; doUnlike has no matching tracking.
                TrackUtils.likeTrack(mContext, mContext.getString(R.string.photo));
            }

            @Override
            public void error(String s) {
                MessageDisplay.dialog(mContext).error(s);
                //just show error
            }
        });

    }

    /**
     * Mirrors doLike using photoUnlike. The posted event carries isLikeEvent false, and
     * mImageObject is replaced the same way, so the next tap likes again.
     */
    private void doUnlike(final ViewHolderHeader headerHolder) {

        mRepository.photoUnlike(mImageObject.getId(), new IDoLikePhotoObject() {
            @Override
            public void result(final ImageObject imageObject) {

                //call event in order to update photos in other list views
                PhotoUpdateItemEvent event = new PhotoUpdateItemEvent(imageObject);
                event.setIsLikeEvent(false);
                EventBus.getDefault().post(event);
                mImageObject = imageObject;
                headerHolder.mLikesText.setText(String.valueOf(imageObject.getRating_qty()));
                headerHolder.mLikesText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.add_like_unchecked_in_post, 0, 0, 0);
            }

            @Override
            public void error(String s) {
                MessageDisplay.dialog(mContext).error(s);
            }
        });

    }

}
