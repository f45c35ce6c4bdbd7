/*
 * Shows users as a row of round avatars in one of two layouts. The fromCalendar flag, fixed at
 * construction, picks the layout and decides whether avatars respond to taps. A tap opens the
 * user's own profile screen when the tapped user has the current user's id; otherwise it opens
 * that user's profile card, passing the avatar view along.
 */
package com.calvedex.baby_ru.adapters;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.calvedex.baby_ru.R;
import com.calvedex.baby_ru.app.Config;
import com.calvedex.baby_ru.util.Utils;
import com.calvedex.baby_ru.view.AnketaActivity;
import com.calvedex.baby_ru.view.ProfileActivity;

import java.util.ArrayList;

import org.alrirex.model.UserObject;

public class LikedAvatarUsersAdapter extends RecyclerView.Adapter<LikedAvatarUsersAdapter.ViewHolder> {

    private ArrayList<UserObject> mItems;
    /**
     * Read by the inner ViewHolder when it is created, so it must be set before any holders are
     * made.
     */
    private boolean fromCalendar;

    /**
     * Non-static, so each holder reads the adapter's items and fromCalendar directly.
     */
    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private ImageView mAvatarImg;

        public ViewHolder(View itemView) {
            super(itemView);
            mAvatarImg = (ImageView) itemView.findViewById(R.id.img_avatar);
            // The listener is attached once per holder rather than on each bind. Avatars in the
            // non-calendar layout are never clickable.
            if (fromCalendar) {
                mAvatarImg.setOnClickListener(this);
            }
        }

        public void setData(int position) {
            // Uses the holder-profile drawable as the placeholder and fallback for the 90x90
            // avatar URL.
            Utils.loadRoundedImage(itemView.getContext(), mAvatarImg, mItems.get(position).getAvatar_90x90(), R.drawable.profile_avatar_holder);
        }

        @Override
        public void onClick(View v) {
            // Looks the user up by adapter position at tap time, not bind time, so the tap matches
            // the row's current item. When no user is logged in, every tap goes to the profile
            // card.
            if (Config.getCurrentUser() != null && Config.getCurrentUser().getId() == mItems.get(getAdapterPosition()).getId()) {
                Intent intent = new Intent(itemView.getContext(), ProfileActivity.class);
                itemView.getContext().startActivity(intent);
            } else {
                // The cast requires the holder's context to be an AppCompatActivity.
                AnketaActivity.launch((AppCompatActivity) itemView.getContext(), mAvatarImg, mItems.get(getAdapterPosition()));
            }
        }
    }

    public LikedAvatarUsersAdapter(ArrayList<UserObject> items) {
        this(items, false);
    }

    public LikedAvatarUsersAdapter(ArrayList<UserObject> items, boolean fromCalendar) {
        mItems = items;
        this.fromCalendar = fromCalendar;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(fromCalendar ? R.layout.item_avatar_users_calendar : R.layout.item_avatar_liked_user, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.setData(position);
    }

    @Override
    public int getItemCount() {
        return mItems.size();
    }
}
