/*
 * Shows news feed entries in a RecyclerView, one item_newsfeed row per entry. Each bind first
 * resets the optional sections through setAllInvisible. It then fills the author header or hides
 * it, according to showAuthor, and switches on the entry's numeric type to one private filler.
 * That filler sets the title from the newsfeed_types string array, sets the icon and shows the one
 * section that type uses. Tap listeners attached during the bind open a profile screen, an Anketa
 * screen or a community screen, or call the injected INavigator for posts and photos.
 */
package com.calvedex.baby_ru.adapters;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calvedex.baby_ru.AbstractActivityNoMenu;
import com.calvedex.baby_ru.R;
import com.calvedex.baby_ru.app.BabyApplication;
import com.calvedex.baby_ru.app.Config;
import com.calvedex.baby_ru.custom_views.SquaredImageView;
import com.calvedex.baby_ru.model.GalleryPhotoObject;
import com.calvedex.baby_ru.model.NewsFeedObject;
import com.calvedex.baby_ru.model.ReferenceObject;
import com.calvedex.baby_ru.util.Utils;
import com.calvedex.baby_ru.view.AnketaActivity;
import com.calvedex.baby_ru.view.CommunityDetailsActivity;
import com.calvedex.baby_ru.view.INavigator;
import com.calvedex.baby_ru.view.ProfileActivity;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.alrirex.model.UserObject;

public class NewsfeedAdapter extends RecyclerView.Adapter<NewsfeedAdapter.ViewHolder> {
    /**
     * Assigned by NewsfeedAdapter_MembersInjector when the constructor calls the application
     * component's inject, so it must stay non-private for that class to reach it. Only
     * startPostActivity and startPhotoActivity read it.
     */
    @Inject
    INavigator navigator;
    /**
     * A private copy of the caller's list that no method here changes afterwards. Positions
     * captured by click listeners therefore still point at the same entry later.
     */
    private List<NewsFeedObject> mItems;
    private LayoutInflater inflater = null;
    private Context mContext;
    /**
     * Fixed for the adapter's lifetime. When false, every row hides the author header and gets the
     * alternate icon margins.
     */
    private boolean showAuthor;

