/*
 * Lists blocked users with avatar, name, pregnancy text and city, and lets the user unblock one or
 * open a profile. The adapter copies the incoming list, so removals touch only its own copy. One
 * click listener serves two views and tells them apart by view id. The delete icon's tag holds a
 * user id, while the row container's tag holds a list position. Unblocking asks the repository
 * first and removes the row only in the result callback, finding it by id at that moment.
 */
package com.calvedex.baby_ru.adapters;

import android.content.Context;
import android.content.Intent;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.calvedex.baby_ru.R;
import com.calvedex.baby_ru.app.Config;
import org.alrirex.model.UserObject;
import com.calvedex.baby_ru.server.Repository;
import com.calvedex.baby_ru.server.ServerRepoFactory;
import com.calvedex.baby_ru.server.interfaces.IBooleanObject;
import com.calvedex.baby_ru.util.MessageDisplay;
import com.calvedex.baby_ru.util.Utils;
import com.calvedex.baby_ru.view.AnketaActivity;
import com.calvedex.baby_ru.view.ProfileActivity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class BlackListAdapter extends RecyclerView.Adapter<BlackListAdapter.ViewHolder> {

    private List<UserObject> mItems;
    private Context mContext;
    private LayoutInflater inflater = null;

    private final Repository mRepository;

    public BlackListAdapter(Context context, List<UserObject> items) {
        mRepository = ServerRepoFactory.getInstance().getRepository();
        mContext = context;
        inflater = (LayoutInflater)context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // A copy, so rows removed here do not change the caller's list.
        mItems = new ArrayList<>(items);
    }

    // Create new views (invoked by the layout manager)
    @Override
    public BlackListAdapter.ViewHolder onCreateViewHolder(ViewGroup viewGroup,
                                                          int viewType) {
        // create a new view
        View vi = inflater.inflate(R.layout.item_blacklist, null);

        return new ViewHolder(vi);
    }

    // Replace the contents of a view (invoked by the layout manager)
    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int position) {
        // The delete icon carries the user id, not the position; removeFromBlackList and removeAt
        // both work with that id.
        viewHolder.mRemoveButton.setTag(mItems.get(position).getId());
        viewHolder.mRemoveButton.setOnClickListener(listener);

        // The row container carries the position instead, which the click handler uses to index
        // mItems.
        viewHolder.mItemContainer.setTag(position);
        viewHolder.mItemContainer.setOnClickListener(listener);

        viewHolder.mPregnancyText.setText(Utils.getPregnancyText(mContext, mItems.get(position)));

        Utils.loadRoundedImage(mContext, viewHolder.mAvatarImg, mItems.get(position).getAvatar_90x90(),
                R.drawable.profile_avatar_holder);

        viewHolder.mNameText.setText(mItems.get(position).getName());

        if(mItems.get(position).getCity() != null){
            viewHolder.mGeoText.setText(mItems.get(position).getCity().getName());
            viewHolder.mGeoText.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE rather than GONE keeps the city line's space, so rows keep the same layout
            // with or without a city.
            viewHolder.mGeoText.setVisibility(View.INVISIBLE);
        }
    }

    View.OnClickListener listener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            // Both clickable views share this listener, so the view id picks the action and also
            // tells how to read the tag.
            switch (v.getId()) {
                case R.id.btn_delete:
                    removeFromBlackList((int)v.getTag());
                    break;
                case R.id.container_item:
                    int position = (int) v.getTag();

                    // The tapped user opens the own-profile screen when it matches the signed-in
                    // user. Any other user, or no signed-in user, opens AnketaActivity with the
                    // user passed as a Serializable extra.
                    if(Config.getCurrentUser(mContext) != null &&
                            Config.getCurrentUser(mContext).getId() == mItems.get(position).getId()){
                        Intent intent = new Intent(mContext, ProfileActivity.class);
                        mContext.startActivity(intent);
                    } else {
                        Intent intent = new Intent(mContext, AnketaActivity.class);
                        intent.putExtra("user", (Serializable)mItems.get(position));
                        mContext.startActivity(intent);
                    }

                    break;
                default:
                    break;
            }
        }
    };

    // Return the size of your dataset (invoked by the layout manager)
    @Override
    public int getItemCount() {
        return mItems.size();
    }

    // Provide a reference to the views for each data item
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public ImageView mAvatarImg;
        public TextView mNameText;
        public TextView mPregnancyText;
        public TextView mGeoText;
        public ImageView mRemoveButton;
        public RelativeLayout mItemContainer;

        public ViewHolder(View v) {
            super(v);
            mAvatarImg = (ImageView) v.findViewById(R.id.img_avatar);
            mNameText = (TextView) v.findViewById(R.id.text_name);
            mPregnancyText = (TextView) v.findViewById(R.id.text_pregnancy);
            mGeoText = (TextView) v.findViewById(R.id.text_geo);
            mRemoveButton = (ImageView) v.findViewById(R.id.btn_delete);
            mItemContainer = (RelativeLayout) v.findViewById(R.id.container_item);
        }

    }

    /**
     * The row stays in place until the repository answers; on error only a dialog shows the
     * message and the list is left unchanged.
     */
    public void removeFromBlackList(final int friend_id){
        mRepository.removeFromBlackList(friend_id, new IBooleanObject() {
            @Override
            public void result(Boolean removed) {
                // Runs whatever the Boolean value is, and the row is located by id at this point
                // rather than by a stored position.
                removeAt(friend_id);
            }

            @Override
            public void error(String error, int errorCode) {
                MessageDisplay.dialog(mContext).error(error);
            }
        }, Repository.Source.PROFILE);
    }

    /**
     * Takes a user id, not a position: it finds the first user with that id and does nothing when
     * none matches, for example when that row is already gone.
     */
    public void removeAt(int friend_id) {
        int position = -1;
        for(UserObject m: mItems) {
            if(m.getId() == friend_id) {
                position = mItems.indexOf(m);
                break;
            }
        }

        if(position != -1){
            mItems.remove(position);
            notifyItemRemoved(position);
            // Rebinding all remaining rows refreshes the position tags on the row containers, so
            // later taps open the right user.
            notifyItemRangeChanged(0, mItems.size());
        }
    }
}
