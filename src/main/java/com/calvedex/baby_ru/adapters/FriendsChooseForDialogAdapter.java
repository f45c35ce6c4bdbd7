/*
 * Shows users as rows to pick a chat partner from. onCreateViewHolder inflates one layout for
 * every row, and onBindViewHolder casts to the nested ViewHolder and hands it to fillItem.
 * fillItem fills in the name, pregnancy text, city, online label and a rounded avatar. Tapping a
 * row opens ActivityChat with the user's id under "buddy_id". Tapping the avatar goes through
 * openProfile, which opens ProfileActivity for the signed-in user's own row and otherwise launches
 * AnketaActivity.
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

import com.crashlytics.android.Crashlytics;
import com.calvedex.baby_ru.AbstractActivity;
import com.calvedex.baby_ru.R;
import com.calvedex.baby_ru.app.Config;
import com.calvedex.baby_ru.exceptions.BabyRuException;
import org.alrirex.model.UserObject;
import com.calvedex.baby_ru.util.Utils;
import com.calvedex.baby_ru.view.AnketaActivity;
import com.calvedex.baby_ru.view.ProfileActivity;

import org.alrirex.chat.view.ui.activity.ActivityChat;

import java.util.ArrayList;

import timber.log.Timber;

public class FriendsChooseForDialogAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
	
	private ArrayList<UserObject> mItems;
    private Context mContext;
    
    private LayoutInflater inflater=null;

	public FriendsChooseForDialogAdapter(Context context, ArrayList<UserObject> items) {
		mContext = context;
		inflater = (LayoutInflater)mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		mItems = items;
    }

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View vi = inflater.inflate(R.layout.item_user_choose_for_dialog, null);
		return new ViewHolder(vi);
    }

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder genericHolder, int position) {
		// The cast holds because onCreateViewHolder creates only this ViewHolder type.
		ViewHolder viewHolder = (ViewHolder)genericHolder;
		fillItem(viewHolder, position);
    }

	private void fillItem(final ViewHolder viewHolder, final int position) {
        final UserObject userObject = getItem(position);
        // getItem returns null only for a position at or past the list size. The error is logged
        // and the holder keeps whatever it showed before.
        if (userObject == null) {
            Throwable exception = new BabyRuException("getItem(" + position + ") == null");
            Crashlytics.logException(exception);
            Timber.e(exception, "");
            return;
        }

        // The first and second names go on separate lines of one TextView.
        viewHolder.mNameText.setText(userObject.getFirstname() + "\n" + userObject.getSecondname());
        viewHolder.mPregnancyText.setText(Utils.getPregnancyText(mContext, getItem(position)));

        if (userObject.getCity() != null) {
            viewHolder.mGeoText.setVisibility(View.VISIBLE);
            viewHolder.mGeoText.setText(userObject.getCity().getName());
        } else {
            // INVISIBLE keeps the city's space in the layout, so rows without a city keep the same
            // shape.
            viewHolder.mGeoText.setVisibility(View.INVISIBLE);
        }

        // Any nonzero online value shows the label. Zero sets an empty string, so a recycled
        // holder does not keep a stale "online".
        viewHolder.mOnlineText.setText(userObject.getOnline()==0?"":"online");
        Utils.loadRoundedImage(mContext, viewHolder.mAvatarImg, userObject.getAvatar_90x90(), R.drawable.profile_avatar_holder);

        viewHolder.mItemContainer.setTag(position);
        // The listener captures the user object read at bind time, and each rebind replaces it.
        viewHolder.mItemContainer.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, ActivityChat.class);
                intent.putExtra("buddy_id", userObject.getId());
                mContext.startActivity(intent);
            }
        });

        // This captures only the position; openProfile looks the user up again by that position
        // when the avatar is tapped.
        viewHolder.mAvatarImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openProfile(viewHolder, position);
            }
        });
    }
	
	private void openProfile(ViewHolder viewHolder, final int position) {
		// open current user's profile 
    	if (Config.getCurrentUser(mContext) != null && Config.getCurrentUser(mContext).getId()==getItem(position).getId()) {
            Intent intent = new Intent(mContext, ProfileActivity.class);
            mContext.startActivity(intent);
    	} else {
            // The context is cast to AbstractActivity here, so an adapter built with any other
            // context throws ClassCastException on an avatar tap.
            AnketaActivity.launch(((AbstractActivity)mContext), viewHolder.mAvatarImg, getItem(position));
    	}
	}

	private UserObject getItem(int position) {
		// Only the upper bound is checked, so a negative position still throws from get.
		if (position >= mItems.size()) {
			return null;
		}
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

		public ViewHolder(View v) {
			super(v);
			
			mAvatarImg = (ImageView)v.findViewById(R.id.img_avatar);
            mNameText = (TextView)v.findViewById(R.id.text_name);
            mPregnancyText = (TextView)v.findViewById(R.id.text_pregnancy);
            mGeoText = (TextView)v.findViewById(R.id.text_geo);
            mOnlineText = (TextView)v.findViewById(R.id.text_online);
            mItemContainer = (RelativeLayout)v.findViewById(R.id.item_container);
        }
    } 
}