    /**
     * Injection runs before anything else, so navigator is already set when the first row binds.
     * If showAuthor is true, context must be an AbstractActivityNoMenu, because the avatar tap
     * casts it to that type.
     */
    public NewsfeedAdapter(Context context, List<NewsFeedObject> feeds, boolean showAuthor) {
        BabyApplication.getComponent().inject(this);
        mContext = context;
        inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Copying the list means later edits to feeds never reach the adapter. A null feeds list
        // throws NullPointerException here.
        mItems = new ArrayList<>(feeds);
        this.showAuthor = showAuthor;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row to the parent itself.
        View v = inflater.inflate(R.layout.item_newsfeed, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // Holders are recycled, so a row that showed photos, a friend or a community for an
        // earlier entry would keep showing them without this reset.
        setAllInvisible(holder);
        if (!showAuthor) {
            holder.mAuthorLayout.setVisibility(View.GONE);
            // The new WRAP_CONTENT params have a top margin of dimen_5 and a right margin of
            // dimen_25, both in pixels. They replace the icon's params from the XML, including any
            // RelativeLayout rules.
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            params.setMargins(0, mContext.getResources().getDimensionPixelSize(
                    R.dimen.dimen_5), mContext.getResources().getDimensionPixelSize(
                    R.dimen.dimen_25), 0);
            holder.mIcoImage.setLayoutParams(params);
        } else {
            // Every entry is expected to carry a user when the header is shown, since getUser() is
            // called without a null check.
            Utils.loadRoundedImage(mContext, holder.mAuthorImg, mItems.get(position).getUser().getAvatar_90x90(), R.drawable.profile_avatar_holder);
            holder.mAuthorName.setText(mItems.get(position).getUser().getName());
            holder.mAuthorStatus.setText(Utils.getPregnancyText(mContext, mItems.get(position).getUser()));
            // A city is optional. INVISIBLE rather than GONE keeps the geo line's space, so the
            // header keeps the same height either way.
            if (mItems.get(position).getUser().getCity() != null) {
                holder.mAuthorGeo.setText(mItems.get(position).getUser().getCity().getName());
                holder.mAuthorGeo.setVisibility(View.VISIBLE);
            } else {
                holder.mAuthorGeo.setVisibility(View.INVISIBLE);
            }
            // The listener keeps the position it was bound with. This is sound because mItems
            // never changes after construction.
            holder.mAuthorImg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // With no current user, the tap is treated as one on another user's avatar. A
                    // matching id opens the user's own ProfileActivity.
                    if (Config.getCurrentUser() != null && Config.getCurrentUser().getId() == mItems.get(position).getUser().getId()) {
                        Intent intent = new Intent(mContext, ProfileActivity.class);
                        mContext.startActivity(intent);
                    } else {
                        // AnketaActivity.launch receives the avatar view along with the user. This
                        // differs from startAnketaActivity, which starts the screen with a plain
                        // Intent.
                        AnketaActivity.launch((AbstractActivityNoMenu) mContext, holder.mAuthorImg, mItems.get(position).getUser());
                    }
                }
            });
        }


        // Every row shows the entry date, formatted with Config.dateFormat whatever the type.
        holder.mDateText.setText(Utils.getDate(mContext, mItems.get(position).getDate(), Config.dateFormat));

        // Each listed type code runs one filler. A type with no case, for example 7, gets no
        // filler, so only the reset, the author header and the date apply to it.
        switch (mItems.get(position).getType()) {
            case 1:
                textPost(holder, position);
                break;
            case 2:
                addComment(holder, position);
                break;
            case 3:
                likePost(holder, position);
                break;
            case 4:
                newPhoto(holder, position);
                break;
            case 5:
                commentPhoto(holder, position);
                break;
            case 6:
                likePhoto(holder, position);
                break;
            case 12:
                addNewChild(holder, position);
                break;
            case 16:
                changeStatus(holder, position);
                break;
            case 18:
                addCommunity(holder, position);
                break;
            case 20:
            // Both codes share one filler, which then picks its title and icon by checking for 20.
            case 21:
                addOrRemoveFriend(holder, position);
                break;
            case 25:
                birthday(holder, position);
                break;
            case 30:
                newPostInCommunity(holder, position);
                break;
        }

        // Whole-row taps are routed by type. For 12, 16 and 25 the tap goes to the entry's user,
        // for 20 and 21 to the friend when present, and for every other type through
        // openReference. The title and photo listeners set by fillers sit on child views and are
        // separate from this one.
        holder.mItemContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (mItems.get(position).getType()) {
                    case 12:
                    case 16:
                    case 25:
                        if (Config.getCurrentUser() != null && mItems.get(position).getUser().getId() == Config.getCurrentUser().getId()) {
                            startProfileActivity();
                        } else {
                            startAnketaActivity(mItems.get(position).getUser());
                        }
                        break;
                    case 20:
                    case 21:
                        if (mItems.get(position).getFriend() != null) {
                            startAnketaActivity(mItems.get(position).getFriend());
                        }
                        break;
                    default:
                        openReference(position);
                        break;
                }
            }
        });
    }

    /**
     * Only the first reference counts. The method returns quietly when the list is null, empty or
     * starts with null. For "post" the reference id and ext_id are parsed as longs and used with
     * the entry's comment id. For "community" the reference id is parsed and opened. Any other
     * type does nothing. The ids are strings, and Long.parseLong throws NumberFormatException if
     * one is not numeric.
     */
    private void openReference(int position) {

        if (mItems.get(position).getReference_array() == null || mItems.get(position).getReference_array().isEmpty()
                || mItems.get(position).getReference_array().get(0) == null)
            return;

        // The reference type must be non-null, because equals is called on it.
        String type = mItems.get(position).getReference_array().get(0).getType();

        if (type.equals("post")) {
            long entity_id = Long.parseLong(mItems.get(position).getReference_array().get(0).getExt_id());
            long comment_id = mItems.get(position).getComment_id();

            startPostActivity(Long.parseLong(mItems.get(position).getReference_array().get(0).getId()), entity_id, comment_id);

        } else if (type.equals("community")) {
            long community_id = Long.parseLong(mItems.get(position).getReference_array().get(0).getId());
            startCommunityActivity(community_id);
        }

    }

    /**
     * The id goes in as a long extra under the key "community".
     */
    private void startCommunityActivity(long community_id) {
        Intent i = new Intent(mContext, CommunityDetailsActivity.class);
        i.putExtra("community", community_id);
        mContext.startActivity(i);
    }

    /**
     * The user object travels as an Intent extra under the key "user".
     */
    private void startAnketaActivity(UserObject user) {
        Intent intent = new Intent(mContext, AnketaActivity.class);
        intent.putExtra("user", user);
        mContext.startActivity(intent);
    }

    private void startProfileActivity() {
        Intent intent = new Intent(mContext, ProfileActivity.class);
        mContext.startActivity(intent);
    }

    /**
     * The community title goes into the body text. The avatar is loaded into the community
     * section's img_avatar only when its URL is non-null and non-empty, with community_holder as
     * the placeholder.
     */
    private void newPostInCommunity(ViewHolder holder, int position) {
        holder.mTitleText.setText(mContext.getResources().getStringArray(R.array.newsfeed_types)[12]);
        holder.mTextText.setText(mItems.get(position).getCommunity_title());
        if (mItems.get(position).getCommunity_avatar() != null && !mItems.get(position).getCommunity_avatar().equals(""))
            Utils.loadRoundedImage(mContext, (ImageView) holder.mCommunityLayout.findViewById(R.id.img_avatar), mItems.get(position).getCommunity_avatar(), R.drawable.community_holder);
        holder.mTextText.setVisibility(View.VISIBLE);
        holder.mIcoImage.setImageResource(R.drawable.news_community_lbl);

    }

    /**
     * The title comes from newsfeed_types[11], and the entry title appears as the body text.
     */
    private void birthday(ViewHolder holder, int position) {
        holder.mTitleText.setText(mContext.getResources().getStringArray(R.array.newsfeed_types)[11]);
        holder.mTextText.setText(mItems.get(position).getTitle());
        holder.mTextText.setVisibility(View.VISIBLE);
        holder.mIcoImage.setImageResource(R.drawable.news_birth_lbl);

    }

    /**
     * Type 20 uses newsfeed_types[9] and news_friend_lbl, and type 21 uses index 10 and
     * news_friend_del_lbl. The title and icon are set before the friend check, so an entry without
     * a friend still shows them.
     */
    private void addOrRemoveFriend(ViewHolder holder, int position) {
        holder.mTitleText.setText(mItems.get(position).getType() == 20 ? mContext.getResources().getStringArray(R.array.newsfeed_types)[9] : mContext.getResources().getStringArray(R.array.newsfeed_types)[10]);

        holder.mUserLayout.setVisibility(View.VISIBLE);
        holder.mIcoImage.setImageResource(mItems.get(position).getType() == 20 ? R.drawable.news_friend_lbl : R.drawable.news_friend_del_lbl);
        // Without a friend, the section that was just shown is hidden again and none of its fields
        // are filled.
        if (mItems.get(position).getFriend() == null) {
            holder.mUserLayout.setVisibility(View.GONE);
            return;
        }
        Utils.loadRoundedImage(mContext, (ImageView) holder.mUserLayout.findViewById(R.id.img_avatar), mItems.get(position).getFriend().getAvatar_90x90(), R.drawable.profile_avatar_holder);
        ((TextView) holder.mUserLayout.findViewById(R.id.text_name)).setText(mItems.get(position).getFriend().getName());
        ((TextView) holder.mUserLayout.findViewById(R.id.text_pregnancy)).setText(Utils.getPregnancyText(mContext, mItems.get(position).getFriend()));
        // City text is cleared when the friend has no city.
        if (mItems.get(position).getFriend().getCity() != null)
            ((TextView) holder.mUserLayout.findViewById(R.id.text_geo)).setText(mItems.get(position).getFriend().getCity().getName());
        else
            ((TextView) holder.mUserLayout.findViewById(R.id.text_geo)).setText("");
    }

    /**
     * The title comes from newsfeed_types[8]. The community name comes from the entry title, and
     * the avatar follows the same non-empty rule as newPostInCommunity.
     */
    private void addCommunity(ViewHolder holder, int position) {
        holder.mTitleText.setText(mContext.getResources().getStringArray(R.array.newsfeed_types)[8]);
        holder.mCommunityLayout.setVisibility(View.VISIBLE);
        ((TextView) holder.mCommunityLayout.findViewById(R.id.text_name)).setText(mItems.get(position).getTitle());
        holder.mIcoImage.setImageResource(R.drawable.news_community_lbl);
        if (mItems.get(position).getCommunity_avatar() != null && !mItems.get(position).getCommunity_avatar().equals(""))
            Utils.loadRoundedImage(mContext, (ImageView) holder.mCommunityLayout.findViewById(R.id.img_avatar), mItems.get(position).getCommunity_avatar(), R.drawable.community_holder);

    }

    /**
     * The title comes from newsfeed_types[7], and the entry's text appears as the body.
     */
    private void changeStatus(ViewHolder holder, int position) {
        holder.mTitleText.setText(mContext.getResources().getStringArray(R.array.newsfeed_types)[7]);
        holder.mTextText.setText(mItems.get(position).getText());
        holder.mTextText.setVisibility(View.VISIBLE);
        holder.mIcoImage.setImageResource(R.drawable.news_journal_lbl);
    }

    /**
     * The title comes from newsfeed_types[6]. The child section shows the child's name and age.
     */
    private void addNewChild(ViewHolder holder, int position) {
        holder.mTitleText.setText(mContext.getResources().getStringArray(R.array.newsfeed_types)[6]);
        holder.mChildLayout.setVisibility(View.VISIBLE);
        ((TextView) holder.mChildLayout.findViewById(R.id.text_name)).setText(mItems.get(position).getChild_name());
        ((TextView) holder.mChildLayout.findViewById(R.id.text_age)).setText(mItems.get(position).getChild_age());
        holder.mIcoImage.setImageResource(R.drawable.news_child_lbl);
    }

    /**
     * The title comes from newsfeed_types[5]. The photo title is shown only when it is non-blank
     * after trimming, so "  " hides the body text. The photo is shown, and becomes tappable, only
     * when photo_img is non-null.
     */
    private void likePhoto(ViewHolder holder, final int position) {
        holder.mTitleText.setText(mContext.getResources().getStringArray(R.array.newsfeed_types)[5]);
        if (mItems.get(position).getPhoto_title() != null && !mItems.get(position).getPhoto_title().trim().equals("")) {
            holder.mTextText.setText(mItems.get(position).getPhoto_title());
            holder.mTextText.setVisibility(View.VISIBLE);
        } else {
            holder.mTextText.setVisibility(View.GONE);
        }
        if (mItems.get(position).getPhoto_img() != null) {
            holder.mPhotoImageView.setVisibility(View.VISIBLE);
            Utils.loadPoster(mContext, holder.mPhotoImageView, mItems.get(position).getPhoto_img(), 0, false, false);
            holder.mPhotoImageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startPhotoActivity(position);
                }
            });
        }
        holder.mIcoImage.setImageResource(R.drawable.news_like_lbl);
    }

    /**
     * The title comes from newsfeed_types[4]. Unlike likePhoto, the body text is shown even when
     * the photo title is null or blank.
     */
    private void commentPhoto(ViewHolder holder, final int position) {
        holder.mTitleText.setText(mContext.getResources().getStringArray(R.array.newsfeed_types)[4]);
        holder.mTextText.setText(mItems.get(position).getPhoto_title());
        holder.mTextText.setVisibility(View.VISIBLE);
        if (mItems.get(position).getPhoto_img() != null) {
            holder.mPhotoImageView.setVisibility(View.VISIBLE);
            Utils.loadPoster(mContext, holder.mPhotoImageView, mItems.get(position).getPhoto_img(), 0, false, false);
            holder.mPhotoImageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startPhotoActivity(position);
                }
            });
        }
        holder.mIcoImage.setImageResource(R.drawable.news_journal_lbl);
    }

    /**
     * This expects a non-empty reference array. A null array throws NullPointerException, and an
     * empty one throws IndexOutOfBoundsException. Only a null first element is skipped.
     */
    private void startPhotoActivity(int position) {
        ReferenceObject image = mItems.get(position).getReference_array().get(0);

        if (image != null) {
            navigator.navigatePhoto(image.getLink());
        }
    }

    /**
     * The title comes from newsfeed_types[3]. Three or more photos fill the three-image layout
     * with photos 0, 1 and 2 (left, big, right), and any extra photos are not shown. One or two
     * photos show only photo 0 in the single image view. Null or empty shows no photo.
     */
    private void newPhoto(ViewHolder holder, int position) {
        holder.mTitleText.setText(mContext.getResources().getStringArray(R.array.newsfeed_types)[3]);
        List<GalleryPhotoObject> photos = mItems.get(position).getGallery_images();

        if (photos != null) {
            if (photos.size() >= 3) {
                holder.mPhotoLayout.setVisibility(View.VISIBLE);
                Utils.loadPoster(mContext, (SquaredImageView) holder.mPhotoLayout.findViewById(R.id.image_left), photos.get(0).getUrl(), 0, false, false);
                Utils.loadPoster(mContext, (SquaredImageView) holder.mPhotoLayout.findViewById(R.id.image_big), photos.get(1).getUrl(), 0, false, false);
                Utils.loadPoster(mContext, (SquaredImageView) holder.mPhotoLayout.findViewById(R.id.image_right), photos.get(2).getUrl(), 0, false, false);
            } else if (photos.size() >= 1) {
                holder.mPhotoImageView.setVisibility(View.VISIBLE);
                Utils.loadPoster(mContext, holder.mPhotoImageView, photos.get(0).getUrl(), 0, false, false);

            }
        }

        holder.mIcoImage.setImageResource(R.drawable.news_photo_lbl);
    }

    /**
     * The title comes from newsfeed_types[2]. Tapping the title opens the post from the first
     * reference's id and ext_id, with comment id 0.
     */
    private void likePost(ViewHolder holder, final int position) {
        holder.mTitleText.setText(mContext.getResources().getStringArray(R.array.newsfeed_types)[2]);
        holder.mTitleText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ReferenceObject image = mItems.get(position).getReference_array().get(0);

                if (image != null) {
                    startPostActivity(Long.parseLong(image.getId()), Long.parseLong(image.getExt_id()), 0);
                }
            }
        });
        holder.mTextText.setText(mItems.get(position).getPost_title());
        holder.mTextText.setVisibility(View.VISIBLE);
        holder.mIcoImage.setImageResource(R.drawable.news_like_lbl);
    }

    /**
     * The title comes from newsfeed_types[1]. Tapping the title opens the post like likePost does,
     * but passes the entry's comment_id instead of 0.
     */
    private void addComment(ViewHolder holder, final int position) {
        holder.mTitleText.setText(mContext.getResources().getStringArray(R.array.newsfeed_types)[1]);
        holder.mTitleText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ReferenceObject image = mItems.get(position).getReference_array().get(0);

                if (image != null) {
                    long comment_id = mItems.get(position).getComment_id();

                    startPostActivity(Long.parseLong(image.getId()), Long.parseLong(image.getExt_id()), comment_id);
                }
            }
        });
        holder.mTextText.setText(mItems.get(position).getPost_title());
        holder.mTextText.setVisibility(View.VISIBLE);
        holder.mIcoImage.setImageResource(R.drawable.news_cpmment_lbl);
    }

    /**
     * Only the reference id and the entity id are handed to the navigator.
     */
    private void startPostActivity(long id, long entity_id, long comment_id) {
        navigator.navigatePost(id, entity_id);

    }

    /**
     * The title comes from newsfeed_types[0], and the entry title is the body. post_images holds
     * URL strings and follows the same rule as newPhoto: three or more fill the three-image
     * layout, and one or two show the first image alone.
     */
    private void textPost(ViewHolder holder, int position) {
        holder.mTitleText.setText(mContext.getResources().getStringArray(R.array.newsfeed_types)[0]);
        holder.mTextText.setText(mItems.get(position).getTitle());
        holder.mTextText.setVisibility(View.VISIBLE);
        if (mItems.get(position).getPost_images() != null) {
            if (mItems.get(position).getPost_images().size() >= 3) {
                holder.mPhotoLayout.setVisibility(View.VISIBLE);
                Utils.loadPoster(mContext, (SquaredImageView) holder.mPhotoLayout.findViewById(R.id.image_left), mItems.get(position).getPost_images().get(0), 0, false, false);
                Utils.loadPoster(mContext, (SquaredImageView) holder.mPhotoLayout.findViewById(R.id.image_big), mItems.get(position).getPost_images().get(1), 0, false, false);
                Utils.loadPoster(mContext, (SquaredImageView) holder.mPhotoLayout.findViewById(R.id.image_right), mItems.get(position).getPost_images().get(2), 0, false, false);
            } else if (mItems.get(position).getPost_images().size() >= 1) {
                holder.mPhotoImageView.setVisibility(View.VISIBLE);
                Utils.loadPoster(mContext, holder.mPhotoImageView, mItems.get(position).getPost_images().get(0), 0, false, false);
            }
        }
        holder.mIcoImage.setImageResource(R.drawable.news_journal_lbl);
    }

    /**
     * Resets the optional sections and the title and photo tap handlers. Title text, date and icon
     * are overwritten on every bind, so they need no reset.
     */
    private void setAllInvisible(ViewHolder holder) {
        // Clearing the listener does not undo the clickable flag that setting a listener turned
        // on, so setClickable(false) is also needed.
        holder.mTitleText.setOnClickListener(null);
        holder.mTitleText.setClickable(false);
        holder.mPhotoImageView.setOnClickListener(null);
        holder.mPhotoImageView.setClickable(false);
        holder.mPhotoLayout.setVisibility(View.GONE);
        holder.mPhotoImageView.setVisibility(View.GONE);
        holder.mUserLayout.setVisibility(View.GONE);
        holder.mChildLayout.setVisibility(View.GONE);
        holder.mCommunityLayout.setVisibility(View.GONE);
        holder.mTextText.setVisibility(View.GONE);

    }

    @Override
    public int getItemCount() {
        // The count is fixed at the size of the list copied in the constructor.
        return mItems.size();
    }

    /**
     * Looks up the row's views once per inflated row. The fillers still call findViewById inside
     * the friend, community, child and photo sections on each bind.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public ImageView mIcoImage;
        public RelativeLayout mPhotoLayout;
        public ImageView mPhotoImageView;
        public TextView mTitleText;
        public TextView mDateText;
        public TextView mTextText;
        public RelativeLayout mUserLayout;
        public RelativeLayout mCommunityLayout;
        public RelativeLayout mChildLayout;
        public RelativeLayout mItemContainer;
        public RelativeLayout mAuthorLayout;
        public ImageView mAuthorImg;
        public TextView mAuthorName;
        public TextView mAuthorStatus;
        public TextView mAuthorGeo;

        public ViewHolder(View itemView) {
            super(itemView);
            mIcoImage = (ImageView) itemView.findViewById(R.id.img_icon);
            mPhotoLayout = (RelativeLayout) itemView.findViewById(R.id.lay_photo);
            mPhotoImageView = (ImageView) itemView.findViewById(R.id.img_photo);
            mTitleText = (TextView) itemView.findViewById(R.id.text_title);
            mDateText = (TextView) itemView.findViewById(R.id.text_date);
            mTextText = (TextView) itemView.findViewById(R.id.text_text);
            // Bound to lay_friend. The friend filler for types 20 and 21 uses it.
            mUserLayout = (RelativeLayout) itemView.findViewById(R.id.lay_friend);
            mCommunityLayout = (RelativeLayout) itemView.findViewById(R.id.lay_community);
            mChildLayout = (RelativeLayout) itemView.findViewById(R.id.lay_child);
            mItemContainer = (RelativeLayout) itemView.findViewById(R.id.container_item);
            mAuthorLayout = (RelativeLayout) itemView.findViewById(R.id.lay_author);
            mAuthorImg = (ImageView) itemView.findViewById(R.id.img_author_avatar);
            mAuthorName = (TextView) itemView.findViewById(R.id.text_author_name);
            mAuthorStatus = (TextView) itemView.findViewById(R.id.text_author_pregnancy);
            mAuthorGeo = (TextView) itemView.findViewById(R.id.text_author_geo);
        }
    }
}
