/*
 * Header row above the comments that shows the comment count and the current sort order; tapping
 * the order label opens a bottom dialog to change it. Injection runs at the end of the
 * constructor, after the click listener is set. This works because onClick uses no injected field,
 * while setData needs both.
 */
package org.alrirex.post.view.ui.adapter.viewholder.post;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import javax.inject.Inject;

import org.alrirex.appshareddata.view.adapter.ViewHolder;
import org.alrirex.post.LibPost;
import org.alrirex.post.R;
import org.alrirex.post.controller.data.repository.IRepositoryPostComments;
import org.alrirex.post.view.ui.dialog.ChangeCommentDirectionBottomDialog;
import org.alrirex.post.view.utils.IHelperCachePost;

public class ViewHolderPostCommentCount extends ViewHolder implements View.OnClickListener {
    @Inject
    IRepositoryPostComments repositoryComments;
    @Inject
    IHelperCachePost helperCachePost;

    private final TextView tvTitle;
    private final TextView tvCommentsOrder;

    private final String uuid;

    public ViewHolderPostCommentCount(ViewGroup parent, String uuid) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.view_post_inner_comment_count, parent, false));
        this.uuid = uuid;
        this.tvTitle = itemView.findViewById(R.id.tvTitle);
        this.tvCommentsOrder = itemView.findViewById(R.id.tvCommentsOrder);

        tvCommentsOrder.setOnClickListener(this);
        LibPost.getPostSingleComponent(uuid).inject(this);
    }

    @Override
    public void setData(int position) {
        // The count comes from the cached-post helper for this position and is inserted into the
        // format_comments_num string.
        tvTitle.setText(String.format(itemView.getContext().getString(R.string.format_comments_num),
                helperCachePost.getCommentsNum(position)));
        // The label is one of two fixed strings, chosen by the repository's current comment order
        // flag.
        tvCommentsOrder.setText(repositoryComments.isNewCommentsOrder() ?
                "Сначала свежие" : "Сначала первые"
        );
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.tvCommentsOrder) {
            // A new dialog is built on each tap, with the uuid so it works on this post's
            // component.
            new ChangeCommentDirectionBottomDialog(itemView.getContext(), uuid).getDialog().show();
        }
    }


}
