/*
 * Lists users who can be invited to read a post. Each row shows avatar, name, pregnancy text,
 * city, an online mark and a checkbox. Checked state is kept in mCheckedIds by user id, not in the
 * recycled views, so fillItem restores each box from the set on every bind. A row tap toggles the
 * checkbox; the checkbox listener updates the set and then forwards the change to the caller's
 * listener. An avatar tap opens that user's profile.
 */
package com.calvedex.baby_ru.adapters;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calvedex.baby_ru.AbstractActivityNoMenu;
import com.calvedex.baby_ru.R;
import com.calvedex.baby_ru.app.Config;
import com.calvedex.baby_ru.util.Utils;
import com.calvedex.baby_ru.view.AnketaActivity;
import com.calvedex.baby_ru.view.ProfileActivity;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

import org.alrirex.model.UserObject;

public class FriendsInviteToReadAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private LayoutInflater inflater = null;
    private Context mContext;
    private ArrayList<UserObject> mItems;
    private CompoundButton.OnCheckedChangeListener onCheckedChangeListener;
    /**
     * Ids of checked users, kept across rebinding so a recycled row does not carry another user's
     * check mark.
     */
    private final Set<Object> mCheckedIds = new HashSet<>();

    public FriendsInviteToReadAdapter(Context context, ArrayList<UserObject> items, CompoundButton.OnCheckedChangeListener onCheckedChangeListener) {
        this.onCheckedChangeListener = onCheckedChangeListener;
        mContext = context;
        inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // The caller's list is kept by reference, not copied.
        mItems = items;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View item = inflater.inflate(R.layout.item_invite_to_read_post, null);
        return new ViewHolder(item);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        fillItem((ViewHolder) holder, position);
    }

    private void fillItem(ViewHolder holder, final int position) {
        // First name and second name go on separate lines.
        holder.mNameText.setText(getItem(position).getFirstname() + "\n" + getItem(position).getSecondname());
        holder.mPregnancyText.setText(Utils.getPregnancyText(mContext, getItem(position)));
        if (getItem(position).getCity() != null) {
            holder.mGeoText.setText(getItem(position).getCity().getName());
            holder.mGeoText.setVisibility(View.VISIBLE);
        } else
            holder.mGeoText.setVisibility(View.INVISIBLE);
        // Any nonzero online value shows the label; zero clears it.
        holder.mOnlineText.setText(getItem(position).getOnline() == 0 ? "" : "online");

        Utils.loadRoundedImage(mContext, holder.mAvatarImg, getItem(position).getAvatar_90x90(), R.drawable.profile_avatar_holder);

        holder.mItemContainer.setTag(position);
        holder.mItemContainer.setOnClickListener(v -> {
            // The toggle goes through the checkbox, so the listener set below records the change
            // exactly as for a direct tap.
            holder.mCheckBox.toggle();
        });
        holder.mAvatarImg.setOnClickListener(v -> openProfile(holder, position));

        // The old listener is removed first. Otherwise setChecked on a recycled holder would fire
        // the previous row's listener, edit the set for that row and call the outer listener
        // without any user tap.
        holder.mCheckBox.setOnCheckedChangeListener(null);
        holder.mCheckBox.setChecked(mCheckedIds.contains(getItem(position).getId()));
        holder.mCheckBox.setTag(position);
        holder.mCheckBox.setOnCheckedChangeListener((buttonView, isChecked) -> {
            // Example: checking user 42 adds 42 to the set. When that row scrolls back into view,
            // setChecked restores it as checked.
            if (isChecked)
                mCheckedIds.add(getItem(position).getId());
            else
                mCheckedIds.remove(getItem(position).getId());
            // The outer listener is optional. It gets the checkbox and the new state but not the
            // user id.
            if (onCheckedChangeListener != null)
                onCheckedChangeListener.onCheckedChanged(buttonView, isChecked);
        });
    }

    private void openProfile(ViewHolder holder, int position) {
        // Your own avatar opens ProfileActivity. Any other user opens AnketaActivity, which
        // requires the context to be an AbstractActivityNoMenu.
        if (Config.getCurrentUser() != null && Config.getCurrentUser().getId() == getItem(position).getId()) {
            Intent intent = new Intent(mContext, ProfileActivity.class);
            mContext.startActivity(intent);
        } else
            AnketaActivity.launch((AbstractActivityNoMenu) mContext, holder.mAvatarImg, getItem(position));
    }

    private UserObject getItem(int position) {
        return mItems.get(position);
    }

    @Override
    public int getItemCount() {
        return mItems.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        private ImageView mAvatarImg;
        private TextView mNameText;
        private TextView mPregnancyText;
        private TextView mGeoText;
        private TextView mOnlineText;
        private RelativeLayout mItemContainer;
        private CheckBox mCheckBox;

        public ViewHolder(View itemView) {
            super(itemView);

            mAvatarImg = itemView.findViewById(R.id.img_avatar);
            mNameText = itemView.findViewById(R.id.text_name);
            mPregnancyText = itemView.findViewById(R.id.text_pregnancy);
            mGeoText = itemView.findViewById(R.id.text_geo);
            mOnlineText = itemView.findViewById(R.id.text_online);
            mItemContainer = itemView.findViewById(R.id.item_container);
            mCheckBox = itemView.findViewById(R.id.checkbox_invite);
        }
    }

}
