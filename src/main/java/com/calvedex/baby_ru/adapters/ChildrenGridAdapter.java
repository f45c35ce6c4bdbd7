/*
 * Fills a grid with a profile's children, one cell per child showing an avatar and a name. getView
 * reuses a recycled cell when the grid passes one in. setAvatar picks a placeholder by age and
 * sex. It shows that placeholder alone when the child has no avatar; otherwise it loads the
 * rounded 90x90 avatar over it. Tapping an avatar opens that child's screen, so the context must
 * be an ActivityBase.
 */
package com.calvedex.baby_ru.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.calvedex.baby_ru.R;
import com.calvedex.baby_ru.model.enums.SEX_TYPE;
import com.calvedex.baby_ru.util.Utils;
import com.calvedex.baby_ru.view.ActivityBase;
import com.calvedex.baby_ru.view.ChildActivity;

import java.util.List;

import org.alrirex.model.ChildObject;

public class ChildrenGridAdapter extends BaseAdapter {

    private List<ChildObject> mItems;
    private LayoutInflater inflater;
    private String mCoverUrl;
    private long mChildParentId;
    private Context mContext;
    private boolean isMyProfile;

    public ChildrenGridAdapter(Context context, List<ChildObject> items, boolean isMyProfile,  String coverUrl, long childParentId) {
        // The caller's list is held as is, not copied.
        this.mItems = items;
        this.isMyProfile = isMyProfile;
        this.mCoverUrl = coverUrl;
        this.mContext = context;
        this.mChildParentId = childParentId;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return mItems.size();
    }

    @Override
    public Object getItem(int i) {
        return mItems.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The position doubles as the item id.
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        if (view == null) {
            // Inflated only when no recycled cell is passed in; otherwise the old cell is rebound
            // with this child's data.
            view = inflater.inflate(R.layout.item_child_with_name, null, false);
        }

        ImageView avatar = view.findViewById(R.id.img_profile_child_grid_avatar);
        TextView textName = view.findViewById(R.id.text_name);

        setAvatar(i, avatar);

        textName.setText(mItems.get(i).getName());

        return view;
    }

    private void setAvatar(int position, ImageView avatar) {
        ChildObject childObject = mItems.get(position);
        int placeHolderId;

        // Children under three years old get the small drawings, older ones the big drawings.
        if (childObject.getYear()<3)
            placeHolderId = getPlaceholderId(childObject, R.drawable.child_small_girl, R.drawable.child_small_boy);
        else
            placeHolderId = getPlaceholderId(childObject, R.drawable.child_big_girl, R.drawable.child_big_boy);

        // Example: a two-year-old girl with has_avatar 0 gets child_small_girl set directly. With
        // an avatar, the same drawable serves as the loading placeholder.
        if (childObject.getHas_avatar()==0 && placeHolderId!=0)
            avatar.setImageDrawable(ContextCompat.getDrawable(mContext, placeHolderId));
        else
            Utils.loadRoundedImage(mContext, avatar, childObject.getAvatar_90x90(), placeHolderId);

        // The cover view is looked up in the hosting activity's layout and passed to
        // ChildActivity.start with the child, the profile flag and the cover url.
        avatar.setOnClickListener(v -> ChildActivity.start((ActivityBase) mContext, ((ActivityBase) mContext).findViewById(R.id.img_cover), childObject, isMyProfile, mCoverUrl));
    }

    private int getPlaceholderId(ChildObject childObject, int girlImgId, int boyImgId) {
        // Any sex value other than the female constant's string gets the boy image.
        return childObject.getSex().equals(SEX_TYPE.SEX_FEMALE.toString()) ? girlImgId : boyImgId;
    }
}
