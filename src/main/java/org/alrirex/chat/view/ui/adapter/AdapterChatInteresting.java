/*
 * Shows interesting chats behind one extra title row at position 0, so each list position is one
 * more than the presenter index. The count, view types and item data are read from a weakly held
 * presenter on every call. The presenter reports changes through PresenterCallback, which redraws
 * all rows. The title button and item taps call back into the presenter, using presenter indexes.
 */
package org.alrirex.chat.view.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.lang.ref.WeakReference;

import org.alrirex.appshareddata.view.adapter.AdapterBase;
import org.alrirex.appshareddata.view.adapter.ViewHolder;
import org.alrirex.chat.R;
import org.alrirex.chat.view.presenter.IPresenterChatInterestingAdapter;
import org.alrirex.chat.view.presenter.callback.IPresenterChatInterestingAdapterCallback;

/**
 * The interesting chats strip: a title row with the "all chats" button, then the chats.
 */
public class AdapterChatInteresting extends AdapterBase {

    /**
     * -1 marks the title row. A presenter item type of -1 would also inflate the title layout.
     */
    private static final int TYPE_TITLE = -1;

    private final WeakReference<IPresenterChatInterestingAdapter> refPresenter;
    /**
     * Kept so the adapter holds a strong reference to the callback object it registered with the
     * presenter.
     */
    private final IPresenterChatInterestingAdapterCallback presenterCallback;

    public AdapterChatInteresting(IPresenterChatInterestingAdapter presenter) {
        refPresenter = new WeakReference<>(presenter);
        presenter.setCallback(presenterCallback = new PresenterCallback());
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // Every other type, whatever the presenter returns, inflates the item layout.
        if (viewType == TYPE_TITLE) {
            return new ViewHolderTitle(inflater.inflate(R.layout.view_chat_interesting_title, parent, false));
        }
        return new ViewHolderItem(inflater.inflate(R.layout.view_chat_interesting_item, parent, false));
    }

    @Override
    public int getItemViewType(int position) {
        // Example: position 3 asks the presenter for the type of item 2.
        return position == 0 ? TYPE_TITLE : refPresenter.get().getItemType(position - 1);
    }

    @Override
    public int getItemCount() {
        // The +1 is the title row, so an empty presenter still gives a count of 1 and the title
        // stays visible.
        return refPresenter.get().getItemsNum() + 1;
    }

    private class PresenterCallback implements IPresenterChatInterestingAdapterCallback {

        @Override
        public void onUpdate() {
            notifyDataSetChanged();
        }
    }

    private class ViewHolderTitle extends ViewHolder {

        ViewHolderTitle(View itemView) {
            super(itemView);
            // The presenter is looked up when the tap happens, not when the holder is created.
            itemView.findViewById(R.id.tvButtonMore).setOnClickListener(v -> refPresenter.get().onClickButtonMore());
        }

        @Override
        public void setData(int position) {
        }
    }

    private class ViewHolderItem extends ViewHolder implements View.OnClickListener {

        private final ImageView ivChatPhoto;
        private final TextView tvChatName;
        private final TextView tvChatMembersCount;

        ViewHolderItem(View itemView) {
            super(itemView);
            ivChatPhoto = itemView.findViewById(R.id.iv_chat_photo);
            tvChatName = itemView.findViewById(R.id.tv_chat_name);
            tvChatMembersCount = itemView.findViewById(R.id.tv_chat_members_count);
            itemView.setOnClickListener(this);
        }

        @Override
        public void setData(int position) {
            // Shifts past the title row: list position 1 is presenter item 0.
            int item = position - 1;
            tvChatName.setText(refPresenter.get().getItemTitle(item));
            int members = refPresenter.get().getItemMembersCount(item);
            // The plural form follows the count: 1 and 5 may pick different word forms for the
            // same resource.
            tvChatMembersCount.setText(String.format("%d %s", members,
                    itemView.getResources().getQuantityString(R.plurals.plurals_user, members)));
            Glide.with(itemView.getContext())
                    .load(refPresenter.get().getItemImageUrl(item))
                    .apply(RequestOptions.circleCropTransform().placeholder(R.drawable.ic_chat_default_group))
                    .into(ivChatPhoto);
        }

        @Override
        public void onClick(View v) {
            // A check of > 0 skips both the title row (0) and NO_POSITION (-1) before the position
            // is shifted back to a presenter index.
            if (getAdapterPosition() > 0) {
                refPresenter.get().onClickItem(getAdapterPosition() - 1);
            }
        }
    }
}
