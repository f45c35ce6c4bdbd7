/*
 * Comment list for one post. postId keys every presenter call, and the presenter decides each
 * row's type, so divider, comment and footer rows appear in whatever order getViewType returns.
 * onCreateViewHolder maps each type to a holder and throws for any other value. The footer shows
 * the total comment count and forwards its click to onClickSeeMore; comment rows show the name,
 * avatar, body and a photo marker.
 */
package org.alrirex.livebroadcast.view.ui.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import javax.inject.Inject;

import org.alrirex.appshareddata.view.adapter.AdapterBase;
import org.alrirex.appshareddata.view.adapter.ViewHolder;
import org.alrirex.livebroadcast.LibLivebroadcast;
import org.alrirex.livebroadcast.R;
import org.alrirex.livebroadcast.view.presenter.IPresenterAdapterComments;
import org.alrirex.livebroadcast.view.presenter.PresenterAdapterComments;

public class AdapterComments extends AdapterBase {

    @Inject
    IPresenterAdapterComments presenter;

    /**
     * Defaults to 0 until setPostId; every count and row is read for this id.
     */
    private long postId;

    public AdapterComments() {
        LibLivebroadcast.getComponent().inject(this);
    }

    public void setPostId(long postId) {
        this.postId = postId;
        // Row types and count can all change with the post, so the whole list refreshes.
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        return presenter.getViewType(this.postId, position);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The type constants come from PresenterAdapterComments, so presenter and adapter share
        // the same values.
        if (viewType == PresenterAdapterComments.TYPE_DIVIDER) {
            return new ViewHolderDivider(parent);
        } else if (viewType == PresenterAdapterComments.TYPE_ITEM) {
            return new ViewHolderItem(parent);
        } else if (viewType == PresenterAdapterComments.TYPE_FOOTER) {
            return new ViewHolderFooter(parent);
        } else {
            // Any other type returned by the presenter fails here.
            throw new UnsupportedOperationException();
        }
    }

    @Override
    public int getItemCount() {
        // The count includes the divider and footer rows, not only comments.
        return presenter.getItemsNumWithDividerAndFooter(postId);
    }

    /**
     * Lets callers tell the "see more" footer apart from the other holders.
     */
    public boolean isViewHolderMore(RecyclerView.ViewHolder viewHolder) {
        return viewHolder instanceof ViewHolderFooter;
    }

    private class ViewHolderDivider extends ViewHolder {

        ViewHolderDivider(ViewGroup parent) {
            super(LayoutInflater.from(parent.getContext()).inflate(R.layout.view_comments_divider, parent, false));
        }

        /**
         * The divider is a fixed layout with nothing to bind.
         */
        @Override
        public void setData(int position) {}
    }

    private class ViewHolderFooter extends ViewHolder implements View.OnClickListener {

        private final TextView tvTitle = itemView.findViewById(R.id.tvTitle);

        ViewHolderFooter(ViewGroup parent) {
            super(LayoutInflater.from(parent.getContext()).inflate(R.layout.view_comments_footer, parent, false));

            itemView.setOnClickListener(this);
        }

        @Override
        public void setData(int position) {
            // format_comments_more is filled with the total from getCommentsAll.
            tvTitle.setText(String.format(itemView.getContext().getString(R.string.format_comments_more), presenter.getCommentsAll(postId)));
        }

        @Override
        public void onClick(View v) {
            presenter.onClickSeeMore(postId);
        }
    }

    private class ViewHolderItem extends ViewHolder {

        private final TextView tvUsername = itemView.findViewById(R.id.tvName);
        private final ImageView ivUser = itemView.findViewById(R.id.ivUser);
        private final TextView tvBody = itemView.findViewById(R.id.tvBody);
        private final View vPhotoAdded = itemView.findViewById(R.id.tvCommentPhotoAdded);

        ViewHolderItem(ViewGroup parent) {
            super(LayoutInflater.from(parent.getContext()).inflate(R.layout.view_comments_item, parent, false));
        }

        @Override
        public void setData(int position) {
            tvUsername.setText(presenter.getUsername(postId, position));
            String comment = presenter.getComment(postId, position);
            tvBody.setText(comment);
            Glide.with(itemView.getContext())
                    .load(presenter.getUserAvatar(postId, position))
                    .apply(RequestOptions.circleCropTransform())
                    .into(ivUser);
            // The marker shows only when the comment has photos.
            vPhotoAdded.setVisibility(presenter.isPhotosExist(postId, position) ? View.VISIBLE : View.GONE);
            // The body is hidden for a null or empty comment, so a photo-only comment shows just
            // the marker.
            tvBody.setVisibility(TextUtils.isEmpty(comment) ? View.GONE : View.VISIBLE);
        }
    }
}
