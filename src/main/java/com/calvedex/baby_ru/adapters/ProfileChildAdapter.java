/*
 * Shows a profile's children as a short row of tiles: at most three for another user's profile, or
 * four on one's own profile. On one's own profile, the last tile is an add-child tile, backed by a
 * blank ChildObject appended in the constructor. When not all children fit, slot 2 becomes a
 * counter tile whose tap posts an event with window coordinates on the EventBus. Item count and
 * view types both derive from mItems.size(), which includes the blank entry on one's own profile.
 */
package com.calvedex.baby_ru.adapters;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.calvedex.baby_ru.R;
import com.calvedex.baby_ru.events.ShowHideChildrenLayEvent;
import com.calvedex.baby_ru.model.enums.SEX_TYPE;
import com.calvedex.baby_ru.util.Utils;
import com.calvedex.baby_ru.view.ActivityBase;
import com.calvedex.baby_ru.view.ChildActivity;
import com.calvedex.baby_ru.view.ChildAddOrEditActivity;
import com.calvedex.baby_ru.view.ProfileActivity;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.alrirex.model.ChildObject;

public class ProfileChildAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View type codes; onCreateViewHolder rejects any other value.
     */
    private final int TYPE_CHILD = 1;
    private final int TYPE_MORE = 2;
    private final int TYPE_ADD_CHILD = 3;

    private List<ChildObject> mItems;
    private Context mContext;
    private LayoutInflater inflater = null;
    private boolean isMyProfile;
    /**
     * Read when a tile is tapped rather than when it is bound, so a later trySetCover also reaches
     * tiles already on screen.
     */
    private String mCoverUrl = "";
    private long mChildParentId;

    public ProfileChildAdapter(Context c, ChildObject[] items, boolean isMyProfile, String coverUrl, long childParentId) {
        mContext = c;
        mChildParentId = childParentId;
        inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Presizes for the children plus, on one's own profile, the blank entry that keeps the add
        // tile last and is counted by every size check.
        int size = Arrays.asList(items).size();
        if (isMyProfile) size++;
        mItems = new ArrayList<>(size);
        mItems.addAll(Arrays.asList(items));
        this.isMyProfile = isMyProfile;
        if (isMyProfile) mItems.add(new ChildObject());
        mCoverUrl = coverUrl;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        switch (viewType){
            case TYPE_CHILD:
                View viewCurrent = inflater.inflate(R.layout.item_child, null);
                holder = new ViewHolder(viewCurrent);
                break;
            case TYPE_MORE:
                View viewMore = inflater.inflate(R.layout.item_child_more, null);
                holder = new ViewHolderMoreChilds(viewMore);
                break;
            case TYPE_ADD_CHILD:
                View viewAdd = inflater.inflate(R.layout.item_child_add, null);
                holder = new ViewHolderAddChild(viewAdd);
                break;
            default:
                throw new RuntimeException("there is no type that matches the type " + viewType + " + make sure your using types correctly");
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Dispatches on the holder class that onCreateViewHolder chose for the view type.
        if (holder instanceof ViewHolder){
            fillChild((ViewHolder) holder, position);
        } else if(holder instanceof ViewHolderMoreChilds){
            fillMoreButton((ViewHolderMoreChilds)holder);
        } else if(holder instanceof ViewHolderAddChild){
            fillAddChild((ViewHolderAddChild)holder);
        }
    }

    private void fillChild(ViewHolder holder, int position) {
        final ChildObject object = mItems.get(position);
        if (object != null) {
            // Children under three years get the small drawings and others the big ones; any sex
            // value other than the female one picks the male drawing.
            int placeholder = object.getYear() < 3? getPlaceholderId(object, R.drawable.child_small_girl, R.drawable.child_small_boy) :  getPlaceholderId(object, R.drawable.child_big_girl, R.drawable.child_big_boy);
            // Without an avatar the placeholder drawable is set directly; otherwise it is handed
            // to loadRoundedImage along with the 90x90 avatar URL.
            if (object.getHas_avatar() == 0 && placeholder != 0) {
                Drawable d = ContextCompat.getDrawable(mContext, placeholder);
                holder.mAvatarImg.setImageDrawable(d);
            } else {
                Utils.loadRoundedImage(mContext, holder.mAvatarImg, object.getAvatar_90x90(), placeholder);
            }
            // Needs the context to be an ActivityBase holding an img_cover view, which is passed
            // with the child and cover URL to ChildActivity.start.
            holder.mAvatarImg.setOnClickListener(view ->
                    ChildActivity.start((ActivityBase) mContext, ((ActivityBase) mContext).findViewById(R.id.img_cover), object, isMyProfile, mCoverUrl));
        }else {
            Log.i("happymama", String.format("ChildObject at %d is null", position));
        }
    }

    private int getPlaceholderId(ChildObject object, int femaleId, int maleId) {
        return object.getSex().equals(SEX_TYPE.SEX_FEMALE.toString())? femaleId: maleId;
    }

    private void fillMoreButton(final ViewHolderMoreChilds viewHolder) {
        // Number of children behind the counter: the tiles show two children, and one's own
        // profile has the extra blank entry. One's own profile with 5 children has 6 items, so the
        // count is 3.
        int count = isMyProfile? mItems.size() - 3: mItems.size() - 2;
        viewHolder.mCountText.setText(String.valueOf(count));
        viewHolder.mItemContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Takes the tile's position in the window, shifts it right by dimen_25 and posts
                // it with isShow true for EventBus subscribers.
                int[] coords = new int[2];
                viewHolder.mItemContainer.getLocationInWindow(coords);
                coords[0] += mContext.getResources().getDimensionPixelOffset(R.dimen.dimen_25);
                ShowHideChildrenLayEvent showLayEvent = new ShowHideChildrenLayEvent();
                showLayEvent.setIsShow(true);
                showLayEvent.setCoords(coords);
                EventBus.getDefault().post(showLayEvent);
            }
        });
    }

    private void fillAddChild(final ViewHolderAddChild child) {
        // Only one's own profile gets a working add tile; otherwise the image is hidden.
        if (isMyProfile) {
            child.mAddChildImage.setOnClickListener(view -> addNewChild());
        } else {
            child.mAddChildImage.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        // Caps the row at four tiles, three plus add, on one's own profile and at three otherwise.
        if (isMyProfile){
            if(mItems.size() > 4){
                return 4;
            } else {
                return mItems.size();
            }
        } else {
            if(mItems.size() > 3){
                return 3;
            } else {
                return mItems.size();
            }
        }
    }

    @Override
    public int getItemViewType(int position) {
        // One's own profile with 5 children gives 6 items and 4 tiles: positions 0 and 1 are
        // children, 2 is the counter and 3 is add. With 2 children there are 3 tiles, and position
        // 2 is the add tile. Another user's profile with 5 children shows children at 0 and 1 and
        // the counter at 2.
        if (isMyProfile) {
            if (mItems.size() > 4 && position == 2) {
                return TYPE_MORE;
            } else if (position == getItemCount() - 1) {
                return TYPE_ADD_CHILD;
            } else {
                return TYPE_CHILD;
            }
        } else {
            if (mItems.size() > 3 && position == 2){
                return TYPE_MORE;
            } else {
                return TYPE_CHILD;
            }
        }
    }

    /**
     * Requires the context to be a ProfileActivity and sets its profileEditWasOpened flag before
     * opening the editor with a blank child, editMode false and the current cover URL.
     */
    public void addNewChild() {
        ((ProfileActivity) mContext).profileEditWasOpened = true;

        Intent intent = new Intent(mContext, ChildAddOrEditActivity.class);
        intent.putExtra("child", new ChildObject());
        intent.putExtra("editMode", false);
        intent.putExtra("cover_url", mCoverUrl);
        mContext.startActivity(intent);
    }

    public void trySetCover(String cover){
        // Only fills a missing cover, null or empty; a cover already set, even by the constructor,
        // is kept.
        if(TextUtils.isEmpty(mCoverUrl)){
            mCoverUrl = cover;
        }
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        private ImageView mAvatarImg;

        public ViewHolder(View itemView) {
            super(itemView);
            mAvatarImg = (ImageView) itemView.findViewById(R.id.img_child_avatar);
        }
    }

    /**
     * Counter tile: the text shows the number of hidden children, and the container takes the tap.
     */
    public static class ViewHolderMoreChilds extends RecyclerView.ViewHolder{
        private TextView mCountText;
        private RelativeLayout mItemContainer;

        public ViewHolderMoreChilds(View itemView) {
            super(itemView);
            mCountText = (TextView) itemView.findViewById(R.id.text_count);
            mItemContainer = (RelativeLayout) itemView.findViewById(R.id.lay_container);
        }
    }

    public static class ViewHolderAddChild extends RecyclerView.ViewHolder{
        private ImageView mAddChildImage;

        public ViewHolderAddChild(View itemView) {
            super(itemView);
            mAddChildImage = (ImageView) itemView.findViewById(R.id.img_child_add);
        }
    }
}
