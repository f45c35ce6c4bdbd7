/*
 * Shows a list of phone contacts as invite rows, where each row's button opens the SMS app with a
 * fixed invite message addressed to that contact. Two lists hold the state: the caller's own list,
 * which is what the RecyclerView displays, and a snapshot taken in the constructor. filter
 * rebuilds the displayed list from the snapshot, and removeAt drops rows from the displayed list
 * only. After changing the list outside the adapter, the caller must call notifyNewData so the
 * snapshot picks up the change.
 */
package com.calvedex.baby_ru.adapters;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calvedex.baby_ru.R;
import com.calvedex.baby_ru.analytics.StatTracker;
import com.calvedex.baby_ru.model.ContactObject;
import com.calvedex.baby_ru.util.ImageLoader;
import com.calvedex.baby_ru.util.Utils;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class InvitesAdapter extends RecyclerView.Adapter<InvitesAdapter.ViewHolder> {

    private final LayoutInflater inflater;
    private Context mContext;

    /**
     * Source that filter draws from. Filled once in the constructor and replaced only by
     * notifyNewData, so rows dropped by removeAt reappear after the next filter call.
     */
    private final List<ContactObject> mAllContactObjects = new ArrayList<>();
    /**
     * This is the caller's list instance, not a copy, so filter and removeAt modify the caller's
     * data directly.
     */
    private final List<ContactObject> mContactObjects;
    private final String mMessage;

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public ImageView mAvatarImg;
        public TextView mNameText;
        public TextView mPregnancyText;
        public TextView mGeoText;
        public ImageButton mAcceptButton;

        public ViewHolder(View itemView) {
            super(itemView);
            mAvatarImg = (ImageView) itemView.findViewById(R.id.img_avatar);
            mNameText = (TextView) itemView.findViewById(R.id.text_name);
            mPregnancyText = (TextView) itemView.findViewById(R.id.text_pregnancy);
            mGeoText = (TextView) itemView.findViewById(R.id.text_geo);
            mAcceptButton = (ImageButton) itemView.findViewById(R.id.img_accept);
        }
    }

    public InvitesAdapter(Context context, List<ContactObject> contactObjects, String message) {
        mContext = context;
        mMessage = message;
        inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.mContactObjects = contactObjects;
        mAllContactObjects.addAll(contactObjects);
    }

    @Override
    public ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {

        final View view = inflater.inflate(
                R.layout.item_invite, parent, false);

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // The listener captures the position at bind time, so it stays correct only because every
        // change to the list is followed by a rebind of the affected rows.
        holder.mAcceptButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StatTracker.trackEvent("InvitesAdapter", mContext.getString(R.string.event_send_invite));
                // An sms: URI with the contact's number plus the sms_body extra opens a messaging
                // app with the recipient and the text already filled in.
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("sms:" + mContactObjects.get(position).getPhoneNumberIdx()));
                intent.putExtra("sms_body", mMessage);
                mContext.startActivity(intent);
            }
        });
        // The null branch sets a placeholder explicitly, which also clears an avatar left over
        // from a recycled holder.
        if (mContactObjects.get(position).getPhotoIdIdx() != null) {
            ImageLoader.with(holder.mAvatarImg.getContext())
                    .loadAvatar(mContactObjects.get(position).getPhotoIdIdx(), holder.mAvatarImg);
        } else {
            holder.mAvatarImg.setImageResource(R.drawable.invite_holder);
        }
        holder.mNameText.setText(mContactObjects.get(position).getNameIdx());
        // Despite the view's name, this row line shows the contact's phone number.
        holder.mPregnancyText.setText(mContactObjects.get(position).getPhoneNumberIdx());
    }

    @Override
    public int getItemCount() {
        return mContactObjects.size();
    }

    public void removeAt(int position) {
        mContactObjects.remove(position);
        notifyItemRemoved(position);
        // Rebinding every remaining row refreshes the positions captured by click listeners;
        // otherwise, after removing row 2, tapping the old row 3 would text the contact that now
        // sits at index 3.
        notifyItemRangeChanged(0, mContactObjects.size());
    }

    /**
     * Matches case-insensitively as a substring of the name, always against the full snapshot. For
     * example, "an" over Anna, Ivan and Bob keeps Anna and Ivan; an empty string restores every
     * entry.
     */
    public void filter(String filterText) {
        filterText = filterText.toLowerCase(Locale.getDefault());
        mContactObjects.clear();
        if (Utils.isNullOrEmpty(filterText)) mContactObjects.addAll(mAllContactObjects);
        else {
            for (ContactObject contactObject : mAllContactObjects) {
                if (contactObject.getNameIdx().toLowerCase(Locale.getDefault()).contains(filterText)) {
                    mContactObjects.add(contactObject);
                }
            }
        }
        notifyDataSetChanged();
    }

    /**
     * Copies whatever is currently displayed, so calling it while a filter is active reduces the
     * snapshot to the filtered entries.
     */
    public void notifyNewData() {
        mAllContactObjects.clear();
        mAllContactObjects.addAll(mContactObjects);
        notifyDataSetChanged();
    }
}
