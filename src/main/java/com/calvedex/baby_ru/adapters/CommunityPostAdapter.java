/*
 * Extends the shared post list with a community header row showing the cover, avatar, title, an
 * info button and a search field. The constructor turns on the header in the base adapter, and
 * this class builds the header for view type 3 while every other type goes to the base class.
 * Binding the header restores the current search key, focuses the field and moves the cursor to
 * the end. When the header holder is created its search field is handed to the caller's
 * CallbackView, so the host holds the EditText itself.
 */
package com.calvedex.baby_ru.adapters;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.calvedex.baby_ru.R;
import com.calvedex.baby_ru.model.CommunityObject;
import com.calvedex.baby_ru.model.PostObject;
import com.calvedex.baby_ru.model.enums.POST_FROM_TYPE;
import com.calvedex.baby_ru.util.Alerts;
import com.calvedex.baby_ru.util.ImageLoader;
import com.calvedex.baby_ru.util.Utils;

import java.util.List;

public class CommunityPostAdapter extends PostAdapter {

    private CallbackView callbackView;
    private String searchKey;
    private CommunityObject mCommunity;

    public CommunityPostAdapter(Context context, List<PostObject> items,
                                RelativeLayout progressLay, POST_FROM_TYPE postFromType,
                                CommunityObject community, CallbackView callbackView, String searchKey) {
        super(context, items, progressLay, postFromType);

        mCommunity = community;
        this.callbackView = callbackView;
        this.searchKey = searchKey;

        // Enables the base adapter's header row, which this class then creates and fills with
        // community details.
        super.setEnableHeader(true);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder vh;

        // view type 3 is the community header
        if (viewType == 3) {
            // Inflating against the parent without attaching keeps the layout params of the header
            // layout's root.
            View vi = inflater.inflate(R.layout.sub_community_header, parent, false);

            vh = new ViewHolderHeader(vi);
        } else {
            vh = super.onCreateViewHolder(parent, viewType);
        }

        return vh;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {

        // Header rows are recognised by holder class, so every post row keeps the base class
        // binding.
        if (viewHolder instanceof ViewHolderHeader) {
            fillHeader((ViewHolderHeader) viewHolder, position);
        } else {
            super.onBindViewHolder(viewHolder, position);
        }
    }

    private void fillHeader(ViewHolderHeader viewHolder, int position) {

        if (mCommunity.getTitle() != null) {
            viewHolder.mNameText.setText(mCommunity.getTitle());
        }

        // A null or empty key leaves whatever text the field already holds.
        if (!TextUtils.isEmpty(searchKey)) {
            viewHolder.mSearchEdit.setText(searchKey);
        }

        viewHolder.mSearchEdit.requestFocus();
        // Puts the cursor after the last character, for example at index 5 after restoring a
        // five-letter key.
        viewHolder.mSearchEdit.setSelection(viewHolder.mSearchEdit.getText().toString().length());

        ImageLoader.with(mContext).load(mCommunity.getCover(), viewHolder.mCoverImg);

        if (mCommunity.getImage() != null) {
            Utils.loadRoundedImage(mContext, viewHolder.mAvatarImg, mCommunity.getImage(),
                    R.drawable.profile_avatar_holder);
        }

        // Only empties the field text; the searchKey field keeps its old value for later binds.
        viewHolder.mClearImg.setOnClickListener(v -> {
            viewHolder.mSearchEdit.setText("");
        });


        viewHolder.mInfoImg.setOnClickListener(v -> {
            if (mCommunity != null) {
                Alerts.showCommunityInfoDialog(mContext, mCommunity.getText());
            }
        });
    }


    /**
     * An inner class rather than static, because its constructor reaches the outer adapter's
     * callbackView.
     */
    public class ViewHolderHeader extends RecyclerView.ViewHolder {
        private ImageView mAvatarImg;
        private ImageView mCoverImg;
        private ImageView mInfoImg;
        private ImageView mClearImg;
        private TextView mNameText;
        private EditText mSearchEdit;
        private RelativeLayout mHeaderLay;

        public ViewHolderHeader(View v) {
            super(v);
            mAvatarImg = (ImageView) v.findViewById(R.id.img_avatar);
            mCoverImg = (ImageView) v.findViewById(R.id.img_cover);
            mInfoImg = (ImageView) v.findViewById(R.id.img_info);
            mClearImg = (ImageView) v.findViewById(R.id.img_clear);
            mNameText = (TextView) v.findViewById(R.id.text_name);
            mSearchEdit = (EditText) v.findViewById(R.id.edit_search);

            // Runs each time a header holder is created, so the host ends up with the most
            // recently created search field.
            callbackView.setEditSearchView(mSearchEdit);
        }
    }

    /**
     * Implemented by the host to receive the header's search field.
     */
    public interface CallbackView {
        public void setEditSearchView(EditText editSearch);
    }
}
